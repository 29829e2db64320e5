package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_main.
 */
public final class ActivityMainBinding {
    public final View root;
    public final View drawerLayout;

    public ActivityMainBinding(View root) {
        this.root = root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
