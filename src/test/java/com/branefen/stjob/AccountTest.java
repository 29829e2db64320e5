/*
 * Drives the account screens through AppRun, which launches the app against a local BackendServer
 * and follows each activity the app starts. run.screen is the activity the app settled on. setUp
 * registers Ann before every test. Tests reach a screen either by tapping from the launcher
 * (loginScreen) or by logging in first (profileOfAnn). They then type into view bindings and check
 * dialogs, toasts, App.prefs and the backend's accounts, otps and balances. failRequests and
 * backToBackend switch the base URL to a server that answers HTTP 500 and back again, so failure
 * paths can be tested mid-flow.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.branefen.stjob.account.ForgotPassword;
import com.branefen.stjob.account.FrontLogin;
import com.branefen.stjob.account.FrontSignup;
import com.branefen.stjob.account.LoginMainActivity;
import com.branefen.stjob.account.Profile;
import com.branefen.stjob.account.ReferBonusActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Sign up, log in, forgot password, profile and the referral bonus, from the start screens,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Fresh for each test. tearDown stops its backend and any failing server that was started.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Registered straight on the backend rather than through the sign-up screen, so each test
        // starts with one account to log in with.
        run.backend.signup(Map.of("name", "Ann", "email", "ann@example.com", "password", "secret1"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * launch opens the welcome screen. Tapping its login button opens FrontLogin, which tap
     * returns because that is where the app settled.
     */
    private FrontLogin loginScreen() throws Exception {
        run.launch();
        return (FrontLogin) run.tap(run.screen.findViewById(R.id.login));
    }

    /**
     * Reads from the most recently created dialog, which is the result dialog opened by the last
     * tap.
     */
    private static TextView dialogText(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void logInOpensHomeWithTheSession() throws Exception {
        run.logIn("ann@example.com", "secret1");
        assertTrue(run.screen instanceof MainActivity);
        // The session holds the id "1" the backend gave Ann, plus the name from the login reply.
        assertEquals("1", App.prefs.getUserId());
        assertEquals("Ann", App.userInfo.getName());
    }

    @Test
    public void logInChecksItsFieldsAndThePassword() throws Exception {
        FrontLogin login = loginScreen();
        // With both fields empty, the e-mail is flagged as required and the empty password as
        // invalid.
        run.tap(login.binding.login);
        assertEquals(login.getString(R.string.error_field_required), login.binding.email.getError().toString());
        assertEquals(login.getString(R.string.error_invalid_password), login.binding.password.getError().toString());
        login.binding.email.setText("not-an-email");
        // Text without an e-mail shape gets the invalid-email error instead of the required-field
        // error.
        run.tap(login.binding.login);
        assertEquals(login.getString(R.string.error_invalid_email), login.binding.email.getError().toString());

        login.binding.email.setText("ann@example.com");
        login.binding.password.setText("wrong");
        run.tap(login.binding.login);
        // A rejected login starts no activity, so tap leaves the app on the login screen, with the
        // backend's message shown in its dialog.
        assertTrue(run.screen instanceof FrontLogin);
        assertEquals("Wrong e-mail or password", login.dialogBinding.messageView.getText().toString());
        assertTrue(login.dialog.isShowing());
        login.dialogBinding.positiveButton.performClick();
        assertFalse(login.dialog.isShowing());
        // No session was stored, so the user id reads as the empty string.
        assertEquals("", App.prefs.getUserId());
    }

    @Test
    public void signUpOpensHomeAndARepeatedEmailOffersRetry() throws Exception {
        FrontSignup signup = (FrontSignup) run.tap(loginScreen().binding.signup);
        signup.binding.name.setText("Bob");
        signup.binding.email.setText("ann@example.com");
        signup.binding.password.setText("pw");
        // Ann's e-mail is already registered, so the backend refuses it and the screen shows a
        // dialog offering a retry.
        run.tap(signup.binding.signup);
        assertTrue(signup.alertDialog.isShowing());
        assertEquals("This e-mail is already registered", signup.alertBinding.messageView.getText().toString());

        signup.binding.email.setText("bob.silva@mail.example.co.uk");
        // The retry button resubmits with the corrected e-mail, and that path sets isRetry.
        run.tap(signup.alertBinding.positiveButton);
        assertTrue(signup.isRetry);
        assertTrue(run.screen instanceof MainActivity);
        assertEquals("Bob", run.backend.accounts.get("bob.silva@mail.example.co.uk").name);
        // Ending the session lets the next login go through the welcome screen, which proves the
        // new account's password works.
        App.prefs.logout();
        assertTrue(run.logIn("bob.silva@mail.example.co.uk", "pw") instanceof MainActivity);
    }

    @Test
    public void forgotPasswordSetsANewPasswordAfterTheOtp() throws Exception {
        ForgotPassword forgot = (ForgotPassword) run.tap(loginScreen().binding.forgot);
        forgot.binding.etEmail.setText("ann@example.com");
        // An HTTP error is a failure to try again, not a crash.
        run.failRequests();
        // While the 500 server answers, the screen stays in e-mail mode and shows the try-again
        // toast.
        run.tap(forgot.binding.btnSubmit);
        assertFalse(forgot.verifyOtpMode);
        assertEquals(forgot.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        // Once the base URL points at BackendServer again, the same tap sends the OTP and locks
        // the e-mail field.
        run.backToBackend();
        run.tap(forgot.binding.btnSubmit);
        assertTrue(forgot.verifyOtpMode);
        assertFalse(forgot.binding.etEmail.isEnabled());

        // The OTP is read from the backend's record so the test can type it. Appending 9 turns it
        // into a wrong code.
        String otp = run.backend.otps.get("ann@example.com");
        forgot.binding.etOtp.setText(otp + "9");
        run.tap(forgot.binding.btnSubmit);
        assertFalse(forgot.updatePasswordMode);
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());

        // The correct OTP switches the screen to password mode and reveals the new-password field.
        forgot.binding.etOtp.setText(otp);
        run.tap(forgot.binding.btnSubmit);
        assertTrue(forgot.updatePasswordMode);
        assertEquals(View.VISIBLE, forgot.binding.etPassword.getVisibility());

        forgot.binding.etPassword.setText("newpass");
        run.failRequests();
        // At this step a failure shows in a dialog rather than a toast, so dialogText reads it.
        run.tap(forgot.binding.btnSubmit);
        assertEquals(forgot.getString(R.string.try_again_later), dialogText(R.id.msg).getText().toString());
        run.backToBackend();
        run.tap(forgot.binding.btnSubmit);
        assertEquals("Password updated", dialogText(R.id.msg).getText().toString());
        // The new password is checked on the backend directly: the string form of the login reply
        // contains 201.
        assertTrue(run.backend.login(Map.of("email", "ann@example.com", "password", "newpass")).toString().contains("201"));
    }

    /**
     * Profile is opened by intent from the home screen rather than through its menu.
     */
    private Profile profileOfAnn() throws Exception {
        run.logIn("ann@example.com", "secret1");
        return (Profile) run.open(new android.content.Intent(run.screen, Profile.class));
    }

    @Test
    public void logOutAsksThenEndsTheSession() throws Exception {
        Profile profile = profileOfAnn();
        run.tap(profile.binding.logout);
        assertTrue(profile.dialog.isShowing());
        assertEquals("Yes", profile.dialogBinding.btnYes.getText().toString());
        // Confirming the logout lands on LoginMainActivity and clears the session id, while the
        // account stays on the backend.
        run.tap(profile.dialogBinding.btnYes);
        assertTrue(run.screen instanceof LoginMainActivity);
        assertEquals("", App.prefs.getUserId());
        assertTrue(run.backend.accounts.containsKey("ann@example.com"));
    }

    @Test
    public void deleteAccountAsksThenRemovesIt() throws Exception {
        Profile profile = profileOfAnn();
        run.tap(profile.binding.delete);
        // The secondary button cancels: the dialog closes and the account is kept.
        run.tap(profile.confirmBinding.secondaryButton);
        assertFalse(profile.confirmDialog.isShowing());
        assertTrue(run.backend.accounts.containsKey("ann@example.com"));

        // An HTTP error keeps the account and the session.
        run.tap(profile.binding.delete);
        run.failRequests();
        // failRequests is switched on after the dialog opens, so only the delete call itself
        // reaches the 500 server.
        run.tap(profile.confirmBinding.primaryButton);
        assertEquals(profile.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        assertEquals("1", App.prefs.getUserId());
        run.backToBackend();
        run.tap(profile.binding.delete);
        // With the backend restored, confirming removes the account and ends the session.
        run.tap(profile.confirmBinding.primaryButton);
        assertTrue(run.screen instanceof LoginMainActivity);
        assertFalse(run.backend.accounts.containsKey("ann@example.com"));
        assertEquals("", App.prefs.getUserId());
    }

    @Test
    public void emailOtpThenReferralCodeCreditsTheBonusOnce() throws Exception {
        // Cy is a second account whose referral code Ann enters later.
        run.backend.signup(Map.of("name", "Cy", "email", "cy@example.com", "password", "pw"));
        run.logIn("ann@example.com", "secret1");
        ReferBonusActivity refer = (ReferBonusActivity) run.open(new android.content.Intent(run.screen, ReferBonusActivity.class));
        // The referral screen prefills the e-mail of the logged-in user.
        assertEquals("ann@example.com", refer.binding.etEmail.getText().toString());
        run.tap(refer.binding.btnSubmit);
        assertTrue(refer.codeSent);
        assertEquals(View.VISIBLE, refer.binding.layoutOtp.getVisibility());
        // The dialog from sending the code is dismissed so it does not cover the OTP step.
        refer.resultDialog.dismiss();

        refer.binding.etOtp.setText(run.backend.otps.get("ann@example.com") + "9");
        run.tap(refer.binding.btnSubmit);
        // A wrong OTP leaves the verified section hidden.
        assertEquals(View.GONE, refer.binding.layoutVerified.getVisibility());
        refer.binding.etOtp.setText(run.backend.otps.get("ann@example.com"));
        run.tap(refer.binding.btnSubmit);
        assertEquals(View.VISIBLE, refer.binding.layoutVerified.getVisibility());
        // Verification is stored in prefs as the string "true".
        assertEquals("true", App.prefs.getString("EMAIL_VERIFIED"));

        refer.binding.referCode.setText(run.backend.accounts.get("cy@example.com").referCode);
        run.tap(refer.binding.btnRefer);
        // Using Cy's code credits 50 coins to both Ann and Cy.
        assertEquals(50, run.backend.accounts.get("ann@example.com").balance);
        assertEquals(50, run.backend.accounts.get("cy@example.com").balance);
        assertEquals("You got 50 coins", dialogText(R.id.msg).getText().toString());
        run.tap(refer.resultDialog.findViewById(R.id.positive));
        assertFalse(refer.resultDialog.isShowing());

        // A second use is refused and Ann's balance stays at 50, so the bonus is credited only
        // once.
        run.tap(refer.binding.btnRefer);
        assertEquals("A referral code was already used", dialogText(R.id.msg).getText().toString());
        assertEquals(50, run.backend.accounts.get("ann@example.com").balance);
    }
}
