/*
 * Shows a welcome screen with one button and builds the exit dialog once in onCreate.
 * onBackPressed shows that dialog instead of leaving, so exiting needs the dialog's yes.
 */
package com.branefen.stjob.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.databinding.AlertDialogBinding;

/**
 * Welcome screen: opens the login screen; back asks before leaving the app.
 */
public class LoginMainActivity extends AppCompatActivity {
    public Activity activity;
    public Dialog dialog;
    public Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        activity = this;
        findViewById(R.id.login).setOnClickListener(new AccountLoginListener(this, 0));
        AlertDialogBinding exit = AlertDialogBinding.inflate(getLayoutInflater());
        exit.titleView.setText(R.string.exit);
        exit.messageView.setText(R.string.exit_msg);
        exit.positiveButton.setText(R.string.yes);
        exit.negativeButton.setText(R.string.no);
        // Both dialog buttons get a listener given this activity and case 0, one class each.
        exit.positiveButton.setOnClickListener(new AccountHomeListener(this, 0));
        exit.negativeButton.setOnClickListener(new AccountDismissListener(this, 0));
        exitDialog = new Dialog(this);
        exitDialog.setContentView(exit.container);
        // The same dialog: its "no" dismisses it under the name dialog.
        dialog = exitDialog;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen on its own.
        exitDialog.show();
    }
}
