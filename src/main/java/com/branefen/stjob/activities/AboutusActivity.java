package com.branefen.stjob.activities;

import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.utils.AppUtils;

/**
 * About us: website, terms and privacy links.
 */
public class AboutusActivity extends AppCompatActivity {
    public AboutusActivity activity;
    

    public void openLink(String url) {
        AppUtils.openUrl(activity, url);
    }
}
