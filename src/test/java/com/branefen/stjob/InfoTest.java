/*
 * Drives the invite, about, FAQ and support screens through an AppRun harness whose in-memory
 * backend is seeded in setUp, then checks what each screen shows and which intents its buttons
 * start. Every test starts from the home screen returned by annAtHome and opens a screen by
 * tapping or by an explicit intent. Buttons are clicked directly, and run.settle() hands back the
 * intent a click started, so link and share targets can be compared as strings. tearDown stops the
 * harness after each test.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.Responsemodel.SupportTicket;


import com.branefen.stjob.account.InviteActivity;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.support.SupportActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Invite friends, About, FAQ and Support, reached from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    private AppRun run;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Two FAQ entries of different types make the FAQ screen's type filter visible: opened
        // from the invite screen, only the invite entry is listed.
        run.backend.faq.add(Map.of("type", "invite", "question", "How do I invite?", "answer", "Share your code"));
        run.backend.faq.add(Map.of("type", "account", "question", "How do I log out?", "answer", "In your profile"));
        // The argument is the starting balance, here 0, which none of these screens spend.
        main = run.annAtHome(0);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void inviteCopiesAndSharesTheCodeAndOpensItsFaq() throws Exception {
        InviteActivity invite = (InviteActivity) run.open(new Intent(main, InviteActivity.class));
        invite.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the referral code alone on the clipboard, as the first item of the
        // primary clip.
        assertEquals("REF1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invite.findViewById(R.id.share).performClick();
        // The share is wrapped in a chooser, so the text is read from the inner intent under
        // EXTRA_INTENT; the message ends with a store link built from the app's own package name.
        Intent share = run.settle().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Earn coins with simple tasks.\nUse my referral code REF1001 on signup.\n\n"
                + "Download link: https://play.google.com/store/apps/details?id=" + invite.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        FaqActivity faq = (FaqActivity) run.tap(invite.findViewById(R.id.help));
        // Each entry gives two rows, the question then the answer with a pointer prefix; the
        // account entry is left out because its type differs.
        assertEquals(List.of("How do I invite?", "👉🏻 Share your code"), AppRun.rows(faq.findViewById(R.id.recyclerView)));
        invite.findViewById(R.id.back).performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void aboutOpensTheWebsiteTermsAndPrivacyLinks() throws Exception {
        AboutusActivity about = (AboutusActivity) run.tap(main.binding.navAbout);
        about.findViewById(R.id.website).performClick();
        assertEquals("https://www.example.com/", run.settle().getDataString());
        about.findViewById(R.id.terms).performClick();
        assertEquals("https://www.example.com/terms", run.settle().getDataString());
        about.findViewById(R.id.privacy).performClick();
        assertEquals("https://www.example.com/privacy", run.settle().getDataString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void faqTopicWithoutEntriesSaysSo() throws Exception {
        // No seeded entry has the promote type, so the adapter holds nothing and the empty view
        // shows in its place.
        FaqActivity faq = (FaqActivity) run.open(new Intent(main, FaqActivity.class).putExtra("type", "promote"));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.empty).getVisibility());
        assertEquals(0, faq.adapter.getItemCount());
    }

    @Test
    public void supportChecksTheRequestThenListsTheSentTicket() throws Exception {
        SupportActivity support = (SupportActivity) run.tap(main.binding.navContact);
        support.findViewById(R.id.contact).performClick();
        assertTrue(support.contactDialog.isShowing());
        assertEquals(List.of("Submit", "Cancel"), AppRun.texts(support.contactBinding.root));
        support.contactBinding.email.setText("ann@example.com");
        support.contactBinding.sendButton.performClick();
        // With only the e-mail filled, the empty subject and message give the generic fill-details
        // toast.
        assertEquals(support.getString(R.string.please_fill_details), ShadowToast.getTextOfLatestToast());

        // All three fields are now filled, but an address with no domain suffix fails the stricter
        // check with its own toast, and the dialog stays open so the inputs are kept.
        support.contactBinding.email.setText("ann@example");
        support.contactBinding.subject.setText("Coins");
        support.contactBinding.message.setText("My coins are missing");
        run.tap(support.contactBinding.sendButton);
        assertEquals("Enter a valid e-mail, a subject and a message", ShadowToast.getTextOfLatestToast());
        assertTrue(support.contactDialog.isShowing());

        support.contactBinding.email.setText("ann@example.com");
        run.tap(support.contactBinding.sendButton);
        // A valid request closes the dialog, and the list shows the new ticket: subject, message,
        // today's creation date, ticket number 1 from the backend, and its in-progress status.
        assertFalse(support.contactDialog.isShowing());
        assertEquals(List.of("Coins", "My coins are missing", "Created: " + java.time.LocalDate.now(), "Ticket: 1", "In progress"),
                AppRun.rows(support.findViewById(R.id.recyclerView)));
        // An in-progress ticket bound into a closed one's row loses the closed colour.
        RecyclerView list = support.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        TextView status = row.itemView.findViewById(R.id.status);
        // A closed ticket (status 2) is appended so the same holder can be bound at position 1,
        // giving green, and then at position 0; the second bind must replace the colour the first
        // one set.
        support.tickets.add(new Gson().fromJson("{\"title\":\"Old\",\"status\":2}", SupportTicket.class));
        support.adapter.onBindViewHolder(row, 1);
        assertEquals(support.getColor(R.color.green), status.getCurrentTextColor());
        support.adapter.onBindViewHolder(row, 0);
        assertEquals(support.getColor(R.color.text), status.getCurrentTextColor());
    }
}
