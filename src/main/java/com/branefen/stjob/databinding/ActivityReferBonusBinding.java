/*
 * Binds the refer-bonus screen from one inflated root: the email, OTP and refer-code inputs, three
 * layout sections and two buttons.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_refer_bonus.
 */
public final class ActivityReferBonusBinding {
    public final View root;
    public final EditText email;
    public final EditText etEmail;
    public final EditText otp;
    public final EditText etOtp;
    public final EditText referCode;
    public final View layoutVerify;
    public final View layoutVerified;
    public final View layoutOtp;
    public final Button btnSubmit;
    public final Button btnRefer;

    public ActivityReferBonusBinding(View root) {
        this.root = root;
        // email and etEmail look up the same id, so both fields name one EditText. Text set
        // through either is read through the other.
        email = root.findViewById(R.id.etEmail);
        etEmail = root.findViewById(R.id.etEmail);
        // Likewise, otp and etOtp are both found from R.id.etOtp and are the same view.
        otp = root.findViewById(R.id.etOtp);
        etOtp = root.findViewById(R.id.etOtp);
        referCode = root.findViewById(R.id.referCode);
        layoutVerify = root.findViewById(R.id.layoutVerify);
        layoutVerified = root.findViewById(R.id.layoutVerified);
        layoutOtp = root.findViewById(R.id.layoutOtp);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnRefer = root.findViewById(R.id.btnRefer);
    }

    /**
     * Inflates without a parent, so attaching root is left to the caller.
     */
    public static ActivityReferBonusBinding inflate(LayoutInflater inflater) {
        return new ActivityReferBonusBinding(inflater.inflate(R.layout.activity_refer_bonus, null, false));
    }
}
