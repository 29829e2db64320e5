package com.branefen.stjob.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import androidx.appcompat.app.AppCompatActivity;
import com.ads.androidsdk.sdk.format.AdFormat;
import com.branefen.stjob.databinding.ActivityMainBinding;
import com.branefen.stjob.utils.PrefManager;

import java.util.Locale;

/**
 * Home screen: balance, banners, slider, feed, drawer and language.
 */
public class MainActivity extends AppCompatActivity {
    public static int stateFlag;
    public static int INIT_MARKER;
    public MainActivity activity;
    public PrefManager session;
    public PrefManager store;
    public ActivityMainBinding binding;
    public AdFormat adFormat;
    public Dialog loadingDialog;
    public Dialog languageDialog;
    public Dialog dialog;

    // Stores the chosen language and shows the screen in it.
    public void changeLanguage(String language) {
        session.putString("SELECTED_LANGUAGE", language);
        setLanguage(language);
    }

    public void setLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        recreate();
    }
}
