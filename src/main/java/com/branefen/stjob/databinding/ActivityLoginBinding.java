/*
 * Finds the login form's inputs, its login button and the signup, forgot and link texts by id
 * once. inflate creates the layout detached from any parent, for the activity to set as its
 * content.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_login.
 */
public final class ActivityLoginBinding {
    public final View root;
    public final EditText email;
    public final EditText password;
    public final Button login;
    public final TextView signup;
    public final TextView forgot;
    public final TextView link;

    public ActivityLoginBinding(View root) {
        this.root = root;
        email = root.findViewById(R.id.email);
        password = root.findViewById(R.id.password);
        login = root.findViewById(R.id.login);
        signup = root.findViewById(R.id.signup);
        forgot = root.findViewById(R.id.forgot);
        link = root.findViewById(R.id.link);
    }

    /**
     * With a null parent and false, the view is not attached; the caller attaches it with
     * setContentView.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
