/*
 * Binds the profile screen's name, email, logout, delete and FAQ views once, so callers use final
 * fields rather than repeated lookups.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_profile.
 */
public final class ActivityProfileBinding {
    public final View root;
    public final TextView name;
    public final TextView email;
    public final Button logout;
    public final Button delete;
    public final TextView faq;

    /**
     * Each lookup runs once here. A field stays null if its id is missing from the layout.
     */
    public ActivityProfileBinding(View root) {
        this.root = root;
        name = root.findViewById(R.id.name);
        email = root.findViewById(R.id.email);
        logout = root.findViewById(R.id.logout);
        delete = root.findViewById(R.id.delete);
        faq = root.findViewById(R.id.faq);
    }

    /**
     * Inflates without a parent or attaching, so the caller must show root.
     */
    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return new ActivityProfileBinding(inflater.inflate(R.layout.activity_profile, null, false));
    }
}
