/*
 * Binds the contact dialog from one inflated root: the email, subject and message inputs, and the
 * send and cancel buttons.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.layout_dialog_contact.
 */
public final class DialogContactBinding {
    public final View root;
    public final EditText email;
    public final EditText subject;
    public final EditText message;
    public final Button sendButton;
    public final Button cancelButton;

    /**
     * The lookups run once here, so later reads of a field reuse the same view. A missing id
     * yields null.
     */
    public DialogContactBinding(View root) {
        this.root = root;
        email = root.findViewById(R.id.email);
        subject = root.findViewById(R.id.subject);
        message = root.findViewById(R.id.message);
        sendButton = root.findViewById(R.id.sendButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * Inflates with no parent, so the caller shows root.
     */
    public static DialogContactBinding inflate(LayoutInflater inflater) {
        return new DialogContactBinding(inflater.inflate(R.layout.layout_dialog_contact, null, false));
    }
}
