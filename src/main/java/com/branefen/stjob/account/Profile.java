/*
 * Shows the stored name and e-mail and wires three buttons, each to a different listener class
 * given this activity and case 1. It also builds two dialogs for the listeners to use. The logout
 * yes button, in DialogActionListener, dismisses dialog and then passes the click to
 * AccountActionListener with case 1.
 */
package com.branefen.stjob.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.databinding.ActivityProfileBinding;
import com.branefen.stjob.databinding.DialogConfirmBinding;
import com.branefen.stjob.databinding.DialogInfoBinding;
import com.branefen.stjob.utils.PrefManager;

/**
 * The user's profile: log out, delete the account, account FAQ.
 */
public class Profile extends AppCompatActivity {
    public static int INIT_MARKER;
    public Profile activity;
    public PrefManager session;
    public ActivityProfileBinding binding;
    public ProgressDialog progressDialog;
    /**
     * confirmDialog holds the info layout, while dialog below holds the confirm layout; check
     * which field a listener reads before changing either.
     */
    public Dialog confirmDialog;
    public DialogInfoBinding confirmBinding;
    public Dialog dialog;
    public DialogConfirmBinding dialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // This is the shared PrefManager from App, so values saved by other screens through it are
        // read here.
        session = App.prefs;
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.name.setText(session.getUserName());
        // The e-mail is read under the key "USER_EMAIL", the same key the refer-bonus screen
        // reads.
        binding.email.setText(session.getString("USER_EMAIL"));
        binding.logout.setOnClickListener(new MenuClickListener(this, 1));
        binding.delete.setOnClickListener(new AccountMenuListener(this, 1));
        binding.faq.setOnClickListener(new ProfileClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        confirmBinding = DialogInfoBinding.inflate(getLayoutInflater());
        confirmDialog = new Dialog(this);
        confirmDialog.setContentView(confirmBinding.root);
        dialogBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.root);
    }
}
