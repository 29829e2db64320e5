/*
 * Walks the reward, history, notification and leaderboard screens opened from the home drawer,
 * with a backend seeded in setUp: an ad interval of two, two reward categories, and one reward in
 * the first. Redeeming is checked end to end, from the e-mail check in the input dialog through
 * the coin charge seen in prefs and in the backend account. Several tests bind an existing row
 * holder to a different item to check that a reused row clears what the previous item set.
 * alertText reads the message of the most recent dialog, for answers the app gives as a dialog
 * rather than a toast.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.Responsemodel.HistoryItem;
import com.branefen.stjob.Responsemodel.RewardsResponse;
import com.branefen.stjob.account.History;
import com.branefen.stjob.account.NotificationActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.Leaderboard;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.RewardCategory;
import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.adapters.HistoryAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reward categories, rewards and their redeem, the history and the notifications, from the home drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    private AppRun run;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.backend.settings.put("ad_interval", 2);
        run.backend.rewardCategories.add(Map.of("id", 1, "name", "Gift cards", "image", "cat1.png"));
        // This category has no rewards, so its screen shows the no-data view.
        run.backend.rewardCategories.add(Map.of("id", 2, "name", "Empty", "image", "cat2.png"));
        // Points is a string; refer and task of 2 make the reward's row show an invite requirement
        // and the task sections.
        run.backend.rewards.add(Map.of("id", "r1", "category", 1, "title", "Gift card", "points", "60", "input_type", "email",
                "placeholder", "Your e-mail", "refer", 2, "task", 2));
        // Starts at 100 coins, so one 60-coin redeem fits and a second one does not.
        main = run.annAtHome(100);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static String alertText() {
        // Needs the latest shown dialog to contain a msg view.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void categoriesOpenTheirRewardsWithTasksAndAnEmptyOneSaysSo() throws Exception {
        RewardCategory categories = (RewardCategory) run.tap(main.binding.navRewards);
        RecyclerView list = categories.binding.recyclerView;
        assertEquals(List.of("Gift cards", "Empty"), AppRun.rows(list));
        assertEquals(FaqActivity.class, run.tap(categories.binding.faq).getClass());
        // The FAQ screen is opened with the redeem type.
        assertEquals("redeem", run.screen.getIntent().getStringExtra("type"));

        Rewards rewards = (Rewards) run.tap(list.getChildAt(0));
        // The category's integer id 1 reaches Rewards as a string extra.
        assertEquals("1", rewards.getIntent().getStringExtra("id"));
        assertEquals(List.of("Gift card", "60", "Invite 2 Friend", "Spin", "Scratch", "Math quiz"), AppRun.rows(rewards.binding.recyclerView));
        // A reward without tasks bound into that row shows none of the sections.
        RecyclerView.ViewHolder row = rewards.binding.recyclerView.getChildViewHolder(rewards.binding.recyclerView.getChildAt(0));
        // A reward parsed with only a title and points is appended to the items so it can be bound
        // into the first row's holder.
        rewards.items.add(new Gson().fromJson("{\"data\":[{\"title\":\"Plain\",\"points\":\"5\"}]}", RewardsResponse.class).getItems().get(0));
        rewards.binding.recyclerView.getAdapter().onBindViewHolder(row, rewards.items.size() - 1);
        assertEquals(List.of("Plain", "5"), AppRun.texts(row.itemView));

        // Category 2 has no rewards seeded.
        Rewards empty = (Rewards) run.tap(list.getChildAt(1));
        assertEquals(View.VISIBLE, empty.binding.noData.getVisibility());
        categories.binding.back.performClick();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void redeemChecksTheEmailAndBalanceThenSpendsTheCoins() throws Exception {
        Rewards rewards = (Rewards) run.open(new Intent(main, Rewards.class).putExtra("id", "1"));
        AppRun.rows(rewards.binding.recyclerView);
        rewards.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(rewards.dialog.isShowing());
        EditText input = rewards.dialog.findViewById(R.id.input);
        // The dialog's hint comes from the reward's placeholder.
        assertEquals("Your e-mail", input.getHint().toString());
        input.setText("ann@");
        rewards.dialog.findViewById(R.id.submit).performClick();
        // An address with nothing after the @ fails the e-mail check for this input type.
        assertEquals("Enter a valid e-mail", ShadowToast.getTextOfLatestToast());

        input.setText("ann@mail.example.co.uk");
        rewards.dialog.findViewById(R.id.submit).performClick();
        // The redeem goes through the backend before the confirmation dialog appears, so pending
        // work is settled first; 100 minus 60 leaves 40.
        run.settle();
        assertEquals("Your request for Gift card was sent", alertText());
        assertEquals(40, run.backend.accounts.get("ann@example.com").balance);
        assertEquals(40, App.prefs.getBalance());

        ShadowDialog.getLatestDialog().dismiss();
        rewards.binding.recyclerView.getChildAt(0).performClick();
        input.setText("ann@example.com");
        rewards.dialog.findViewById(R.id.submit).performClick();
        // The second try costs 60 with only 40 left, and the refusal comes as a dialog, read with
        // alertText.
        assertEquals(rewards.getString(R.string.not_enough_coin), alertText());
        rewards.dialog.findViewById(R.id.cancel).performClick();
        assertTrue(!rewards.dialog.isShowing());
    }

    @Test
    public void historyListsRedeemsAndCoinsWithDetailOrSaysItIsEmpty() throws Exception {
        History empty = (History) run.tap(main.binding.navHistory);
        run.settle();
        // No history is seeded yet, so once loading ends the no-result layout shows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_result).getVisibility());
        // Offline, it says so at once.
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be restored; left null, the later history screens
        // in this test would open offline too.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        History offline = (History) run.tap(main.binding.navHistory);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layout_no_result).getVisibility());
        // No settle is needed here: offline, the screen shows the empty layout and hides the
        // loader at once.
        assertEquals(View.GONE, offline.findViewById(R.id.loader).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);

        List<Map<String, Object>> rows = new ArrayList<>();
        // A redeem row shows coins used, its date in 12-hour form, the Success status as
        // Completed, and a More detail toggle for the remark.
        rows.add(Map.of("title", "Gift card", "reward", "r1", "amount", 60, "remark", "Code ABC-123", "status", "Success",
                "date", "2026-12-13 09:30:00"));
        // A credit row shows the remark as its title, the title and time beneath it, and a signed
        // amount: 18:05 becomes 06:05 PM and 7 becomes +7.
        rows.add(Map.of("title", "spin", "amount", 7, "type", "credit", "remark", "7 coins", "created_at", "2026-12-12 18:05:00"));
        // History is keyed by user id 1, the home user.
        run.backend.history.put("1", rows);
        History history = (History) run.tap(main.binding.navHistory);
        run.settle();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(List.of("Gift card", "Coins used: 60", "13 Dec 2026, 09:30 AM", "Completed", "More detail",
                "7 coins", "spin | 12 Dec 2026, 06:05 PM", "+7"), AppRun.rows(list).subList(0, 8));
        // After the ad interval (two rows), a native ad row.
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.more_detail).performClick();
        // The toggle reveals that row's remark layout.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.lyt_remark).getVisibility());
        // A pending redeem bound into the completed one's row shows neither status nor detail.
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        // A pending redeem is appended for rebinding; its status shows empty and its detail toggle
        // is hidden.
        adapter.items.add(new Gson().fromJson("{\"title\":\"Gift card\",\"reward\":\"r1\",\"amount\":60,\"status\":\"Pending\",\"date\":\"2026-12-13 10:00:00\"}", HistoryItem.class));
        RecyclerView.ViewHolder completed = list.getChildViewHolder(list.getChildAt(0));
        adapter.onBindViewHolder(completed, adapter.items.size() - 1);
        assertEquals("", ((TextView) completed.itemView.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, completed.itemView.findViewById(R.id.more_detail).getVisibility());
    }

    @Test
    public void notificationsShowWithAnAdRowAfterTheInterval() throws Exception {
        // Keyed by the home user's id; with an interval of two, an ad row follows the two
        // notifications.
        run.backend.notifications.put("1", List.of(Map.of("title", "Welcome", "message", "Hello Ann", "date", "today"),
                Map.of("title", "Bonus", "message", "5 coins for you", "date", "today")));
        NotificationActivity notifications = (NotificationActivity) run.tap(main.binding.navNotifications);
        RecyclerView list = notifications.findViewById(R.id.recyclerView);
        assertEquals(List.of("Welcome", "Hello Ann", "today", "Bonus", "5 coins for you", "today"), AppRun.rows(list).subList(0, 6));
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void leaderboardShowsTheTopThreeThenRankFourOn() throws Exception {
        int balance = 5000;
        // Balances of 5000, 500, 50 and 5, each a tenth of the last, so the home user's 100 falls
        // between Cy and Di.
        for (String name : new String[] {"Bo", "Cy", "Di", "Ed"}) {
            run.backend.signup(Map.of("name", name, "email", name + "@example.com", "password", "pw"));
            run.backend.accounts.get(name + "@example.com").balance = balance;
            balance /= 10;
        }
        Leaderboard board = (Leaderboard) run.tap(main.binding.navLeaderboard);
        // The top two fill the header views with their names and comma-grouped balances; third
        // place goes to the home user with 100, whose name is in the footer view.
        assertEquals(List.of("Bo", "5,000", "Cy", "500"), List.of(board.binding.titleView.getText().toString(),
                board.binding.subtitleView.getText().toString(), board.binding.statusView.getText().toString(),
                board.binding.captionView.getText().toString()));
        assertEquals("Ann", board.binding.footerView.getText().toString());
        // The list starts at rank 4, Di with 50, then rank 5, Ed with 5.
        assertEquals(List.of("4", "Di", "50", "5", "Ed", "5"), AppRun.rows(board.binding.recyclerView));
    }
}
