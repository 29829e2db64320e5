package com.branefen.stjob.adapters;

import androidx.fragment.app.d0;
import androidx.fragment.app.m;
import androidx.fragment.app.y;

import java.util.ArrayList;

/**
 * Pager adapter whose page count follows the fragments list; titles is filled in step but is not
 * used by getPageTitle.
 */
public final class FragmentTabAdapter extends d0 {
    public final ArrayList<m> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(y fragmentManager) {
        super(fragmentManager);
    }

    public final void addFragment(m fragment) {
        this.fragments.add(fragment);
        // Every page gets the same placeholder title, keeping titles the same length as fragments.
        this.titles.add("test");
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Returns the base implementation's title, not the entry stored in titles.
        return super.getPageTitle(position);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
