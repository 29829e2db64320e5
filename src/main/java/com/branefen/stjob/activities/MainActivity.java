/*
 * Builds the home screen on create. It applies the saved language before inflating, so the
 * layout's strings resolve in it. It wires the drawer items, then prepares the loading, language,
 * exit and banner-popup dialogs. It then starts up to four requests: popup banners when enabled,
 * slider banners, the coin claim and the feed. The balance text follows the preference store
 * through a change listener. Feed rows arrive asynchronously and are interleaved with native-ad
 * rows by the static addWithAds, which other screens use as well. Back opens the exit dialog
 * instead of leaving.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.androidsdk.sdk.format.AdFormat;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.account.AccountActionListener;
import com.branefen.stjob.account.AccountCopyListener;
import com.branefen.stjob.account.AccountDialogListener;
import com.branefen.stjob.account.AccountDismissListener;
import com.branefen.stjob.account.AccountLanguageListener;
import com.branefen.stjob.account.AccountLoginListener;
import com.branefen.stjob.account.AccountMenuListener;
import com.branefen.stjob.account.AccountNavListener;
import com.branefen.stjob.account.AccountPermissionListener;
import com.branefen.stjob.account.AccountPromoListener;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.account.AccountShareListener;
import com.branefen.stjob.account.AccountToastListener;
import com.branefen.stjob.account.DialogClickListener;
import com.branefen.stjob.account.MenuClickListener;
import com.branefen.stjob.account.ProfileClickListener;
import com.branefen.stjob.adapters.FeedAdapter;
import com.branefen.stjob.ads.BannerAdManager;
import com.branefen.stjob.databinding.ActivityBinding;
import com.branefen.stjob.databinding.ActivityMainBinding;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.databinding.LanguageBinding;
import com.branefen.stjob.offerwall.offers.DailyOffer;
import com.branefen.stjob.offerwall.offers.OfferwallActivity;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.support.SupportActivity;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.PrefManager;
import com.branefen.stjob.databinding.BannerPopupBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntFunction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: balance, banner popup, slider, feed, drawer menu and language.
 */
public class MainActivity extends AppCompatActivity {
    public static int INIT_MARKER;
    public MainActivity activity;
    /**
     * activity and context both hold this same instance.
     */
    public MainActivity context;
    public PrefManager session;
    /**
     * session and store are both set to App.prefs, so a write through one is read back through the
     * other.
     */
    public PrefManager store;
    public ActivityMainBinding binding;
    public AdFormat adFormat;
    // The banner popup.
    public Dialog progressDialog;
    public Dialog loadingDialog;
    public Dialog languageDialog;
    // Asks before the app closes.
    public Dialog dialog;
    /**
     * Set true just before the coin-claim request is sent. MainCallback is handed this activity.
     */
    public boolean pending;
    /**
     * addFeed appends to this list and then calls notifyDataSetChanged on the adapter that was
     * built with it.
     */
    public final List<FeedItem> feed = new ArrayList<>();
    public FeedAdapter feedAdapter;
    public BannerAdManager bannerAdManager;
    // Kept here, since SharedPreferences holds its listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener balanceListener = (preferences, key) -> showBalance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = this;
        session = store = App.prefs;
        // Runs before inflation so the layout picks up the stored language. An unset or empty
        // value leaves the current locale.
        applyLocale(session.getString("SELECTED_LANGUAGE"));
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ActivityBinding content = binding.content;
        content.name.setText(session.getUserName());
        showBalance();
        // The listener lambda ignores the key, so every change it is told about re-renders the
        // balance. This includes keys unrelated to coins.
        store.listen(balanceListener);

        content.menu.setOnClickListener(new MenuClickListener(this, 2));
        binding.navNotifications.setOnClickListener(new AccountMenuListener(this, 2));
        binding.navHistory.setOnClickListener(new AccountCopyListener(this, 2));
        binding.navProfile.setOnClickListener(new AccountShareListener(this, 2));
        binding.navAbout.setOnClickListener(new AccountNavListener(this, 2));
        binding.navPromote.setOnClickListener(new AccountPromoListener(this, 2));
        binding.navRewards.setOnClickListener(new AccountRewardsListener(this, 2));
        binding.navRefer.setOnClickListener(new ProfileClickListener(this, 2));
        binding.navSupport.setOnClickListener(new AccountLoginListener(this, 2));
        // languageDialog is only assigned further down in onCreate. The lambda reads the field at
        // click time, which is after onCreate has finished.
        binding.navLanguage.setOnClickListener(view -> languageDialog.show());
        binding.navContact.setOnClickListener(view -> startActivity(new Intent(activity, SupportActivity.class)));
        binding.navSpin.setOnClickListener(view -> startActivity(new Intent(activity, SpinActivity.class)));
        binding.navScratch.setOnClickListener(view -> startActivity(new Intent(activity, ScratchActivity.class)));
        binding.navQuiz.setOnClickListener(view -> startActivity(new Intent(activity, MathQuiz.class)));
        binding.navLeaderboard.setOnClickListener(view -> startActivity(new Intent(activity, Leaderboard.class)));
        binding.navOffers.setOnClickListener(view -> startActivity(new Intent(activity, OfferwallActivity.class)));

        bannerAdManager = new BannerAdManager(this);
        bannerAdManager.loadBanner(content.bannerLayout);
        adFormat = new AdFormat(this);
        content.adButton.setOnClickListener(new AccountActionListener(this, 2));
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        // This is the dialog MainLoadRunnable dismisses in mode 0 before it shows a loaded ad.
        loadingDialog = loading;

        LanguageBinding language = LanguageBinding.inflate(getLayoutInflater());
        language.english.setOnClickListener(new DialogClickListener(this, 2));
        language.spanish.setOnClickListener(new AccountDialogListener(this, 2));
        language.hindi.setOnClickListener(new AccountLanguageListener(this, 2));
        language.turkish.setOnClickListener(new AccountToastListener(this, 2));
        language.keep.setOnClickListener(new AccountPermissionListener(this, 2));
        languageDialog = new Dialog(this);
        languageDialog.setContentView(language.root);
        // The picker opens by itself only while no language is stored. setLanguage stores one
        // before recreating, so the new instance does not show it again.
        if (TextUtils.isEmpty(session.getString("SELECTED_LANGUAGE"))) {
            languageDialog.show();
        }

        AlertDialogBinding exit = AlertDialogBinding.inflate(getLayoutInflater());
        exit.titleView.setText(R.string.exit);
        exit.messageView.setText(R.string.exit_app_msg);
        exit.positiveButton.setText(R.string.yes);
        // finishAffinity closes this activity and every activity below it in the same task.
        exit.positiveButton.setOnClickListener(view -> finishAffinity());
        exit.negativeButton.setText(R.string.no);
        exit.negativeButton.setOnClickListener(new AccountDismissListener(this, 2));
        dialog = new Dialog(this);
        dialog.setContentView(exit.container);

        BannerPopupBinding popup = BannerPopupBinding.inflate(getLayoutInflater());
        progressDialog = new Dialog(this);
        progressDialog.setContentView(popup.root);

        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Popup banners are requested only while the "ENABLE_Banner" flag is true. Slider banners
        // are always requested.
        if (store.getBoolean("ENABLE_Banner")) {
            api.getBanners("popup").enqueue(new BannerCallback(this, popup));
        }
        api.getBanners("slider").enqueue(new SliderCallback(this, content.slider));
        pending = true;
        api.claimCoins(session.getUserId()).enqueue(new MainCallback(this));

        feedAdapter = new FeedAdapter(this, feed);
        // Row taps go to openFeedItem with the view and the adapter position.
        feedAdapter.listener = this::openFeedItem;
        content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        content.recyclerView.setAdapter(feedAdapter);
        api.getFeed(session.getUserId()).enqueue(new Callback<List<FeedItem>>() {
            @Override
            public void onResponse(Call<List<FeedItem>> call, Response<List<FeedItem>> response) {
                // A non-success status or an empty body adds nothing. A failed call is ignored as
                // well, so the feed simply stays empty.
                if (response.isSuccessful() && response.body() != null) {
                    addFeed(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<FeedItem>> call, Throwable t) {
            }
        });
    }

    // Adds the rows, with a native ad row of the configured network after every ad interval.
    private void addFeed(List<FeedItem> items) {
        // An ad row is a bare FeedItem with only its type set to the network's native view type.
        addWithAds(feed, items, type -> {
            FeedItem ad = new FeedItem();
            ad.type = type;
            return ad;
        });
        feedAdapter.notifyDataSetChanged();
    }

    // Adds the items to the rows with, after every ad interval, the row that adRow makes for the
    // configured network's native ad view type; the home feed, promotions and notifications use it.
    public static <T> void addWithAds(List<T> rows, List<T> items, IntFunction<T> adRow) {
        // The view type is read once per call, but the interval is read for every item. The
        // counter starts at 0 on every call, so spacing restarts even when rows already has
        // content. For example, interval 3, seven items and type 4 give i1 i2 i3 ad i4 i5 i6 ad
        // i7. When the type is 0, or the interval is 0 or negative, the test never passes and no
        // ad row is added.
        int type = nativeAdRow();
        int count = 0;
        for (T item : items) {
            rows.add(item);
            if (++count == App.config.getAdInterval() && type != 0) {
                count = 0;
                rows.add(adRow.apply(type));
            }
        }
    }

    // The view type of the configured network's native ad row (3 fb, 4 admob, 5 startapp), or 0.
    private static int nativeAdRow() {
        String adType = App.config.getAdType();
        // An adType that matches none of the three constants, or is null, gives 0. The constant is
        // the receiver of equals, so null is handled.
        return AdConfig.ADS_NETWORK_PRIMARY.equals(adType) ? 3 : AdConfig.ADS_NETWORK_SECONDARY.equals(adType) ? 4
                : AdConfig.ADS_NETWORK_TERTIARY.equals(adType) ? 5 : 0;
    }

    private void showBalance() {
        // The balance is read from the store on every call, so this also serves as the refresh for
        // the change listener.
        binding.content.tvCoins.setText(getString(R.string.coins, store.getBalance()));
    }

    // A feed row opens its task: a video, an article or the daily offer; each counts towards the
    // next interstitial.
    private void openFeedItem(View view, int position) {
        bannerAdManager.showInterstitial();
        int type = feedAdapter.getItemViewType(position);
        // View type 0 opens VideoActivity and 1 opens ArticleActivity. Every other type, including
        // the ad types 3 to 5, opens DailyOffer.
        Class<?> screen = type == 0 ? VideoActivity.class : type == 1 ? ArticleActivity.class : DailyOffer.class;
        startActivity(new Intent(activity, screen));
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the screen closes only through the exit dialog's positive
        // button or other navigation.
        dialog.show();
    }

    public void changeLanguage(String language) {
        setLanguage(language);
    }

    // Stores the chosen language and shows the screen again in it.
    public void setLanguage(String language) {
        // The choice is stored before recreate, so the new instance's onCreate reads it and
        // applies it before inflating.
        session.putString("SELECTED_LANGUAGE", language);
        applyLocale(language);
        recreate();
    }

    private void applyLocale(String language) {
        // TextUtils.isEmpty is true for both null and "", so either keeps the current locale.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process. The configuration update
        // changes this activity's resources.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
