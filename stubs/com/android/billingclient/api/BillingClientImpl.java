/* Stand-in for Google Play Billing (not served by any registry): only what the app calls. */
package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Handler;
import android.os.Looper;

import billing.BillingReceiverHolder;
import billing.BillingResults;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. It talks to the Play Store's billing service once bound; no such service
 * exists here, so it stays unready: state 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public final class BillingClientImpl extends BillingClient {
    public int a;
    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BillingReceiverHolder d;
    public final Context e;
    public ServiceConnection g;
    public IBinder service;
    public boolean h, j, k, m, n, o, p, q, r;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.q = enablePendingPurchases;
        this.d = new BillingReceiverHolder(this.e, listener);
    }

    @Override
    public boolean isReady() {
        return a == 2 && service != null;
    }

    /**
     * Listeners are answered at once on the caller's thread, and no store query is ever made,
     * unlike Play Billing, which asks the store.
     */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, new ArrayList<>());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, isReady() ? new ArrayList<>() : null);
    }

    /**
     * Runs the call on the client's own thread; the timeout is left to the caller's Future.get.
     */
    public Future<?> d(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(callable);
    }
}
