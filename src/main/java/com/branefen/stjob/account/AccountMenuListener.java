/*
 * Dispatches clicks by action for the login, profile, main, payment, splash, feed and promote
 * screens, casting target to the type each branch needs. The payment branch launches a purchase at
 * once when billingClient.i() returns true. Otherwise it builds a new billing client and runs its
 * connection setup inline, binding to a service in com.android.vending. Each setup path that does
 * not bind reports a result to PurchaseListener, and a null activity field throws. Profile's
 * delete flow starts here: the branch fills confirmDialog and hands its buttons to
 * AccountLanguageListener and AccountToastListener.
 */
package com.branefen.stjob.account;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import com.branefen.stjob.R;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.PurchaseListener;
import com.branefen.stjob.activities.Splash;
import com.branefen.stjob.adapters.FeedAdapter;
import com.branefen.stjob.promo.Promote;

import java.util.List;

/**
 * Second multi-screen click listener; action selects the branch and target must match that branch's
 * cast.
 */
public final class AccountMenuListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final FrontLogin frontLogin = (FrontLogin)target;
                frontLogin.startActivity(new Intent(frontLogin.activity, FrontSignup.class));
                androidx.appcompat.b.d(frontLogin.activity);
                break;
            }
            case 1: {
                final Profile profile = (Profile)target;
                // The dialog is shown before its texts and listeners are set; each click assigns
                // fresh listeners, replacing any earlier ones.
                profile.confirmDialog.show();
                profile.confirmBinding.title.setText(profile.getString(R.string.are_you_sure));
                profile.confirmBinding.message.setText(profile.getString(R.string.delete_account_msg));
                profile.confirmBinding.secondaryButton.setVisibility(View.VISIBLE);
                profile.confirmBinding.secondaryButton.setText(profile.getString(R.string.no));
                profile.confirmBinding.primaryButton.setText(profile.getString(R.string.yes));
                // Yes goes to AccountLanguageListener case 1, which sends the server request; no
                // goes to AccountToastListener case 1, which only dismisses.
                profile.confirmBinding.primaryButton.setOnClickListener(new AccountLanguageListener(profile, 1));
                profile.confirmBinding.secondaryButton.setOnClickListener(new AccountToastListener(profile, 1));
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)target;
                mainActivity.startActivity(new Intent(mainActivity.activity, NotificationActivity.class));
                break;
            }
            case 3: {
                final PaymentActivity paymentActivity = (PaymentActivity)target;
                // When i() returns false, this click only sets up billing and returns without
                // buying; the user must click again to reach launchPurchase.
                if (!paymentActivity.billingClient.i()) {
                    // Creates a new billing client and connects it to the Play billing service
                    final PaymentActivity context = paymentActivity.activity;
                    // A null activity field throws before any client is made, so billingClient
                    // keeps the old instance.
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    // The new client is stored on the activity before setup, so later clicks test
                    // it instead of the old one.
                    paymentActivity.billingClient = new com.android.billingclient.api.b(true, context, paymentActivity);
                    final PurchaseListener purchaseListener = new PurchaseListener(paymentActivity);
                    final com.android.billingclient.api.b billingClient = paymentActivity.billingClient;
                    // Three checks run before any bind; each logs and passes a fixed result from t
                    // to PurchaseListener without binding.
                    if (billingClient.i()) {
                        com.google.android.gms.internal.play_billing.i.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                        purchaseListener.onBillingSetupFinished(com.android.billingclient.api.t.h);
                    }
                    else if (billingClient.a == 1) {
                        com.google.android.gms.internal.play_billing.i.f("BillingClient", "Client is already in the process of connecting to billing service.");
                        purchaseListener.onBillingSetupFinished(com.android.billingclient.api.t.c);
                    }
                    else if (billingClient.a == 3) {
                        com.google.android.gms.internal.play_billing.i.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                        purchaseListener.onBillingSetupFinished(com.android.billingclient.api.t.i);
                    }
                    else {
                        // a is set to 1 before the bind attempt and set back to 0 below if no bind
                        // happens.
                        billingClient.a = 1;
                        billingClient.d.b();
                        com.google.android.gms.internal.play_billing.i.e("BillingClient", "Starting in-app billing setup.");
                        // g wraps the client and purchaseListener and is the connection object
                        // handed to bindService below.
                        billingClient.g = new com.android.billingclient.api.s(billingClient, purchaseListener);
                        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Looks up services that answer the bind action inside that package; only
                        // the first match is used.
                        final List<ResolveInfo> queryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                            final ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                final String packageName = serviceInfo.packageName;
                                final String name = serviceInfo.name;
                                // The match is accepted only when its package is
                                // com.android.vending and it has a class name; otherwise the
                                // invalid Play Store message is logged.
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    final ComponentName component = new ComponentName(packageName, name);
                                    final Intent serviceIntent = new Intent(intent);
                                    serviceIntent.setComponent(component);
                                    // The copied intent is pinned to that component and carries b
                                    // under the key playBillingLibraryVersion.
                                    serviceIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                                    if (billingClient.e.bindService(serviceIntent, billingClient.g, 1)) {
                                        com.google.android.gms.internal.play_billing.i.e("BillingClient", "Service was bonded successfully.");
                                        // After a successful bind the method returns at once, and
                                        // no result is reported here.
                                        return;
                                    }
                                    com.google.android.gms.internal.play_billing.i.f("BillingClient", "Connection to Billing service is blocked.");
                                } else {
                                    com.google.android.gms.internal.play_billing.i.f("BillingClient", "The device doesn't have valid Play Store.");
                                }
                            }
                        }
                        // Reached when no service is found, serviceInfo is null, the package check
                        // fails or bindService returns false; a returns to 0 and PurchaseListener
                        // gets t.b.
                        billingClient.a = 0;
                        com.google.android.gms.internal.play_billing.i.e("BillingClient", "Billing service unavailable on device.");
                        purchaseListener.onBillingSetupFinished(com.android.billingclient.api.t.b);
                    }
                    // Every setup path returns here or earlier, so launchPurchase never runs on
                    // the click that rebuilds the client.
                    return;
                }
                paymentActivity.launchPurchase(paymentActivity.selectedProduct);
                break;
            }
            case 4: {
                final Splash splash = (Splash)target;
                // Dismisses the dialog, then sends the user to the home screen with a MAIN/HOME
                // intent without finishing the splash.
                splash.noInternetDialog.dismiss();
                final Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                homeIntent.setFlags(268435456);
                splash.startActivity(homeIntent);
                break;
            }
            case 5:
                final FeedAdapter.DailyOfferHolder dailyOfferHolder = (FeedAdapter.DailyOfferHolder)target;
                // Same forwarding as AccountActionListener case 5, here for the daily offer
                // holder.
                dailyOfferHolder.adapter.listener.onItemClick(view, dailyOfferHolder.getAdapterPosition());
                break;
            // Any action other than 0 to 5 is treated as the Promote screen.
            default: {
                final Promote promote = (Promote)target;
                // FaqActivity gets the type "promote"; AccountToastListener case 3 opens the same
                // screen with "coinstore".
                promote.startActivity(new Intent(promote.activity, FaqActivity.class).putExtra("type", "promote"));
                androidx.appcompat.b.c(promote.activity);
                break;
            }
        }
    }

    public AccountMenuListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }
}
