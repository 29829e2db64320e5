/*
 * Builds the login screen and one reusable message dialog in onCreate. login shows the progress
 * dialog and sends the request. LoginCallback receives the progress dialog, the message dialog and
 * its text view, so it closes the first and fills and shows the second. Each of the four links
 * gets its own listener class, given this activity and case 0.
 */
package com.branefen.stjob.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivityLoginBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

/**
 * Login with e-mail and password; links to sign up, forgot password and the login help page.
 */
public class FrontLogin extends AppCompatActivity {
    public static int INIT_MARKER;
    public FrontLogin activity;
    public ActivityLoginBinding binding;
    public String emailPattern = android.util.Patterns.EMAIL_ADDRESS.pattern();
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.login.setOnClickListener(new AccountActionListener(this, 0));
        binding.signup.setOnClickListener(new AccountMenuListener(this, 0));
        binding.forgot.setOnClickListener(new ProfileClickListener(this, 0));
        binding.link.setOnClickListener(new MenuClickListener(this, 0));
        progressDialog = new ProgressDialog(this);
        // The dialog is inflated once and kept, so each failed login reuses it and only the
        // message text changes.
        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialogBinding.titleView.setText(R.string.login);
        dialogBinding.positiveButton.setText(R.string.ok);
        dialogBinding.positiveButton.setOnClickListener(new DialogClickListener(this, 0));
        dialogBinding.negativeButton.setVisibility(View.GONE);
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.container);
    }

    /**
     * No check is made on the inputs here. A second call before the reply arrives sends a second
     * request.
     */
    public void login(String email, String password) {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).login(email, password)
                .enqueue(new LoginCallback(this, progressDialog, dialog, dialogBinding.messageView));
    }
}
