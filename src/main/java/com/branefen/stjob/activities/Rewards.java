package com.branefen.stjob.activities;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Rewards of one category and their redeem.
 */
public class Rewards extends AppCompatActivity {
    public Rewards activity;
    public Dialog dialog;
    // The rewarded ad that may show before a redeem, and the dialog while it loads.
    public Dialog adLoadingDialog;
    public com.ads.androidsdk.sdk.format.h ad;
}
