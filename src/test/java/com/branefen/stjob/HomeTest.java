/*
 * Checks the home screen after logging in through AppRun. setUp gives Ann 120 coins and adds a
 * popup banner whose onclick is spin. It also adds two slider banners with links and three feed
 * items, one of them a daily offer without an image. Most tests reach home by logging in and
 * dismissing the language dialog. They then check views and toasts, and use next() to read the
 * intent the last click started without opening that activity.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.Responsemodel.FeedItem;

import com.branefen.stjob.account.Profile;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.SpinActivity;
import com.branefen.stjob.activities.VideoActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The home screen after log-in: balance, banner popup, slider, claim, ad, drawer, language, feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.backend.signup(Map.of("name", "Ann", "email", "ann@example.com", "password", "secret1"));
        run.backend.accounts.get("ann@example.com").balance = 120;
        // The popup's onclick value picks the screen to open; the popup test expects "spin" to
        // start SpinActivity.
        run.backend.banners.put("popup", List.of(Map.of("banner", "popup.png", "onclick", "spin", "link", "")));
        // The first link has no scheme and the second has one, for the slider test below.
        run.backend.banners.put("slider", List.of(Map.of("banner", "s1.png", "onclick", "link", "link", "example.com/offer"),
                Map.of("banner", "s2.png", "onclick", "link", "link", "https://example.com/x")));
        run.backend.feed.add(Map.of("title", "Watch", "coins", "5", "video_image", "v.png"));
        run.backend.feed.add(Map.of("title", "Read", "coins", "3"));
        run.backend.feed.add(Map.of("title", "Daily", "daily_coins", "9", "description", "<b>today</b>"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private MainActivity home() throws Exception {
        MainActivity main = (MainActivity) run.logIn("ann@example.com", "secret1");
        main.languageDialog.dismiss();
        return main;
    }

    /**
     * Unlike run.tap, this only returns the started intent and does not open its activity.
     */
    private Intent next() throws Exception {
        return run.settle();
    }

    @Test
    public void homeShowsBalanceUserBannerSliderAndFeed() throws Exception {
        MainActivity main = home();
        assertEquals("120 coins", main.binding.content.tvCoins.getText().toString());
        assertEquals("Ann", main.binding.content.name.getText().toString());
        // progressDialog is the popup banner dialog, which is showing once home has loaded.
        assertTrue(main.progressDialog.isShowing());
        // The slider holds the displayed page as its single child.
        assertEquals(1, main.binding.content.slider.getChildCount());
        main.binding.content.recyclerView.measure(0, 0);
        main.binding.content.recyclerView.layout(0, 0, 480, 1600);
        // Three feed rows and, after the third (the ad interval), a native ad row.
        assertEquals(4, main.binding.content.recyclerView.getChildCount());
        // A daily offer with an image bound into the row of one without shows its image.
        RecyclerView.ViewHolder daily = main.binding.content.recyclerView.getChildViewHolder(main.binding.content.recyclerView.getChildAt(2));
        main.feed.add(new Gson().fromJson("{\"title\":\"Daily 2\",\"daily_coins\":\"4\",\"description\":\"x\",\"image\":\"d.png\"}", FeedItem.class));
        // Binding at the last position puts the new item into the holder taken from row 2.
        main.feedAdapter.onBindViewHolder(daily, main.feed.size() - 1);
        assertEquals(View.VISIBLE, daily.itemView.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void bannerPopupRoutesByTypeAndCloses() throws Exception {
        MainActivity main = home();
        main.progressDialog.findViewById(R.id.bannerImage).performClick();
        // The spin value routes to SpinActivity, and the popup closes on the way.
        assertEquals(SpinActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(main.progressDialog.isShowing());

        // Shown again so the close button is tested on its own.
        main.progressDialog.show();
        main.progressDialog.findViewById(R.id.bannerClose).performClick();
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void sliderPageTapOpensItsLinkWithAScheme() throws Exception {
        MainActivity main = home();
        main.binding.content.slider.getChildAt(0).performClick();
        assertEquals("http://example.com/offer", next().getDataString());
        // showPage(1) swaps the displayed page, so the page is still child 0.
        main.binding.content.slider.showPage(1);
        main.binding.content.slider.getChildAt(0).performClick();
        assertEquals("https://example.com/x", next().getDataString());
    }

    @Test
    public void pendingCoinsAreClaimedOnceAtStart() throws Exception {
        // Set before login so that loading home claims the coins.
        run.backend.accounts.get("ann@example.com").pendingCoins = 30;
        MainActivity main = home();
        assertEquals("You got 30 coins", ShadowToast.getTextOfLatestToast());
        assertFalse(main.pending);
        // The 30 claimed coins on top of 120 give 150.
        assertEquals("150 coins", main.binding.content.tvCoins.getText().toString());

        // Reopening home claims again but finds nothing, so pending stays true and the balance is
        // unchanged.
        main = (MainActivity) run.open(new Intent(main, MainActivity.class));
        assertEquals("No coins to claim", ShadowToast.getTextOfLatestToast());
        assertTrue(main.pending);
        assertEquals("150 coins", main.binding.content.tvCoins.getText().toString());

        // An HTTP error is a failure to try again, not a crash.
        run.failRequests();
        // With requests failing, the claim shows the try-again toast and pending stays true.
        main = (MainActivity) run.open(new Intent(main, MainActivity.class));
        assertEquals(main.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        assertTrue(main.pending);
    }

    @Test
    public void adButtonLoadsThenShowsTheAdAfterFiveSeconds() throws Exception {
        MainActivity main = home();
        main.binding.content.adButton.performClick();
        assertTrue(main.loadingDialog.isShowing());
        // One idle lets the load finish without reaching the five-second delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.adFormat.loaded);
        // After five seconds the ad is shown once and the loading dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(1, main.adFormat.shown);
    }

    @Test
    public void drawerOpensAndItsEntriesOpenTheirScreens() throws Exception {
        MainActivity main = home();
        main.binding.content.menu.performClick();
        // The drawer slides open as frames are drawn.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        // After the frames have been drawn, the drawer reports itself open.
        assertTrue(((DrawerLayout) main.binding.drawerLayout).isDrawerOpen(8388611));
        main.binding.navProfile.performClick();
        assertEquals(Profile.class.getName(), next().getComponent().getClassName());
        main.binding.navSupport.performClick();
        // The support entry starts an intent whose data is the support URL.
        assertEquals("https://support.example.com/", next().getDataString());
    }

    @Test
    public void languageChoiceAppliesToTheTexts() throws Exception {
        MainActivity main = (MainActivity) run.logIn("ann@example.com", "secret1");
        // No dismiss here, so the language dialog is still showing after login.
        assertTrue(main.languageDialog.isShowing());
        main.languageDialog.findViewById(R.id.spanish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result is read from run.controller rather than main, because the choice leaves a
        // different MainActivity instance there.
        MainActivity again = (MainActivity) run.controller.get();
        assertEquals("es", App.prefs.getString("SELECTED_LANGUAGE"));
        assertEquals("Perfil", again.binding.navProfile.getText().toString());
        assertFalse(again.languageDialog.isShowing());

        // An unknown code such as xx gives back the default texts.
        again.changeLanguage("xx");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Profile", ((MainActivity) run.controller.get()).binding.navProfile.getText().toString());
    }

    @Test
    public void feedRowOpensItsTask() throws Exception {
        MainActivity main = home();
        main.binding.content.recyclerView.measure(0, 0);
        main.binding.content.recyclerView.layout(0, 0, 480, 1600);
        // The first row is the Watch item, and clicking it starts VideoActivity.
        main.binding.content.recyclerView.getChildAt(0).performClick();
        assertEquals(VideoActivity.class.getName(), next().getComponent().getClassName());
    }
}
