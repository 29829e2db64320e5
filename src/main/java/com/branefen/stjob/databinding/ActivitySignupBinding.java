/*
 * Binds the sign-up form from one inflated root: the name, email and password inputs, the sign-up
 * button, and the login and terms texts.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_signup.
 */
public final class ActivitySignupBinding {
    public final View root;
    public final EditText name;
    public final EditText email;
    public final EditText password;
    public final Button signup;
    public final TextView login;
    public final TextView terms;

    /**
     * Each field comes from a single findViewById call on root and is null if the id is absent
     * from the layout.
     */
    public ActivitySignupBinding(View root) {
        this.root = root;
        name = root.findViewById(R.id.name);
        email = root.findViewById(R.id.email);
        password = root.findViewById(R.id.password);
        signup = root.findViewById(R.id.signup);
        login = root.findViewById(R.id.login);
        terms = root.findViewById(R.id.terms);
    }

    /**
     * Inflates without a parent, so the caller must show root.
     */
    public static ActivitySignupBinding inflate(LayoutInflater inflater) {
        return new ActivitySignupBinding(inflater.inflate(R.layout.activity_signup, null, false));
    }
}
