/*
 * Shows the stored e-mail and hides the verify section when the stored flag says the e-mail is
 * verified. It wires submit and refer to listeners given this activity and case 1. showProgress,
 * hideProgress and showAlert let those listeners and their callbacks report back to the screen.
 */
package com.branefen.stjob.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivityReferBonusBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.utils.PrefManager;

/**
 * Verify the e-mail by OTP, then enter a friend's referral code for the bonus.
 */
public class ReferBonusActivity extends AppCompatActivity {
    public ReferBonusActivity activity;
    public ActivityReferBonusBinding binding;
    public PrefManager prefManager;
    public ProgressDialog progressDialog;
    public Dialog resultDialog;
    public boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        prefManager = App.prefs;
        binding = ActivityReferBonusBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        binding.etEmail.setText(prefManager.getString("USER_EMAIL"));
        // The flag is stored as a string and compared with "true"; any other value, or none, keeps
        // the verify layout as the layout file sets it.
        if ("true".equals(prefManager.getString("EMAIL_VERIFIED"))) {
            binding.layoutVerify.setVisibility(View.GONE);
            binding.layoutVerified.setVisibility(View.VISIBLE);
        }
        binding.btnSubmit.setOnClickListener(new AccountDialogListener(this, 1));
        binding.btnRefer.setOnClickListener(new AccountPermissionListener(this, 1));
    }

    public void showProgress() {
        progressDialog.show();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    public void showAlert(String title, String message, boolean success) {
        // Each call builds a new dialog and overwrites resultDialog, so only the newest one can be
        // reached through the field.
        AlertDialogBinding alert = AlertDialogBinding.inflate(getLayoutInflater());
        alert.titleView.setText(title);
        alert.messageView.setText(message);
        // success picks the platform's info icon or alert icon; the title is whatever the caller
        // passes.
        alert.iconView.setImageResource(success ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        alert.negativeButton.setVisibility(View.GONE);
        alert.positiveButton.setText(R.string.ok);
        // OK goes to a listener given this activity and case 1.
        alert.positiveButton.setOnClickListener(new AccountCopyListener(this, 1));
        resultDialog = new Dialog(this);
        resultDialog.setContentView(alert.container);
        resultDialog.show();
    }
}
