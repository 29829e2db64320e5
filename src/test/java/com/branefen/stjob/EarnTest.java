package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.MathQuiz;
import com.branefen.stjob.activities.ScratchActivity;
import com.branefen.stjob.activities.SpinActivity;
import com.branefen.stjob.activities.VideoActivity;
import com.branefen.stjob.activities.ArticleActivity;
import com.branefen.stjob.activities.Games;
import com.branefen.stjob.activities.SubmitDailyoffer;
import com.branefen.stjob.offerwall.O_Pollfish;
import com.branefen.stjob.offerwall.O_Veldavex;
import com.branefen.stjob.offerwall.offers.CpaOffer;
import com.branefen.stjob.offerwall.offers.DailyOffer;
import com.branefen.stjob.offerwall.offers.OfferwallActivity;
import com.branefen.stjob.activities.VisitActivity;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.google.android.gms.ads.MobileAds;
import com.veldavex.sdk.ui.activity.OfferWallActivity;
import com.veldavex.server.OfferServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/**
 * The earn tasks from the home drawer: spin wheel, scratch card and math quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    private AppRun run;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Ann starts with 100 coins on the backend, so each test reads earnings as balance minus
        // 100.
        main = run.annAtHome(100);
    }

    @After
    public void tearDown() {
        MobileAds.fill = true;
        run.stop();
    }

    private int balance() {
        // The backend's balance, not the app's copy in prefs; tests check both.
        return run.backend.accounts.get("ann@example.com").balance;
    }

    private void wait(int seconds) throws Exception {
        // Advances the looper clock, which runs the screens' timers, then waits in real time for
        // network replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        run.settle();
    }

    @Test
    public void spinTurnsTheWheelThenCreditsTheDrawnCoinsAndWaits() throws Exception {
        SpinActivity spin = (SpinActivity) run.tap(main.binding.navSpin);
        assertEquals("100", spin.binding.tvCoins.getText().toString());
        spin.binding.spinButton.performClick();
        // Disabled while the wheel turns.
        assertFalse(spin.binding.spinButton.isEnabled());
        wait(3);
        int won = balance() - 100;
        // A draw is between 1 and 20 coins.
        assertTrue(won >= 1 && won <= 20);
        assertEquals("+" + won, ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(balance()), spin.binding.tvCoins.getText().toString());
        assertEquals(balance(), App.prefs.getBalance());
        assertFalse(spin.binding.spinButton.isEnabled());

        // 30 s on the looper ends the screen's countdown; the backend's own wait runs on the real
        // clock.
        wait(30);
        assertTrue(spin.binding.spinButton.isEnabled());
        assertEquals("Spin", spin.binding.spinButton.getText().toString());
        // The backend's wait, on the real clock, has not passed: the spin is refused and said.
        spin.binding.spinButton.performClick();
        wait(3);
        assertEquals("Wait before the next try", ShadowToast.getTextOfLatestToast());
        assertTrue(spin.binding.spinButton.isEnabled());
        // The refused spin leaves the balance at 100 plus the first win.
        assertEquals(100 + won, balance());
        spin.binding.back.performClick();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void scratchShowsTheAdThenClaimsOnceUntilTheWaitEnds() throws Exception {
        ScratchActivity scratch = (ScratchActivity) run.tap(main.binding.navScratch);
        // Five tries at the start; each claim takes one.
        assertEquals("5", scratch.binding.countText.getText().toString());
        scratch.binding.actionButton.performClick();
        run.settle();
        assertTrue(scratch.adRequested);
        assertEquals(1, scratch.ad.shown);
        // The ad's own screen closes: the scratch screen resumes and claims the card's coins.
        run.controller.pause().resume();
        run.settle();
        assertEquals(100 + scratch.reward, balance());
        assertEquals(scratch.getString(R.string.coins, scratch.reward), scratch.binding.card.getText().toString());
        assertEquals("4", scratch.binding.countText.getText().toString());
        assertEquals(balance(), App.prefs.getBalance());

        // After 30 looper seconds the card resets and the button is enabled again.
        wait(30);
        assertEquals("Scratch here", scratch.binding.card.getText().toString());
        assertTrue(scratch.binding.actionButton.isEnabled());

        // Opened again before the backend's wait ends: the card's claim is refused and said.
        int won = scratch.reward;
        scratch = (ScratchActivity) run.tap(main.binding.navScratch);
        scratch.binding.actionButton.performClick();
        run.settle();
        // Stands in for the ad's screen closing, as above.
        run.controller.pause().resume();
        run.settle();
        assertEquals("Wait before the next try", ShadowToast.getTextOfLatestToast());
        assertEquals("Scratch here", scratch.binding.card.getText().toString());
        assertTrue(scratch.binding.actionButton.isEnabled());
        assertEquals(100 + won, balance());
    }

    @Test
    public void scratchWithoutAnAdOrTriesLeftGivesNothing() throws Exception {
        // Without fill the ad never loads: the loading dialog closes after 5 s and the card stays
        // unscratched.
        MobileAds.fill = false;
        ScratchActivity scratch = (ScratchActivity) run.tap(main.binding.navScratch);
        scratch.binding.actionButton.performClick();
        assertTrue(scratch.adLoadingDialog.isShowing());
        wait(5);
        assertFalse(scratch.adLoadingDialog.isShowing());
        assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
        assertEquals("Scratch here", scratch.binding.card.getText().toString());

        // With no tries left the screen refuses before any ad, so the balance stays 100.
        run.backend.dailyTries = 0;
        scratch = (ScratchActivity) run.tap(main.binding.navScratch);
        scratch.binding.actionButton.performClick();
        assertEquals("No tries left today", ShadowToast.getTextOfLatestToast());
        assertEquals(100, balance());
    }

    @Test
    public void quizRewardsARightAnswerNotAWrongOneAndAsksTheNext() throws Exception {
        MathQuiz quiz = (MathQuiz) run.tap(main.binding.navQuiz);
        assertEquals("5", quiz.binding.countText.getText().toString());
        // The question reads "a op b" with spaces; the test takes any operator but + and - as a
        // product.
        String[] parts = quiz.question.split(" ");
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
        int result = parts[1].equals("+") ? a + b : parts[1].equals("-") ? a - b : a * b;
        quiz.binding.answer.setText(String.valueOf(result));
        quiz.binding.actionButton.performClick();
        run.settle();
        assertEquals("+5 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(105, balance());
        assertEquals("4", quiz.binding.countText.getText().toString());
        // One second into the countdown after a right answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Next question in 28", quiz.binding.timerText.getText().toString());

        wait(30);
        assertTrue(quiz.binding.actionButton.isEnabled());
        // Opened again before the backend's wait, on the real clock, ends: the answer is refused.
        quiz = (MathQuiz) run.tap(main.binding.navQuiz);
        quiz.binding.answer.setText("1000");
        quiz.binding.actionButton.performClick();
        run.settle();
        assertEquals("Wait before the next try", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.binding.actionButton.isEnabled());
        assertEquals(105, balance());
        // The backend's wait has passed now.
        run.backend.accounts.get("ann@example.com").nextTry.clear();
        // A wrong answer still uses a try: the count drops to 3 with no coins.
        quiz.binding.answer.setText("1000");
        quiz.binding.actionButton.performClick();
        run.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+0 coins, the answer was "));
        assertEquals(105, balance());
        assertEquals("3", quiz.binding.countText.getText().toString());
    }

    @Test
    public void watchedVideoIsCreditedOnceAndLeavesTheList() throws Exception {
        // Five videos: once one is watched, four are left, fewer than five, which makes the list
        // reload.
        for (int i = 1; i <= 5; i++) {
            run.backend.videos.add(Map.of("id", "v" + i, "title", "Video " + i, "coins", "5", "video_image", "v.png"));
        }
        VideoActivity video = (VideoActivity) run.open(new Intent(main, VideoActivity.class));
        AppRun.rowsAndFirst(video.findViewById(R.id.recyclerView)).performClick();
        assertTrue(video.dialog.isShowing());
        video.dialog.findViewById(R.id.watch).performClick();
        // The ad shows five seconds after the watch request.
        wait(5);
        assertTrue(video.adShowing);
        // The ad's own screen closes: the video screen resumes and credits the video.
        run.controller.pause().resume();
        run.settle();
        assertEquals("+5 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(105, balance());
        // Fewer than five left: the list reloads without the watched one.
        assertEquals(4, video.items.size());
        assertFalse(video.items.stream().anyMatch(item -> item.getId().equals("v1")));

        // Calling the credit endpoint again for the same video is refused and credits nothing.
        ApiResponse again = ApiClient.getClient().create(ApiService.class).creditVideo("1", "v1").execute().body();
        assertEquals("This video was already credited", again.getMessage());
        assertEquals(105, balance());

        // An HTTP error on the credit keeps the list as it was.
        AppRun.rowsAndFirst(video.findViewById(R.id.recyclerView)).performClick();
        video.dialog.findViewById(R.id.watch).performClick();
        wait(5);
        // From here every request gets HTTP 500, including the credit sent on resume; tearDown
        // stops that server.
        run.failRequests();
        run.controller.pause().resume();
        run.settle();
        assertEquals(video.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        assertEquals(4, video.items.size());
    }

    @Test
    public void gameFromTheBannerIsCreditedAfterItsMinutesAndAVisitOfflineIsNot() throws Exception {
        run.backend.games.add(Map.of("id", "g1", "title", "Puzzle", "image", "g1.png", "link", "https://games.example.com/puzzle"));
        run.backend.games.add(Map.of("id", "g2", "title", "Cards", "image", "g2.png", "link", "https://games.example.com/cards"));
        // A popup banner whose click opens the games list; the preference below makes home show
        // it.
        run.backend.banners.put("popup", java.util.List.of(Map.of("banner", "b.png", "onclick", "game", "link", "")));
        App.prefs.putBoolean("ENABLE_Banner", true);
        // Home is opened anew, so it loads the banners with the preference set.
        main = (MainActivity) run.open(new Intent(main, MainActivity.class));
        Games games = (Games) run.tap(main.progressDialog.findViewById(R.id.bannerImage));
        VisitActivity visit = (VisitActivity) run.tap(AppRun.rowsAndFirst(games.findViewById(R.id.recyclerView)));
        assertEquals("https://games.example.com/puzzle", visit.getIntent().getStringExtra("url"));
        // 119 s of play credits nothing; the 120th second credits the game's 3 coins.
        wait(119);
        assertEquals(100, balance());
        wait(1);
        assertEquals(103, balance());
        assertEquals(103, App.prefs.getBalance());

        visit = (VisitActivity) run.tap(((androidx.recyclerview.widget.RecyclerView) games.findViewById(R.id.recyclerView)).getChildAt(1));
        // With the backend down, the credit after 120 s fails; the screen stays open and the saved
        // balance stays at 103.
        run.backend.stop();
        wait(120);
        assertFalse(visit.isFinishing());
        assertEquals(103, App.prefs.getBalance());
    }

    @Test
    public void articleFromTheFeedEarnsItsCoinsAfterTheReadingTimeOnce() throws Exception {
        run.backend.feed.add(Map.of("title", "Read", "coins", "4"));
        run.backend.articles.add(Map.of("id", "a1", "title", "Saving tips", "coins", "4", "description", "<b>Spend less</b>"));
        main = (MainActivity) run.open(new Intent(main, MainActivity.class));
        ArticleActivity article = (ArticleActivity) run.tap(AppRun.rowsAndFirst(main.binding.content.recyclerView));
        // The HTML description is shown as plain text.
        assertEquals("Spend less", ((android.widget.TextView) article.findViewById(R.id.content)).getText().toString());
        // The article's reading time is 30 s on the looper clock.
        wait(30);
        assertEquals("+4 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(104, balance());

        article = (ArticleActivity) run.open(new Intent(main, ArticleActivity.class));
        // Opened without an article's extras, it shows the empty view.
        assertEquals(View.VISIBLE, article.findViewById(R.id.empty).getVisibility());
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void dailyOfferProofIsSentOnceStorageMayBeReadAndRefusedWithout() throws Exception {
        run.backend.dailyOffer.putAll(Map.of("id", "d1", "title", "Rate our app", "description", "Send a <b>screenshot</b>", "daily_coins", "25"));
        run.backend.feed.add(Map.of("title", "Daily", "daily_coins", "25", "description", "today"));
        main = (MainActivity) run.open(new Intent(main, MainActivity.class));
        DailyOffer offer = (DailyOffer) run.tap(AppRun.rowsAndFirst(main.binding.content.recyclerView));
        assertEquals("Send a screenshot", ((android.widget.TextView) offer.findViewById(R.id.desc)).getText().toString());
        SubmitDailyoffer submit = (SubmitDailyoffer) run.tap(offer.findViewById(R.id.submit));

        // Dexter asks in its own screen; the user denies.
        submit.findViewById(R.id.choose).performClick();
        // The choose button starts Dexter's own activity, which is opened here to answer its
        // permission request.
        Activity dexter = run.open(run.settle());
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // Granted this time, so choose goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        submit.findViewById(R.id.choose).performClick();
        run.settle();
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("proof", ".png");
        // Three bytes, checked below as the stored proof's length.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run.settle();
        assertTrue(submit.submitDialog.isShowing());
        assertEquals("Your proof was sent for review", ((android.widget.TextView) submit.submitDialog.findViewById(R.id.msg)).getText().toString());
        assertEquals(3, run.backend.proofs.get("1 d1").length);
        submit.submitDialog.findViewById(R.id.done).performClick();
        assertTrue(submit.isFinishing());
    }

    @Test
    public void offerWallRowsOpenTheirWallsAndCpaOffersTheirLinks() throws Exception {
        run.backend.offerwalls.add(Map.of("title", "Surveys", "description", "Answer", "thumb", "s.png", "type", "pollfish", "data", "key-1"));
        // The data "app-1:secret-1" is split at the colon into app_id and secret_key.
        run.backend.offerwalls.add(Map.of("title", "Offers", "description", "Install", "thumb", "o.png", "type", "veldavex", "data", "app-1:secret-1"));
        run.backend.offerwalls.add(Map.of("title", "Our offers", "description", "Tasks", "thumb", "c.png", "type", "cpa", "data", ""));
        run.backend.offers.add(Map.of("title", "Sign up", "description", "Make an account", "coins", "40", "image", "x.png", "link", "https://offers.example.com/1"));
        // An offer with no link: tapping it toasts instead of opening a page.
        run.backend.offers.add(Map.of("title", "Soon", "description", "Not ready", "coins", "10", "image", "y.png"));
        run.backend.apps.add(Map.of("app_name", "Notes", "details", "Write", "points", "15", "image", "n.png", "appurl", "https://store.example.com/notes"));
        OfferwallActivity walls = (OfferwallActivity) run.tap(main.binding.navOffers);
        androidx.recyclerview.widget.RecyclerView list = walls.findViewById(R.id.recyclerView);
        AppRun.rows(list);
        // Each wall row starts its wall's screen; settle returns that intent without opening it.
        list.getChildAt(0).performClick();
        Intent survey = run.settle();
        assertEquals("com.branefen.stjob.offerwall.O_Pollfish", survey.getComponent().getClassName());
        assertEquals("key-1", survey.getStringExtra("apikey"));
        list.getChildAt(1).performClick();
        Intent wall = run.settle();
        assertEquals("app-1", wall.getStringExtra("app_id"));
        assertEquals("secret-1", wall.getStringExtra("secret_key"));

        CpaOffer cpa = (CpaOffer) run.tap(list.getChildAt(2));
        AppRun.rowsAndFirst(cpa.findViewById(R.id.recyclerView)).performClick();
        assertEquals("https://offers.example.com/1", run.settle().getDataString());
        androidx.recyclerview.widget.RecyclerView offers = cpa.findViewById(R.id.recyclerView);
        AppRun.rows(offers);
        offers.getChildAt(1).performClick();
        assertEquals("This offer has no link yet", ShadowToast.getTextOfLatestToast());
        AppRun.rowsAndFirst(cpa.findViewById(R.id.apps)).performClick();
        assertEquals("https://store.example.com/notes", run.settle().getDataString());
        // The FAQ opens with type cpi.
        assertEquals("cpi", run.tap(cpa.findViewById(R.id.faq)).getIntent().getStringExtra("type"));
        cpa.findViewById(R.id.back).performClick();
        assertTrue(cpa.isFinishing());
    }

    @Test
    public void surveyWallShowsAReceivedSurveySaysWhenNoneAndNeedsItsKey() throws Exception {
        run.backend.offerwalls.add(Map.of("title", "Surveys", "description", "Answer", "thumb", "s.png", "type", "pollfish", "data", "key-1"));
        OfferwallActivity walls = (OfferwallActivity) run.tap(main.binding.navOffers);
        AppRun.rowsAndFirst(walls.findViewById(R.id.recyclerView)).performClick();
        Intent open = run.settle();
        try {
            com.pollfish.c.d_3 = null;
            O_Pollfish survey = (O_Pollfish) run.open(open);
            assertFalse(survey.progressDialog.isShowing());
            assertTrue(survey.isFinishing());
            assertEquals("ann@example.com", com.pollfish.c.d_3.params.c);

            // Opened again, the shared instance is bound anew; no survey is available this time.
            com.pollfish.c.available = false;
            survey = (O_Pollfish) run.open(open);
            assertEquals("No survey is available right now", ShadowToast.getTextOfLatestToast());
            assertTrue(survey.isFinishing());

            // An empty apikey makes opening throw IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> run.open(new Intent(open).putExtra("apikey", "")));
        } finally {
            // available is static: it is put back so later tests get a survey again.
            com.pollfish.c.available = true;
        }
    }

    @Test
    public void offerWallListsTheAppsOffersForTheUserWithImagesAndRefusesAWrongKey() throws Exception {
        OfferServer service = new OfferServer(0);
        // The offer wall reads its service address from this static field.
        OfferWallActivity.baseUrl = service.baseUrl();
        try {
            service.apps.put("app-1", "secret-1");
            service.offers.add(Map.of("title", "Play a game", "reward", "50 coins", "image", "game.png", "link", "https://offers.example.com/game"));
            // A real PNG from the app's drawables, so the image decodes and the row gets a
            // drawable.
            service.images.put("game.png", Files.readAllBytes(new File("src/main/res/drawable/loading.png").toPath()));
            run.backend.offerwalls.add(Map.of("title", "Offers", "description", "Install", "thumb", "o.png", "type", "veldavex", "data", "app-1:secret-1"));
            OfferwallActivity walls = (OfferwallActivity) run.tap(main.binding.navOffers);
            OfferWallActivity wall = (OfferWallActivity) run.tap(AppRun.rowsAndFirst(walls.findViewById(R.id.recyclerView)));
            // Up to 20 settles, about 1 s each at most, while the offers load.
            for (int i = 0; i < 20 && wall.adapter.getCount() == 0; i++) {
                run.settle();
            }
            android.view.ViewGroup row = (android.view.ViewGroup) wall.adapter.getView(0, null, wall.list);
            assertEquals(java.util.List.of("Play a game\n50 coins"), AppRun.texts(row));
            android.widget.ImageView image = (android.widget.ImageView) row.getChildAt(0);
            for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
                run.settle();
            }
            assertTrue(image.getDrawable() != null);
            wall.list.performItemClick(row, 0, 0);
            String user = run.backend.accounts.get("ann@example.com").userId;
            // The click opens the offer's link with the user's id appended as user_id.
            assertEquals("https://offers.example.com/game?user_id=" + user, run.settle().getDataString());

            // A key the service doesn't hold for app-1: the wall loads, then says so.
            com.veldavex.sdk.OfferWallSettings.getInstance().secretKey = "secret-2";
            wall = (OfferWallActivity) run.open(new Intent(wall, OfferWallActivity.class));
            for (int i = 0; i < 20 && wall.message.getText().toString().startsWith("Loading"); i++) {
                run.settle();
            }
            assertEquals("Unknown app id or secret key", wall.message.getText().toString());

            // Opened without its keys, it says why and closes with its loading dialog.
            O_Veldavex broken = (O_Veldavex) run.open(new Intent(main, O_Veldavex.class));
            assertTrue(broken.isFinishing());
            assertFalse(broken.progressDialog.isShowing());
        } finally {
            // Stopped even when an assertion fails, so its port is freed.
            service.stop();
        }
    }
}
