/*
 * Exercises the coin store and the three payment routes in PaymentActivity: Play billing, a UPI
 * app, and bank transfer details with a messaging link. setUp seeds one 100-coin pack priced at 99
 * rupees, starts the home user with 10 coins, and reaches the store through Promote; payment()
 * opens the payment screen from that pack's Buy button. Crediting is checked in prefs and in the
 * backend account, and the billing test replays a purchase to show that a token is credited once.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b;
import com.android.billingclient.api.t;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.promo.Promote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The coin store and its payments: Play billing (unpaid unless the test sells a product), UPI and
 * bank transfer by WhatsApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private AppRun run;
    private StoreList store;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.backend.products.add(Map.of("id", "7", "title", "Pack of 100", "productID", "coins_100", "coin", "100", "amount", "1.5",
                "inr_amount", "99"));
        Promote promote = (Promote) run.tap(run.annAtHome(10).binding.navPromote);
        store = (StoreList) run.tap(promote.findViewById(R.id.coinStore));
    }

    @After
    public void tearDown() {
        // Cleared so an entry put in by one test is not seen by the next.
        b.store.clear();
        run.stop();
    }

    private PaymentActivity payment() throws Exception {
        return (PaymentActivity) run.tap(AppRun.rowsAndFirst(store.findViewById(R.id.recyclerView)).findViewById(R.id.buy));
    }

    @Test
    public void storeListsPacksInRupeesAndBuyOpensTheirPayment() throws Exception {
        // The price is inr_amount with a rupee sign, not the 1.5 amount, and the coin count has a
        // leading space.
        assertEquals(List.of("Pack of 100", " 100", "₹99", "Buy"), AppRun.rows(store.findViewById(R.id.recyclerView)));
        assertEquals(FaqActivity.class, run.tap(store.findViewById(R.id.faq)).getClass());
        assertEquals("coinstore", run.screen.getIntent().getStringExtra("type"));
        PaymentActivity payment = payment();
        // The pack's productID, not its id 7, reaches the payment screen.
        assertEquals("coins_100", payment.productId);
        assertEquals("100 coins", ((android.widget.TextView) payment.findViewById(R.id.coin)).getText().toString());
        store.findViewById(R.id.back).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void playBillingIsUnavailableUnlessTheStoreSellsThePack() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.playBilling).performClick();
        // With no billing service resolvable on the device, billing fails to connect and the
        // balance stays at 10.
        assertEquals("Error Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, App.prefs.getBalance());

        // The test's own store: Play's billing service is installed and sells the pack.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.android.vending";
        service.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Making the bind intent resolve to a service and bindService succeed lets billing
        // connect.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name), new Binder());
        // The pack's details are put in as JSON keyed by its product id.
        b.store.put("coins_100", "{\"productId\":\"coins_100\",\"type\":\"inapp\"}");
        run.tap(payment.findViewById(R.id.playBilling));
        run.settle();
        assertEquals("100 coins were added", payment.infoBinding.message.getText().toString());
        // 10 plus the pack's 100 coins gives 110.
        assertEquals(110, run.backend.accounts.get("ann@example.com").balance);
        assertEquals(110, App.prefs.getBalance());

        // The same purchase reported again is not credited twice.
        String token = run.backend.credited.iterator().next().substring("purchase ".length());
        // The backend records each credited purchase as an entry prefixed by 'purchase ', so
        // stripping the prefix yields the token; replaying that token is refused and the balance
        // stays 110.
        payment.onPurchasesUpdated(t.h, List.of(new Purchase("coins_100", token)));
        run.settle();
        assertEquals("This payment was already credited", payment.infoBinding.message.getText().toString());
        assertEquals(110, run.backend.accounts.get("ann@example.com").balance);
    }

    @Test
    public void upiResultIsCreditedOnSuccessOnly() throws Exception {
        // A UPI app is installed: it opens upi: links.
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        IntentFilter upiLinks = new IntentFilter(Intent.ACTION_VIEW);
        upiLinks.addCategory(Intent.CATEGORY_DEFAULT);
        upiLinks.addDataScheme("upi");
        // Registering an activity with a VIEW filter for the upi scheme gives the UPI button an
        // app to open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, upiLinks);
        PaymentActivity payment = payment();
        payment.findViewById(R.id.upi).performClick();
        run.settle();
        ShadowActivity.IntentForResult pay = shadowOf(payment).getNextStartedActivityForResult();
        // The UPI request is started for a result with request code 2, wrapped in a chooser.
        assertEquals(2, pay.requestCode);
        Intent upi = pay.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(upi.getDataString().startsWith("upi://pay?pa=stjob%40upi&pn=StJob&tr="));
        // The pack's 99 rupees are written with two decimals and the INR currency code.
        assertTrue(upi.getDataString().endsWith("&am=99.00&cu=INR"));

        // A reply with Status=FAILURE credits nothing; the same request then answering SUCCESS
        // credits the pack once.
        shadowOf(payment).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=9&Status=FAILURE"));
        run.settle();
        assertEquals("The UPI payment failed", payment.infoBinding.message.getText().toString());
        shadowOf(payment).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=9&Status=SUCCESS"));
        run.settle();
        assertEquals("100 coins were added", payment.infoBinding.message.getText().toString());
        assertEquals(110, run.backend.accounts.get("ann@example.com").balance);
    }

    @Test
    public void bankTransferShowsTheDetailsAndOpensWhatsApp() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.bankTransfer).performClick();
        assertTrue(payment.infoDialog.isShowing());
        assertEquals("Bank: Example Bank\nAccount: 000123456789", payment.infoBinding.message.getText().toString());
        payment.infoBinding.secondaryButton.performClick();
        // The secondary button opens a messaging link with a fixed phone number and a URL-encoded
        // message.
        assertEquals("https://api.whatsapp.com/send/?phone=910000000000&text=I%20want%20to%20purchase%20coin&app_absent=0/",
                run.settle().getDataString());
        payment.findViewById(R.id.bankTransfer).performClick();
        // The primary button only closes the dialog.
        payment.infoBinding.primaryButton.performClick();
        assertFalse(payment.infoDialog.isShowing());
    }
}
