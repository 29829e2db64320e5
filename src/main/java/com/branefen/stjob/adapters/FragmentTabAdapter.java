/*
 * Supplies a ViewPager with fragments kept in the order they were added, so a fragment's position
 * is its index in the list and the page count is the list size.
 */
package com.branefen.stjob.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Fragments should be added before the adapter is attached, or be followed by
     * notifyDataSetChanged, since the pager reads getCount to know how many pages exist.
     */
    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        this.titles.add("test");
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
