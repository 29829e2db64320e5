/*
 * Covers the promotion screens opened from the home drawer: the list of the user's own promotions,
 * the checks and coin charge in CreatePromo, and the route from the video screen into CreatePromo.
 * setUp seeds an ad interval of two and three promotions, two owned by user 1 and one by user 2,
 * then opens Promote with a starting balance of 100. Assertions read both the screens and the
 * backend's accounts and promotions, so a charge is checked in the app's preferences and in the
 * stored account alike.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.promo.CreatePromo;
import com.branefen.stjob.promo.PromoVideo;
import com.branefen.stjob.promo.Promote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My promotions, creating a promotion and promoting a video, from the home drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
    private AppRun run;
    private Promote promote;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // With an interval of 2, a native ad row follows every second list row.
        run.backend.settings.put("ad_interval", 2);
        run.backend.promotions.add(new HashMap<>(Map.of("user_id", "1", "title", "My shop", "link", "https://shop.example.com",
                "limit", 50, "installed", 37, "status", 0)));
        run.backend.promotions.add(new HashMap<>(Map.of("user_id", "1", "title", "Old", "link", "https://old.example.com",
                "limit", 0, "installed", 0, "status", 1)));
        // Owned by another user, so it must not appear in the list.
        run.backend.promotions.add(new HashMap<>(Map.of("user_id", "2", "title", "Not mine", "link", "x", "limit", 5, "installed", 1, "status", 0)));
        promote = (Promote) run.tap(run.annAtHome(100).binding.navPromote);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void myPromotionsShowProgressAndStatusWithAnAdRow() throws Exception {
        RecyclerView list = promote.findViewById(R.id.recyclerView);
        // Progress is installed over limit: 37/50 gives 74%, while a limit of 0 shows 0%. Status 0
        // reads Active and 1 Completed; the other user's promotion is absent.
        assertEquals(List.of("My shop", "37/50", "74%", "Active", "Old", "0/0", "0%", "Completed"), AppRun.rows(list).subList(0, 8));
        // After the ad interval (two rows), a native ad row of the configured network.
        assertEquals(3, list.getChildCount());
        assertEquals(FaqActivity.class.getName(), run.tap(promote.findViewById(R.id.faq)).getClass().getName());
        // The FAQ screen is opened with the promote type, so it lists only promotion entries.
        assertEquals("promote", run.screen.getIntent().getStringExtra("type"));
        promote.findViewById(R.id.coinStore).performClick();
        assertEquals("com.branefen.stjob.activities.StoreList", run.settle().getComponent().getClassName());
        promote.findViewById(R.id.back).performClick();
        assertTrue(promote.isFinishing());
    }

    @Test
    public void createdPromotionSpendsTheCoinsAndShowsInTheList() throws Exception {
        CreatePromo create = (CreatePromo) run.tap(promote.findViewById(R.id.promoteLink));
        create.binding.titleInput.setText("Site");
        create.binding.linkInput.setText("https://site.example.com");
        // Ten installs cost 20 coins, two per install, taking the balance from 100 to 80 both in
        // prefs and in the backend account.
        create.quantityInput.setText("10");
        run.tap(create.findViewById(R.id.create));
        assertTrue(create.resultDialog.isShowing());
        assertEquals("Your promotion was created for 20 coins", create.resultBinding.messageView.getText().toString());
        assertEquals(80, App.prefs.getBalance());
        assertEquals(80, run.backend.accounts.get("ann@example.com").balance);

        create.resultBinding.positiveButton.performClick();
        assertFalse(create.resultDialog.isShowing());
        // Confirming the result resets the quantity field to 0 for the next promotion.
        assertEquals("0", create.quantityInput.getText().toString());
        create.findViewById(R.id.back).performClick();
        // The reopened list is built from the backend, where the new promotion shows with 0 of its
        // 10 installs.
        promote = (Promote) run.open(new Intent(create, Promote.class));
        assertTrue(AppRun.rows(promote.findViewById(R.id.recyclerView)).containsAll(List.of("Site", "0/10")));
    }

    @Test
    public void createChecksFieldsLimitAndBalance() throws Exception {
        CreatePromo create = (CreatePromo) run.tap(promote.findViewById(R.id.promoteLink));
        // Only the quantity is set, so the empty link gives the fill-details toast.
        create.quantityInput.setText("5");
        create.findViewById(R.id.create).performClick();
        assertEquals(create.getString(R.string.please_fill_details), ShadowToast.getTextOfLatestToast());

        // The title stays empty in every later step, yet the 1001 case below reaches the limit
        // check, so here it is the quantity beyond int range that gives the same toast as a
        // missing field.
        create.binding.linkInput.setText("https://site.example.com");
        create.quantityInput.setText("9999999999");
        create.findViewById(R.id.create).performClick();
        assertEquals(create.getString(R.string.please_fill_details), ShadowToast.getTextOfLatestToast());

        create.quantityInput.setText("1001");
        create.findViewById(R.id.create).performClick();
        // 1001 is over the 1000 cap, which is checked before the balance.
        assertEquals("Maximum promotion limit is 1000", ShadowToast.getTextOfLatestToast());

        create.quantityInput.setText("51");
        create.findViewById(R.id.create).performClick();
        // 51 installs would cost 102 coins, more than the balance of 100.
        assertEquals(create.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast());
        // Runs queued main-thread work, so any late backend call would already show in the balance
        // and promotion count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, run.backend.accounts.get("ann@example.com").balance);
        // User 1 still owns only the two seeded promotions.
        assertEquals(2, run.backend.promotions.stream().filter(promo -> "1".equals(promo.get("user_id"))).count());
    }

    @Test
    public void promoteAVideoCreatesAVideoPromotion() throws Exception {
        PromoVideo video = (PromoVideo) run.tap(promote.findViewById(R.id.promoteVideo));
        // The video screen's button opens CreatePromo with promoType set to video.
        CreatePromo create = (CreatePromo) run.tap(video.findViewById(R.id.promoteVideo));
        assertEquals("video", create.promoType);
        create.binding.linkInput.setText("https://video.example.com/v1");
        create.quantityInput.setText("3");
        run.tap(create.findViewById(R.id.create));
        // Index 3 is the first promotion after the three seeded ones, so the new one was stored
        // with its type.
        assertEquals("video", run.backend.promotions.get(3).get("promo_type"));
    }
}
