/*
 * Runs a three-step flow on one screen with one button. Three flags choose which request submit
 * sends. Each Retrofit callback gets this activity, and submit never changes email or the flags,
 * so the callbacks must advance the step and call updateViews. The last step sends the stored
 * email, not the text box, so email must hold the address before updatePasswordMode turns on.
 */
package com.branefen.stjob.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivityForgotPasswordBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

/**
 * Password reset in three steps: send an OTP to the e-mail, verify it, set the new password.
 */
public class ForgotPassword extends AppCompatActivity {
    public ForgotPassword activity;
    public ActivityForgotPasswordBinding binding;
    public ProgressDialog progressDialog;
    /**
     * The flow starts in the send step. submit checks updatePasswordMode first, then
     * verifyOtpMode, so when both are true the later step runs.
     */
    public boolean sendOtpMode = true;
    public boolean verifyOtpMode;
    public boolean updatePasswordMode;
    public String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        binding.btnSubmit.setOnClickListener(view -> submit());
        updateViews();
    }

    // Sends the request of the current step; the callbacks move on to the next.
    private void submit() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // The typed address is read on every tap but sent only in the first two steps.
        String emailInput = binding.etEmail.getText().toString().trim();
        // Only hideProgress dismisses this dialog, so every callback outcome has to call it.
        progressDialog.show();
        if (updatePasswordMode) {
            api.resetPassword(email, binding.etPassword.getText().toString().trim()).enqueue(new ForgotPasswordResultCallback(this));
        } else if (verifyOtpMode) {
            api.verifyOtp(binding.etOtp.getText().toString().trim(), emailInput).enqueue(new PasswordResetCallback(this, emailInput));
        } else {
            api.requestOtp(emailInput, "reset").enqueue(new OtpSendCallback(this));
        }
    }

    public void updateViews() {
        // The OTP box shows only during the verify step. When verifyOtpMode and updatePasswordMode
        // are both true it is hidden, so the last step need not clear the verify flag.
        binding.etOtp.setVisibility(verifyOtpMode && !updatePasswordMode ? View.VISIBLE : View.GONE);
        binding.etPassword.setVisibility(updatePasswordMode ? View.VISIBLE : View.GONE);
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    // After the password is set, OK closes the screen and the user logs in again.
    public void showAlert(String message, boolean success) {
        // Each call builds a new dialog, so two messages in a row stack two dialogs.
        AlertDialogBinding alert = AlertDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(alert.container);
        alert.titleView.setText(R.string.forgot_password);
        alert.messageView.setText(message);
        alert.negativeButton.setVisibility(View.GONE);
        alert.positiveButton.setText(R.string.ok);
        alert.positiveButton.setOnClickListener(view -> {
            dialog.dismiss();
            // success is fixed when the dialog is built; false leaves the screen open so the user
            // can try again.
            if (success) {
                finish();
            }
        });
        dialog.show();
    }
}
