package com.branefen.stjob.activities;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;
import com.ads.androidsdk.sdk.format.h;

/**
 * Videos to watch for coins.
 */
public class VideoActivity extends AppCompatActivity {
    public VideoActivity context;
    public Dialog dialog;
    public Dialog loadingDialog;
    public h videoAd;
    public boolean adShowing;
}
