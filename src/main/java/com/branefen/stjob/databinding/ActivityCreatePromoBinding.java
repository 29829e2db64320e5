/*
 * Finds the promo form's title and link inputs by id once; inflate builds the layout, and the
 * constructor also accepts an existing view.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_create_promo.
 */
public final class ActivityCreatePromoBinding {
    public final View root;
    public final EditText titleInput;
    public final EditText linkInput;

    public ActivityCreatePromoBinding(View root) {
        this.root = root;
        titleInput = root.findViewById(R.id.titleInput);
        linkInput = root.findViewById(R.id.linkInput);
    }

    public static ActivityCreatePromoBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the view is not attached anywhere; the caller sets it as
        // the content.
        return new ActivityCreatePromoBinding(inflater.inflate(R.layout.activity_create_promo, null, false));
    }
}
