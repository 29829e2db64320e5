/*
 * Wraps activity_main. The constructor finds the drawer layout and each drawer entry by id, and it
 * wraps the view with id content in an ActivityBinding, so the home views are reached through
 * content. inflate creates the layout with no parent, and the result is what an activity sets as
 * its content.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_main: the drawer layout, the content and the drawer's entries.
 */
public final class ActivityMainBinding {
    public final View root;
    public final View drawerLayout;
    /**
     * Built from the view with id content, so its own lookups search only inside that view.
     */
    public final ActivityBinding content;
    /**
     * Drawer entries as TextViews, one per destination, each found by its own id.
     */
    public final TextView navNotifications, navHistory, navProfile, navAbout, navPromote, navRewards, navRefer, navSupport,
            navLanguage, navContact, navSpin, navScratch, navQuiz, navLeaderboard, navOffers;

    public ActivityMainBinding(View root) {
        this.root = root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
        content = new ActivityBinding(root.findViewById(R.id.content));
        navNotifications = root.findViewById(R.id.navNotifications);
        navHistory = root.findViewById(R.id.navHistory);
        navProfile = root.findViewById(R.id.navProfile);
        navAbout = root.findViewById(R.id.navAbout);
        navPromote = root.findViewById(R.id.navPromote);
        navRewards = root.findViewById(R.id.navRewards);
        navRefer = root.findViewById(R.id.navRefer);
        navSupport = root.findViewById(R.id.navSupport);
        navLanguage = root.findViewById(R.id.navLanguage);
        navContact = root.findViewById(R.id.navContact);
        navSpin = root.findViewById(R.id.navSpin);
        navScratch = root.findViewById(R.id.navScratch);
        navQuiz = root.findViewById(R.id.navQuiz);
        navLeaderboard = root.findViewById(R.id.navLeaderboard);
        navOffers = root.findViewById(R.id.navOffers);
    }

    /**
     * With a null parent, the layout's root layout parameters are not applied until it is
     * attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
