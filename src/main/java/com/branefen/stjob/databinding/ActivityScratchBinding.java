/*
 * Binds the scratch-card screen's count text, card and action button from one inflated root.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_scratch.
 */
public final class ActivityScratchBinding {
    public final View root;
    public final TextView countText;
    /**
     * card is a TextView field, so the view with id card must be a TextView.
     */
    public final TextView card;
    public final Button actionButton;

    /**
     * Each lookup happens once. A missing id leaves its field null.
     */
    public ActivityScratchBinding(View root) {
        this.root = root;
        countText = root.findViewById(R.id.countText);
        card = root.findViewById(R.id.card);
        actionButton = root.findViewById(R.id.actionButton);
    }

    /**
     * Inflates unattached, so the caller shows root.
     */
    public static ActivityScratchBinding inflate(LayoutInflater inflater) {
        return new ActivityScratchBinding(inflater.inflate(R.layout.activity_scratch, null, false));
    }
}
