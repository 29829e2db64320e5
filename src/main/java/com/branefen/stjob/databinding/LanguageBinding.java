/*
 * Binds five buttons of the language layout, four languages plus keep, found by id from one root.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.layout_language, the language choice.
 */
public final class LanguageBinding {
    public final View root;
    /**
     * All five buttons are declared in one statement. Each is final and is set once in the
     * constructor.
     */
    public final Button english, spanish, hindi, turkish, keep;

    public LanguageBinding(View root) {
        this.root = root;
        english = root.findViewById(R.id.english);
        spanish = root.findViewById(R.id.spanish);
        hindi = root.findViewById(R.id.hindi);
        turkish = root.findViewById(R.id.turkish);
        keep = root.findViewById(R.id.keep);
    }

    /**
     * Inflates with no parent, so the caller shows root.
     */
    public static LanguageBinding inflate(LayoutInflater inflater) {
        return new LanguageBinding(inflater.inflate(R.layout.layout_language, null, false));
    }
}
