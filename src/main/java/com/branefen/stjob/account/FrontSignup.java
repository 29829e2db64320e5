/*
 * Works like the login screen, but for sign-up. onCreate wires the fields and builds one failure
 * dialog. signup sends the trimmed name, e-mail and password to LoginCallback, the same class
 * login uses, so an accepted sign-up opens the home screen just as a login does.
 */
package com.branefen.stjob.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivitySignupBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

/**
 * Sign up with name, e-mail and password; a failure offers retry or exit.
 */
public class FrontSignup extends AppCompatActivity {
    public FrontSignup activity;
    public ActivitySignupBinding binding;
    public Dialog alertDialog;
    public AlertDialogBinding alertBinding;
    public ProgressDialog progressDialog;
    public boolean isRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The texts are read and trimmed when the button is tapped, so edits made after an earlier
        // try are sent; empty fields go out as empty strings.
        binding.signup.setOnClickListener(view -> signup(binding.name.getText().toString().trim(),
                binding.email.getText().toString().trim(), binding.password.getText().toString().trim()));
        binding.login.setOnClickListener(new AccountPermissionListener(this, 0));
        binding.terms.setOnClickListener(new AccountLanguageListener(this, 0));
        progressDialog = new ProgressDialog(this);
        alertBinding = AlertDialogBinding.inflate(getLayoutInflater());
        alertBinding.titleView.setText(R.string.signup);
        // The failure dialog's two buttons are retry and exit; each gets its own listener class,
        // given this activity and case 0.
        alertBinding.positiveButton.setText(R.string.retry);
        alertBinding.positiveButton.setOnClickListener(new AccountDialogListener(this, 0));
        alertBinding.negativeButton.setText(R.string.exit);
        alertBinding.negativeButton.setOnClickListener(new AccountToastListener(this, 0));
        alertDialog = new Dialog(this);
        alertDialog.setContentView(alertBinding.container);
    }

    /**
     * Nothing is checked before the request. On refusal the user sees the server's message, or the
     * generic try-again text.
     */
    public void signup(String name, String email, String password) {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).signup(name, email, password)
                .enqueue(new LoginCallback(this, progressDialog, alertDialog, alertBinding.messageView));
    }

    public void login(View view) {
        // Finishing right after starting the login screen keeps this screen out of the back stack.
        startActivity(new Intent(activity, FrontLogin.class));
        finish();
    }
}
