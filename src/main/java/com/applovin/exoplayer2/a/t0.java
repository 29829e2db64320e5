/*
 * Starts a Google Play Billing purchase flow once a SKU-details query answers, and separately
 * relays a player event to a listener. The constructor keeps two untyped objects whose meaning
 * depends on the entry point: a() reads them as the PaymentActivity and the SKU name, and invoke()
 * reads them as the a and an values for a.M. In a(), the first returned SkuDetails becomes the
 * flow parameters and the activity's billing client is checked for each requested feature. A
 * request Bundle is then built and sent through billingClient.n with a 5000 ms limit, and the
 * returned PendingIntent is opened in ProxyBillingActivity. Each failed check passes a preset t
 * result to billingClient.k and stops, while lookup failures show a Toast instead.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.internal.play_billing.i;
import com.google.android.gms.internal.play_billing.r;
import com.google.android.gms.internal.play_billing.t;
import com.branefen.stjob.activities.PaymentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Shared callback: launches the billing flow after PaymentActivity's SKU lookup and dispatches a listener event.
public final class t0 implements p.b, k {

    /**
     * Cast to PaymentActivity in a() and to a in invoke(); the caller must supply the type that
     * matches the entry point it triggers, or the cast throws ClassCastException.
     */
    public final Object c_3;
    /**
     * Cast to String in a(), where it is used only in the not-found Toast, and to an in invoke().
     */
    public final Object d;

    /**
     * Goes on to launch only when billingResult.a_5 is 0 and the list holds at least one entry. A
     * null or empty list shows a Toast naming the SKU, and any other code shows a Toast with
     * billingResult.b. It returns as soon as the buy activity is started and does not wait for the
     * purchase outcome.
     */
    public final void a(e billingResult, List list) {
        PaymentActivity activity = (PaymentActivity) this.c_3;
        String skuName = (String) this.d;

        if (billingResult.a_5 == 0) {
            if (list != null && list.size() > 0) {

                // Only the first entry is used: if the query returns three SKUs, the other two are
                // ignored and the flow covers list.get(0) alone.
                SkuDetails skuDetails = (SkuDetails) list.get(0);
                ArrayList skuDetailsList = new ArrayList();
                skuDetailsList.add(skuDetails);

                boolean hasDetails = !skuDetailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                // A null first entry in the returned list is rejected here with
                // IllegalArgumentException instead of failing later on a null dereference.
                if (skuDetailsList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // Every SKU must share the first one's a() type and its b() value, but any pair
                // where either side is play_pass_subs is exempt; for example, types subs and inapp
                // throw, while subs and play_pass_subs pass.
                if (skuDetailsList.size() > 1) {
                    SkuDetails firstSku = (SkuDetails) skuDetailsList.get(0);
                    String firstType = firstSku.a();
                    int size = skuDetailsList.size();
                    for (int index = 0; index < size; index++) {
                        SkuDetails other = (SkuDetails) skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstType.equals(other.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = firstSku.b();
                    int packageCheckSize = skuDetailsList.size();
                    for (int index = 0; index < packageCheckSize; index++) {
                        SkuDetails other = (SkuDetails) skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstPackage.equals(other.b())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                d flowParams = new d();
                // flowParams.a becomes true whenever the first SKU's b() is non-empty, and that
                // alone makes the extra-params check below require billingClient.j even though the
                // account and profile ids stay null.
                flowParams.a = hasDetails && !((SkuDetails) skuDetailsList.get(0)).b().isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                // TextUtils.isEmpty(null) is true, so both flags are false here and the old-SKU
                // versus external-id conflict cannot be raised for this flow.
                boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // A zero proration value keeps the prorationMode key out of the Bundle and does
                // not by itself count as an extra parameter in the support check.
                d.b updateParams = new d.b();
                updateParams.a = null;
                updateParams.b = 0;
                flowParams.d = updateParams;
                // flowParams.f holds its own copy of the validated list, which is copied again
                // into selectedSkus before the request is built.
                flowParams.f = new ArrayList(skuDetailsList);
                flowParams.g = false;
                flowParams.e = com.google.android.gms.internal.play_billing.b.g;

                com.android.billingclient.api.b billingClient = activity.billingClient;
                Activity hostActivity = activity.activity;
                // When billingClient.i() is false, t.i goes to billingClient.k and nothing else in
                // the flow runs.
                if (!billingClient.i()) {
                    billingClient.k(com.android.billingclient.api.t.i);
                } else {
                    ArrayList selectedSkus = new ArrayList();
                    selectedSkus.addAll(flowParams.f);
                    t productParams = flowParams.e;
                    Iterator skuIterator = selectedSkus.iterator();
                    // The first SkuDetails and the first productParams entry are both read up
                    // front. productId then comes from optString on the SKU's JSON, so a missing
                    // productId key yields an empty string rather than null.
                    SkuDetails firstDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                    r paramsIterator = (r) productParams.listIterator(0);
                    d.a firstProductParams = (d.a) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                    if (firstDetails == null) {
                        Objects.requireNonNull(firstProductParams);
                        throw null;
                    }

                    String productId = firstDetails.b.optString("productId");
                    String skuType = firstDetails.a();

                    // The feature checks run in a fixed order and only the first failure is
                    // reported. For example, a subs SKU on a client with h false gets t.k even if
                    // the extra-params check would also fail. Multi-item purchases need o, and a
                    // non-empty productParams needs p.
                    if (skuType.equals("subs") && !billingClient.h) {
                        i.f("BillingClient", "Current client doesn't support subscriptions.");
                        billingClient.k(com.android.billingclient.api.t.k);
                    } else if (!(flowParams.b == null && flowParams.c == null && flowParams.d.b == 0
                            && !flowParams.a && !flowParams.g) && !billingClient.j) {
                        i.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                        billingClient.k(com.android.billingclient.api.t.f);
                    } else if (selectedSkus.size() > 1 && !billingClient.o) {
                        i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        billingClient.k(com.android.billingclient.api.t.l);
                    } else if (!productParams.isEmpty() && !billingClient.p) {
                        i.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        billingClient.k(com.android.billingclient.api.t.n);
                    } else {
                        Future future;
                        // With j true, the full request Bundle goes into an l task with the chosen
                        // API version; otherwise an m task carries only productId and skuType, and
                        // the Bundle flags below are never consulted.
                        if (billingClient.j) {
                            boolean pendingPurchasesSupported = billingClient.k;
                            boolean pendingPurchasesEnabled = billingClient.q;
                            boolean alternativeBillingEnabled = billingClient.r;
                            String libraryVersion = billingClient.b;
                            Bundle params = new Bundle();

                            // The library version is always sent, and every other key is added
                            // only when its value is set, so a default flow sends little beyond
                            // the version, the SKU lists and the package name.
                            params.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.d.b;
                            if (prorationMode != 0) {
                                params.putInt("prorationMode", prorationMode);
                            }

                            if (!TextUtils.isEmpty(flowParams.b)) {
                                params.putString("accountId", flowParams.b);
                            }

                            if (!TextUtils.isEmpty(flowParams.c)) {
                                params.putString("obfuscatedProfileId", flowParams.c);
                            }

                            if (flowParams.g) {
                                params.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                params.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }

                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                params.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                params.putString("oldSkuPurchaseId", null);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                params.putString("originalExternalTransactionId", null);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                params.putString("paymentsPurchaseParams", null);
                            }

                            // enablePendingPurchases is sent only when k and q are both true on
                            // the client.
                            if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                params.putBoolean("enablePendingPurchases", true);
                            }

                            if (alternativeBillingEnabled) {
                                params.putBoolean("enableAlternativeBilling", true);
                            }

                            // The per-SKU lists are filled in step, one slot per SKU, so index n
                            // of each list describes the same SKU. A list is attached only if some
                            // slot holds a non-empty or non-zero value. For example, offer ids x
                            // and empty give SKU_OFFER_ID_LIST [x, empty], which keeps positions
                            // aligned. skuDetailsTokens keeps only non-empty tokens and so can be
                            // shorter.
                            if (!selectedSkus.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocids = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocid = false;
                                for (SkuDetails details : (ArrayList<SkuDetails>) selectedSkus) {
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                    }

                                    // If the camelCase offerIdToken key is missing or empty, the
                                    // snake_case offer_id_token key is tried instead.
                                    String offerIdToken = details.b.optString("offerIdToken");
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = details.b.optString("offer_id_token");
                                    }

                                    String offerId = details.b.optString("offer_id");
                                    // optInt yields 0 for a missing offer_type, and 0 counts as
                                    // unset, so SKU_OFFER_TYPE_LIST is sent only if some SKU has a
                                    // non-zero type.
                                    int offerType = details.b.optInt("offer_type");
                                    String serializedDocid = details.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(offerType);
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                    serializedDocids.add(serializedDocid);
                                }

                                if (!skuDetailsTokens.isEmpty()) {
                                    params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }

                                if (hasOfferIdToken) {
                                    params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }

                                if (hasOfferId) {
                                    params.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }

                                if (hasOfferType) {
                                    params.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }

                                if (hasSerializedDocid) {
                                    params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                }

                                // The first SKU travels separately as productId, so only entries
                                // from index 1 onward go into additionalSkus, with their types at
                                // the same positions in additionalSkuTypes.
                                if (selectedSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(selectedSkus.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(selectedSkus.size() - 1);
                                    for (int index = 1; index < selectedSkus.size(); index++) {
                                        additionalSkus.add(((SkuDetails) selectedSkus.get(index)).b.optString("productId"));
                                        additionalSkuTypes.add(((SkuDetails) selectedSkus.get(index)).a());
                                    }

                                    params.putStringArrayList("additionalSkus", additionalSkus);
                                    params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocids = new ArrayList<>();
                                if (productParams.size() > 0) {
                                    Objects.requireNonNull((d.a) productParams.get(0));
                                    throw null;
                                }

                                params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }

                                if (!serializedDocids.isEmpty()) {
                                    params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                }

                                if (!additionalSkus.isEmpty()) {
                                    params.putStringArrayList("additionalSkus", additionalSkus);
                                    params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }

                            // Offer-id tokens need billingClient.m; without it, t.m is passed to
                            // billingClient.k and the request is never sent.
                            if (params.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                billingClient.k(com.android.billingclient.api.t.m);
                                return;
                            }

                            boolean hasPackageName;
                            // A non-empty b() on the first SKU is sent as skuPackageName and sets
                            // hasPackageName, which API version 15 depends on.
                            if (!TextUtils.isEmpty(firstDetails.b())) {
                                params.putString("skuPackageName", firstDetails.b());
                                hasPackageName = true;
                            } else {
                                if (firstProductParams != null) {
                                    throw null;
                                }
                                hasPackageName = false;
                            }

                            if (!TextUtils.isEmpty(null)) {
                                params.putString("accountName", null);
                            }

                            // If the host activity's intent names a package in PROXY_PACKAGE, that
                            // package is forwarded with its versionName from the package manager
                            // of billingClient.e. A package that is not installed gets the text
                            // package not found instead of failing the flow.
                            Intent hostIntent = hostActivity.getIntent();
                            if (hostIntent == null) {
                                i.f("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(hostIntent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = hostIntent.getStringExtra("PROXY_PACKAGE");
                                params.putString("proxyPackage", proxyPackage);

                                try {
                                    params.putString("proxyPackageVersion",
                                            billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException ex) {
                                    params.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            // Buy-intent API version depends on the features the client supports
                            int apiVersion = billingClient.p && !productParams.isEmpty() ? 17
                                    : billingClient.n && hasPackageName ? 15
                                    : billingClient.k ? 9 : 6;

                            // Precedence example: with p false and n true, a first SKU with a
                            // non-empty b() gives 15, while an empty b() falls through to 9 if k
                            // is true, or to 6 otherwise. Both task kinds go to billingClient.n
                            // with 5000L and the executor billingClient.c.
                            future = billingClient.n(new l(billingClient, apiVersion, productId, skuType, flowParams, params),
                                    5000L, null, billingClient.c);

                        } else {
                            future = billingClient.n(new m(billingClient, productId, skuType), 5000L, null, billingClient.c);
                        }

                        try {
                            // The response is awaited for at most 5000 ms. i.a reads its code and
                            // i.d its message, and a non-zero code is wrapped in a new result that
                            // is passed to billingClient.k.
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = i.a(response, "BillingClient");
                            String debugMessage = i.d(response, "BillingClient");
                            if (responseCode != 0) {
                                i.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                e errorResult = new e();
                                errorResult.a_5 = responseCode;
                                errorResult.b = debugMessage;
                                billingClient.k(errorResult);
                                return;
                            }

                            // On success, the BUY_INTENT PendingIntent from the response is handed
                            // to ProxyBillingActivity, which is started from the host activity.
                            Intent buyIntent = new Intent(hostActivity, ProxyBillingActivity.class);

                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            hostActivity.startActivity(buyIntent);

                        } catch (TimeoutException | CancellationException ex) {
                            // Timeout or cancellation maps to t.j, and any other exception,
                            // including a failure inside the task, maps to t.i; neither is
                            // rethrown.
                            i.g("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                            billingClient.k(com.android.billingclient.api.t.j);
                            return;
                        } catch (Exception ex) {
                            i.g("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                            billingClient.k(com.android.billingclient.api.t.i);
                            return;
                        }
                    }
                }

            } else {
                Toast.makeText(activity.getApplicationContext(), "Purchase Item " + skuName + " not Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The pair is stored as given, without checks, and is only interpreted when a() or invoke()
     * runs.
     */
    public t0(Object target, Object argument) {
        this.c_3 = target;
        this.d = argument;
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m flags) {
        // Passes the stored pair, the listener cast to b, and the flags straight to a.M; nothing
        // in this class reads the flags itself.
        a.M((a) this.c_3, (an) this.d, (b) listener, flags);
    }

}
