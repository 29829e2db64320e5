/*
 * Launches the app cold through AppRun and checks where start-up lands under three conditions:
 * normal served settings, no active network, and a settings notice. The first test also prints the
 * final screen's class and visible texts and saves a screenshot, which is why native graphics mode
 * is on.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.branefen.stjob.account.LoginMainActivity;
import com.branefen.stjob.activities.Splash;
import com.branefen.stjob.utils.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, and the README's start command: it prints the screen the app settles on and
 * saves its screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void startLandsOnWelcomeScreenWithServedSettings() throws Exception {
        // A served banner type, read back from App.config after start-up, shows the settings were
        // fetched and applied.
        run.backend.settings.put("banner_type", "fb");
        run.launch();
        System.out.println("Screen: " + run.screen.getClass().getSimpleName() + " " + run.visibleTexts());
        System.out.println("Screenshot: " + run.screenshot(run.screen.getClass().getSimpleName()));
        assertTrue(run.screen instanceof LoginMainActivity);
        assertEquals("fb", App.config.getBannerType());
        // The support URL from the served settings is kept in preferences.
        assertEquals("https://support.example.com/", App.prefs.getString("SUPPORT_URL"));
        // The check leaves the key as it came, since b.f decodes nothing.
        assertTrue(AdConfig.serverKey.length() > 0);
    }

    @Test
    public void withoutNetworkTheNoInternetDialogShowsAndRetryGoesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before clearing so it can be put back for the retry.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        run.launch();
        Splash splash = (Splash) run.screen;
        assertTrue(splash.noInternetDialog.isShowing());
        assertTrue(run.visibleTexts().contains(context.getString(R.string.no_internet)));
        run.tap(splash.noInternetDialog.findViewById(R.id.positive));
        // Retrying while still offline leaves the dialog up.
        assertTrue(splash.noInternetDialog.isShowing());

        shadowOf(manager).setActiveNetworkInfo(network);
        run.tap(splash.noInternetDialog.findViewById(R.id.positive));
        // With the network back, retry carries start-up on to the welcome screen.
        assertTrue(run.screen instanceof LoginMainActivity);
    }

    @Test
    public void aNoticeFromTheSettingsShowsBeforeTheWelcomeScreen() throws Exception {
        run.backend.settings.put("notice", "Maintenance tonight");
        run.launch();
        Splash splash = (Splash) run.screen;
        // A non-empty notice setting makes the splash show it in the info dialog, and start-up
        // waits for its button.
        assertTrue(splash.infoDialog.isShowing());
        assertTrue(run.visibleTexts().contains("Maintenance tonight"));
        run.tap(splash.infoDialog.findViewById(R.id.positive));
        assertTrue(run.screen instanceof LoginMainActivity);
        // The notice path still applies the served login link.
        assertEquals("https://www.example.com/help", AdConfig.LOGIN_LINK_URL);
    }
}
