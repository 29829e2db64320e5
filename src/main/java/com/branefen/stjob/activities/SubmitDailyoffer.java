package com.branefen.stjob.activities;

import android.app.Dialog;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.R;
import com.branefen.stjob.utils.AppUtils;

/**
 * Submits the proof of a daily offer.
 */
public class SubmitDailyoffer extends AppCompatActivity {
    public SubmitDailyoffer activity;
    public Dialog submitDialog;

    public void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    public void onPermissionDenied() {
        AppUtils.showError(activity, getString(R.string.permission_denied));
    }
}
