/*
 * Binds a confirm dialog's title, message, and yes and no buttons from one inflated root, for a
 * caller to fill in and wire up.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.layout_dialog_confirm.
 */
public final class DialogConfirmBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnYes;
    public final Button btnNo;

    /**
     * Each field is a single lookup on root. An id absent from the layout leaves that field null.
     */
    public DialogConfirmBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnYes = root.findViewById(R.id.btnYes);
        btnNo = root.findViewById(R.id.btnNo);
    }

    /**
     * No parent and no attaching, so the caller places root, for example as a dialog's content.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return new DialogConfirmBinding(inflater.inflate(R.layout.layout_dialog_confirm, null, false));
    }
}
