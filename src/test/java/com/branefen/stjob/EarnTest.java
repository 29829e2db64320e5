package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.MathQuiz;
import com.branefen.stjob.activities.ScratchActivity;
import com.branefen.stjob.activities.SpinActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        main = run.annAtHome(100);
    }

    @After
    public void tearDown() {
        MobileAds.fill = true;
        run.stop();
    }

    private int balance() {
        return run.backend.accounts.get("ann@example.com").balance;
    }

    private void wait(int seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        run.settle();
    }

    @Test
    public void spinTurnsTheWheelThenCreditsTheDrawnCoinsAndWaits() throws Exception {
        SpinActivity spin = (SpinActivity) run.tap(main.binding.navSpin);
        assertEquals("100", spin.binding.tvCoins.getText().toString());
        spin.binding.spinButton.performClick();
        assertFalse(spin.binding.spinButton.isEnabled());
        wait(3);
        int won = balance() - 100;
        assertTrue(won >= 1 && won <= 20);
        assertEquals("+" + won, ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(balance()), spin.binding.tvCoins.getText().toString());
        assertEquals(balance(), App.prefs.getBalance());
        assertFalse(spin.binding.spinButton.isEnabled());

        wait(30);
        assertTrue(spin.binding.spinButton.isEnabled());
        assertEquals("Spin", spin.binding.spinButton.getText().toString());
        spin.binding.back.performClick();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void scratchShowsTheAdThenClaimsOnceUntilTheWaitEnds() throws Exception {
        ScratchActivity scratch = (ScratchActivity) run.tap(main.binding.navScratch);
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

        // A claim before the wait ends is refused.
        scratch.adRequested = true;
        run.controller.pause().resume();
        run.settle();
        assertEquals(100 + scratch.reward, balance());

        wait(30);
        assertEquals("Scratch here", scratch.binding.card.getText().toString());
        assertTrue(scratch.binding.actionButton.isEnabled());
    }

    @Test
    public void scratchWithoutAnAdOrTriesLeftGivesNothing() throws Exception {
        MobileAds.fill = false;
        ScratchActivity scratch = (ScratchActivity) run.tap(main.binding.navScratch);
        scratch.binding.actionButton.performClick();
        assertTrue(scratch.adLoadingDialog.isShowing());
        wait(5);
        assertFalse(scratch.adLoadingDialog.isShowing());
        assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
        assertEquals("Scratch here", scratch.binding.card.getText().toString());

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
        String[] parts = quiz.question.split(" ");
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
        int result = parts[1].equals("+") ? a + b : parts[1].equals("-") ? a - b : a * b;
        quiz.binding.answer.setText(String.valueOf(result));
        quiz.binding.actionButton.performClick();
        run.settle();
        assertEquals("+5 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(105, balance());
        assertEquals("4", quiz.binding.countText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Next question in 28", quiz.binding.timerText.getText().toString());

        wait(30);
        assertTrue(quiz.binding.actionButton.isEnabled());
        // The backend's wait, on the real clock, has passed too.
        run.backend.accounts.get("ann@example.com").nextTry.clear();
        quiz.binding.answer.setText("1000");
        quiz.binding.actionButton.performClick();
        run.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+0 coins, the answer was "));
        assertEquals(105, balance());
        assertEquals("3", quiz.binding.countText.getText().toString());
    }
}
