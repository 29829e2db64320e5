package com.branefen.stjob.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The bindings' view lookup: findViewBelow finds the view with the given id below the root's
 * children, or null.
 */
public final class ViewLookup {

    /**
     * The search starts from each child, so rootView itself is never matched, even when it has the
     * id. A root that is not a ViewGroup yields null.
     */
    public static View findViewBelow(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
