/*
 * Wires five views to five listener classes, each given this activity and case 1. openLink passes
 * a URL to AppUtils.openUrl with this activity as the context.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.account.AccountLoginListener;
import com.branefen.stjob.account.AccountNavListener;
import com.branefen.stjob.account.AccountPromoListener;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.account.AccountShareListener;
import com.branefen.stjob.utils.AppUtils;

/**
 * About us: website, terms and privacy links.
 */
public class AboutusActivity extends AppCompatActivity {
    public AboutusActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_aboutus);
        findViewById(R.id.website).setOnClickListener(new AccountNavListener(this, 1));
        findViewById(R.id.title).setOnClickListener(new AccountShareListener(this, 1));
        findViewById(R.id.terms).setOnClickListener(new AccountPromoListener(this, 1));
        findViewById(R.id.privacy).setOnClickListener(new AccountRewardsListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new AccountLoginListener(this, 1));
    }

    public void openLink(String url) {
        // Relies on activity, which onCreate sets to this.
        AppUtils.openUrl(activity, url);
    }
}
