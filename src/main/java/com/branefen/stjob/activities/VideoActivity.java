package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.ads.androidsdk.sdk.format.h;
import com.branefen.stjob.R;

/**
 * Videos to watch for coins.
 */
public class VideoActivity extends AppCompatActivity {
    public VideoActivity context;
    public Dialog dialog;
    public Dialog loadingDialog;
    public h videoAd;
    public boolean adShowing;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        videoAd = new h(this);
        dialog = new Dialog(this);
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        loadingDialog = loading;
    }

    // A tapped video: its dialog offers to watch it.
    public void onItemClick(android.view.View view, int position) {
        this.position = position;
        dialog.show();
    }
}
