/*
 * Finds the reset form's email, code and password inputs and its submit button by id once; inflate
 * creates the layout detached from any parent.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_forgot_password.
 */
public final class ActivityForgotPasswordBinding {
    public final View root;
    public final EditText etEmail;
    public final EditText etOtp;
    public final EditText etPassword;
    public final Button btnSubmit;

    public ActivityForgotPasswordBinding(View root) {
        this.root = root;
        etEmail = root.findViewById(R.id.etEmail);
        etOtp = root.findViewById(R.id.etOtp);
        etPassword = root.findViewById(R.id.etPassword);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    /**
     * With a null parent, the layout's root layout parameters are not applied until the view is
     * attached.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return new ActivityForgotPasswordBinding(inflater.inflate(R.layout.activity_forgot_password, null, false));
    }
}
