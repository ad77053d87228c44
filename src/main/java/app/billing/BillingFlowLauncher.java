/*
 * Starts a Google Play purchase for one product. From the outcome of a SKU-details query it picks
 * the entry whose productId matches the configured product, checks it, and builds a
 * BillingFlowParams. It then drives BillingClientImpl directly: client capability checks come
 * first and map to fixed BillingResults values; otherwise a request Bundle is built, a callable
 * runs with a 5-second wait, and the returned BUY_INTENT is handed to ProxyBillingActivity.
 * Failure results are posted to the client's handler c, since the method returns nothing.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import billing.BillingResults;

import playbilling.BillingLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jallanor.fldr.proVersion.ProVersionActivity;

public final class BillingFlowLauncher {
    public final Activity activity;
    public final BillingManager billingHelper;
    /**
     * The product to buy; only its productId is used, compared against each query entry.
     */
    public final ProductType product;

    public BillingFlowLauncher(ProductType product, BillingManager2 billingHelper, ProVersionActivity proVersionActivity) {
        this.product = product;
        this.billingHelper = billingHelper;
        // The activity is used twice: its own intent is read for a PROXY_PACKAGE extra, and it
        // starts ProxyBillingActivity.
        this.activity = proVersionActivity;
    }

    /**
     * Receives the result and details list of a SKU query. The call does nothing when the response
     * code is non-zero, the list is null, no entry matches, or the manager's billingClient is
     * null. Each matching entry launches its own flow, so duplicate productIds in the list would
     * launch more than once.
     */
    public final void launchBillingFlow(BillingResult billingResult, ArrayList skuDetails) {
        ProductType productType = this.product;
        BillingManager billingManager = this.billingHelper;
        Activity activity = this.activity;
        // These checks fail fast if any captured field or the result is null, before any billing
        // work starts.
        Intrinsics.checkNotNullParameter(productType, "$product");
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the only accepted value; any other code ends the call silently, with
        // nothing posted.
        if (billingResult.a == 0 && skuDetails != null) {
            for (SkuDetails details : (ArrayList<SkuDetails>) skuDetails) {
                // Matching uses exact string equality on productId; Intrinsics.areEqual tolerates
                // null on either side.
                if (Intrinsics.areEqual(details.b.optString("productId"), productType.productId)) {
                    BillingClientImpl billingClient = (BillingClientImpl) billingManager.billingClient;
                    if (billingClient != null) {
                        // The list is built from the matched entry alone. So it is never empty and
                        // never holds null, and the size-above-one block is skipped.
                        ArrayList skuDetailsParamsList = new ArrayList<>();
                        skuDetailsParamsList.add(details);
                        if (skuDetailsParamsList.isEmpty()) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (skuDetailsParamsList.contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // For several SKUs, every type must equal the first one unless either side
                        // is play_pass_subs, and every package name must equal the first one under
                        // the same exemption. Example: types subs and inapp throw, while subs and
                        // play_pass_subs pass.
                        if (skuDetailsParamsList.size() > 1) {
                            SkuDetails firstDetails = (SkuDetails) skuDetailsParamsList.get(0);
                            String firstType = firstDetails.a();
                            int size = skuDetailsParamsList.size();
                            for (int i = 0; i < size; i++) {
                                SkuDetails otherDetails = (SkuDetails) skuDetailsParamsList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                                        && !firstType.equals(otherDetails.a())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String packageName = firstDetails.b.optString("packageName");
                            int packageCount = skuDetailsParamsList.size();
                            for (int i = 0; i < packageCount; i++) {
                                SkuDetails otherDetails = (SkuDetails) skuDetailsParamsList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                                        && !packageName.equals(otherDetails.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        BillingFlowParams flowParams = new BillingFlowParams();
                        // Set true when the first SKU has a non-empty packageName. It is one of
                        // the values the extra-params capability check below looks at.
                        flowParams.a = !((SkuDetails) skuDetailsParamsList.get(0)).b.optString("packageName").isEmpty();
                        // The remaining options are left empty: no accountId (b), profile id (d),
                        // old purchase token (c), proration mode 0 (e), no h flag, and an empty
                        // product-details list. As a result, only the SKU path of the bundle
                        // builder runs.
                        flowParams.b = null;
                        flowParams.d = null;
                        flowParams.c = null;
                        flowParams.e = 0;
                        flowParams.g = new ArrayList<>(skuDetailsParamsList);
                        flowParams.h = false;
                        flowParams.f = Collections.emptyList();
                        // Launches the purchase flow directly through the billing client
                        BillingResult result;
                        // The label lets the offer-id-token check break straight to the shared
                        // result post at the end, skipping the service call.
                        launch:
                        if (billingClient.isReady()) {
                            ArrayList skuList = new ArrayList<>();
                            skuList.addAll(flowParams.g);
                            List productParamsList = flowParams.f;
                            Iterator skuIterator = skuList.iterator();
                            // Only the first SKU and the first product-details entry supply the
                            // product id, type and package name. With the params built above,
                            // firstSku is the matched entry and firstProduct is null.
                            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productParamsList.iterator();
                            BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext()
                                    ? productIterator.next() : null);
                            String productId = firstSku.b.optString("productId");
                            String skuType = firstSku.a();
                            // The capability checks run in a fixed order and the first failing one
                            // decides the result: subscription type, extra params, multiple items,
                            // then product details. Example: a subs SKU on a client whose flag h
                            // is false yields SUBSCRIPTIONS_NOT_SUPPORTED even if a later check
                            // would also fail.
                            if (skuType.equals("subs") && !billingClient.h) {
                                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            } else if ((flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0
                                    || flowParams.a) && !billingClient.j) {
                                BillingLog.warn("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                            } else if (skuList.size() > 1 && !billingClient.o) {
                                BillingLog.warn("BillingClient",
                                        "Current client doesn't support multi-item purchases.");
                                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            } else if (!productParamsList.isEmpty() && !billingClient.p) {
                                BillingLog.warn("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                            } else {
                                boolean alternativeBilling = billingClient.r;
                                // Flag r is accepted only together with flag j. Flag r without j
                                // yields ALTERNATIVE_BILLING_NOT_SUPPORTED.
                                if (!alternativeBilling || billingClient.j) {
                                    Handler handler;
                                    Callable callable;
                                    // With flag j, a full request Bundle is built and given to
                                    // q2.n_2 along with a flow type. Without it, q2.p_2 gets only
                                    // the product id and type and no bundle.
                                    if (billingClient.j) {
                                        boolean pendingPurchasesSupported = billingClient.k;
                                        boolean pendingPurchasesEnabled = billingClient.q;
                                        String libraryVersion = billingClient.b;
                                        // Keys are added only for options that hold a value, so
                                        // unset options are absent from the bundle rather than
                                        // present as empty strings or zeros.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        // prorationMode is written only when non-zero; here it is
                                        // always 0, so the key is left out.
                                        int prorationMode = flowParams.e;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.d);
                                        }
                                        if (flowParams.h) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is sent only when both client
                                        // flags k and q are true.
                                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        // The alternative-billing flag goes into the bundle only
                                        // on this path, where flag j is already known to be true.
                                        if (alternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        boolean hasPackageName;
                                        if (!skuList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            ArrayList<String> serializedDocids = new ArrayList<>();
                                            boolean hasOfferIdToken = false;
                                            boolean hasOfferId = false;
                                            boolean hasOfferType = false;
                                            boolean hasSerializedDocid = false;
                                            // Each offer list gets one entry per SKU, empty or
                                            // not, so indices stay aligned with skuList. A list is
                                            // added to the bundle only if at least one entry is
                                            // non-empty, or non-zero for offer types.
                                            // skuDetailsTokens instead skips empty tokens.
                                            // Example: two SKUs with offer ids "" and "x" send
                                            // SKU_OFFER_ID_LIST ["", "x"].
                                            for (SkuDetails sku : (ArrayList<SkuDetails>) skuList) {
                                                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                    skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                                }
                                                // The camel-case key is read first, and
                                                // offer_id_token is the fallback only when it is
                                                // empty.
                                                String offerIdToken = sku.b.optString("offerIdToken");
                                                if (offerIdToken.isEmpty()) {
                                                    offerIdToken = sku.b.optString("offer_id_token");
                                                }
                                                String offerId = sku.b.optString("offer_id");
                                                // optInt gives 0 when the key is missing, which is
                                                // the value treated as "no offer type".
                                                int offerType = sku.b.optInt("offer_type");
                                                String serializedDocid = sku.b.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(offerType));
                                                hasOfferType |= offerType != 0;
                                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                serializedDocids.add(serializedDocid);
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (hasOfferIdToken) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferId) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferType) {
                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasSerializedDocid) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                            }
                                            int skuCount = skuList.size();
                                            hasPackageName = true;
                                            // The first SKU travels as the main product id, so
                                            // only entries from index 1 onward go into
                                            // additionalSkus, with their types at matching
                                            // indices. Example: three SKUs give two-element lists
                                            // for indices 1 and 2.
                                            if (skuCount > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                for (int i = 1; i < skuList.size(); i++) {
                                                    additionalSkus.add(((SkuDetails) skuList.get(i)).b
                                                            .optString("productId"));
                                                    additionalSkuTypes.add(((SkuDetails) skuList.get(i)).a());
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            hasPackageName = true;
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            if (productParamsList.size() > 0) {
                                                BillingFlowParams.ProductDetailsParams productParams = (BillingFlowParams.ProductDetailsParams) productParamsList.get(0);
                                                throw null;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // Any offer id token in the bundle needs client flag m.
                                        // Without it, the result is OFFER_ID_TOKEN_NOT_SUPPORTED
                                        // and the service is never called.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                            result = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                            break launch;
                                        }
                                        // The first SKU's package name is sent as skuPackageName.
                                        // If it is empty, hasPackageName drops to false, which
                                        // changes the flow type chosen below.
                                        if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                            bundle.putString("skuPackageName",
                                                    firstSku.b.optString("packageName"));
                                        } else {
                                            if (firstProduct != null) {
                                                throw null;
                                            }
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        Intent activityIntent = activity.getIntent();
                                        // A null intent on the launching activity is only logged;
                                        // the purchase request still goes ahead.
                                        if (activityIntent == null) {
                                            BillingLog.warn("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                // The version comes from the package manager reached
                                                // through the client's field e. A missing package is
                                                // recorded as "package not found" instead of
                                                // aborting the launch.
                                                bundle.putString("proxyPackageVersion",
                                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The flow type follows the client flags in priority
                                        // order: p with product details, then n with a package
                                        // name, then k, then a fallback that depends on
                                        // flowParams.h. The first match wins.
                                        int flowType;
                                        if (billingClient.p && !productParamsList.isEmpty()) {
                                            flowType = 17;
                                        } else if (billingClient.n && hasPackageName) {
                                            flowType = 15;
                                        } else if (billingClient.k) {
                                            flowType = 9;
                                        } else {
                                            flowType = flowParams.h ? 7 : 6;
                                        }
                                        q2.n_2 launchCallable = new q2.n_2(billingClient, flowType, productId, skuType, flowParams, bundle);
                                        handler = billingClient.c;
                                        callable = launchCallable;
                                    } else {
                                        q2.p_2 launchCallable = new q2.p_2(billingClient, productId, skuType);
                                        handler = billingClient.c;
                                        callable = launchCallable;
                                    }
                                    // The callable is handed to the client's d method together
                                    // with handler c. The returned Future is then awaited on this
                                    // thread for at most 5000 ms, so the caller blocks up to five
                                    // seconds.
                                    Future future = billingClient.d(callable, 5000L, null, handler);
                                    try {
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = BillingLog.getResponseCode(response, "BillingClient");
                                        String debugMessage = BillingLog.getDebugMessage(response, "BillingClient");
                                        // A non-zero service code is logged and posted as its own
                                        // BillingResult carrying the service's debug message. The
                                        // continue then moves to the next details entry, skipping
                                        // the shared post below so the error is not reported
                                        // twice.
                                        if (responseCode != 0) {
                                            BillingLog.warn("BillingClient",
                                                    new StringBuilder(52)
                                                    .append("Unable to buy item, Error response code: ")
                                                    .append(responseCode).toString());
                                            BillingResult errorResult = new BillingResult();
                                            errorResult.a = responseCode;
                                            errorResult.b = debugMessage;
                                            if (!Thread.interrupted()) {
                                                billingClient.c.post(new q2.q(0, billingClient, errorResult));
                                            }
                                            continue;
                                        }
                                        // On success, the buy PendingIntent from the response is
                                        // wrapped in an intent for ProxyBillingActivity and
                                        // started from the activity. No result is posted here, and
                                        // continue skips the shared post.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                        continue;
                                    } catch (TimeoutException | CancellationException e) {
                                        BillingLog.warn("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.SERVICE_TIMEOUT;
                                    } catch (Exception e) {
                                        BillingLog.warn("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.SERVICE_DISCONNECTED;
                                    }
                                } else {
                                    BillingLog.warn("BillingClient",
                                            "Current client doesn't support alternative billing.");
                                    result = BillingResults.ALTERNATIVE_BILLING_NOT_SUPPORTED;
                                }
                            }
                        } else {
                            result = BillingResults.SERVICE_DISCONNECTED;
                        }
                        // Thread.interrupted both tests and clears the interrupt flag, so on an
                        // interrupted thread the result is dropped rather than posted to handler
                        // c.
                        if (!Thread.interrupted()) {
                            billingClient.c.post(new q2.q(0, billingClient, result));
                        }
                    }
                }
            }
        }
    }
}
