/*
 * Binds an info dialog's title, icon, message, and primary and secondary buttons from one root, so
 * a caller can set text, icon and actions.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.layout_dialog_info.
 */
public final class DialogInfoBinding {
    public final View root;
    public final TextView title;
    public final ImageView icon;
    public final TextView message;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Every field is looked up once. An id that is not in the layout leaves that field null.
     */
    public DialogInfoBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        icon = root.findViewById(R.id.icon);
        message = root.findViewById(R.id.message);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    /**
     * Inflates unattached, so the caller attaches root.
     */
    public static DialogInfoBinding inflate(LayoutInflater inflater) {
        return new DialogInfoBinding(inflater.inflate(R.layout.layout_dialog_info, null, false));
    }
}
