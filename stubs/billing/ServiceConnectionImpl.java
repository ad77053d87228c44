/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;

/** Tells the setup listener when the store's billing service connects or goes away. */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final BillingClientImpl client;
    public final BillingClientStateListener listener;

    public ServiceConnectionImpl(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = service;
        client.a = 2;
        listener.onBillingSetupFinished(BillingResults.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
