/*
 * Starts the ad library and the Play Store billing client when initialize() is called, and the
 * initialized flag makes later calls return at once. The ad part takes the manager's lock to
 * decide whether this call starts initialization or only adds its callback, then runs startup on a
 * background pool, a lightweight pool or the calling thread. The billing part builds a new
 * BillingClientImpl and hands it to the shared BillingManager2. It then either reports a result to
 * BillingClientListener at once or binds to the Play Store service, whose connection reports
 * later.
 */
package jallanor.fldr;

import adsclient.AdsManager;
import adsclient.AdsSettings;
import adsclient.BackgroundInit;
import adsclient.CallerInit;
import adsclient.InitStateListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.RemoteException;

import billing.BillingReceiverHolder;
import billing.BillingResults;
import billing.PurchaseReceiver;
import billing.ServiceConnectionImpl;

import com.android.billingclient.api.BillingClientImpl;

import common.AdLog;
import common.AdsConfig;
import common.Flags;
import common.InitListener;
import common.SettingKey;
import common.ThreadPools;

import java.util.List;

import playbilling.BillingLog;

import app.billing.BillingClientListener;
import app.billing.BillingManager2;

import util.InitCallback;

/**
 * The Application class of the Fldr app.
 *
 * Contains initialization code for external libraries.
 */
public final class Application extends android.app.Application {

    /**
     * Set true only at the end of initialize(); until then a further call runs the whole method
     * again.
     */
    public boolean initialized;

    public final void initialize() {
        if (initialized) return;

        //region Initialize Google ads
        InitCallback callback = new InitCallback();

        AdsManager manager = AdsManager.getInstance();

        // Only the first caller starts the initialization; later callers are queued or already done.
        boolean startInitialization = false;
        // The checks of initializing and initialized and the changes to them happen under one
        // lock, so of two concurrent callers only one sets startInitialization.
        Object lock = manager.lock;
        synchronized (lock) {
            if (manager.initializing) {
                manager.listeners.add(callback);
            } else if (!manager.initialized) {
                manager.initializing = true;
                manager.listeners.add(callback);
                startInitialization = true;
            } else {
                manager.currentStatus();
            }
        }
        if (startInitialization) {
            synchronized (manager.configLock) {
                try {
                    manager.loadClient(this);
                    manager.client.registerStateListener(new InitStateListener(manager));
                    manager.client.registerInitListener(new InitListener());
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Flags.initialize(this);
                SettingKey threadedInit = Flags.THREADED_INIT;
                // Both the config switch and the THREADED_INIT flag must be true to leave the
                // calling thread; BACKGROUND_INIT is checked first, so when both switches are on,
                // the background pool wins.
                if ((Boolean) AdsConfig.BACKGROUND_INIT.get() && (Boolean) AdsSettings.INSTANCE.flags.get(threadedInit)) {
                    AdLog.info("Initializing on bg thread");
                    ThreadPools.BACKGROUND.execute(new BackgroundInit(manager, this, callback));
                } else if ((Boolean) AdsConfig.POOL_INIT.get() && (Boolean) AdsSettings.INSTANCE.flags.get(threadedInit)) {
                    ThreadPools.LIGHTWEIGHT.execute(new CallerInit(manager, this, callback));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.startInitialization(this);
                }
            }
        }
        //endregion

        //region Initialize Play Store billing client
        BillingManager2 manager1 = BillingManager2.billingManager;
        // Each call makes a new client and replaces the one held by the shared BillingManager2, so
        // the listener results below belong to this client.
        BillingClientImpl client = new BillingClientImpl(true, this, manager1);
        manager1.billingClient = client;
        BillingClientListener listener = new BillingClientListener(manager1);
        // The first three branches report a result to the listener at once, as their log text
        // states; only the last one tries to bind the service.
        if (client.isReady()) {
            BillingLog.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(BillingResults.OK);
        } else if (client.a == 1) {
            BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(BillingResults.CONNECTING);
        } else if (client.a == 3) {
            BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(BillingResults.CLOSED);
        } else {
            // The labeled block lets a successful bind break out past the fallback at its end, so
            // SERVICE_UNAVAILABLE is reported only when no bind was made.
            startSetup:
            {
                // client.a is set to 1 before binding and reset to 0 at the end of the block when
                // no bind happens, so a later call does not land in the value-1 branch.
                client.a = 1;
                BillingReceiverHolder holder = client.d;
                PurchaseReceiver receiver = (PurchaseReceiver) holder.receiver;
                Context receiverContext = (Context) holder.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps the purchase receiver from being registered twice when
                // setup is repeated.
                if (!receiver.registered) {
                    receiverContext.registerReceiver((PurchaseReceiver) receiver.holder.receiver, filter);
                    receiver.registered = true;
                }
                BillingLog.debug("BillingClient", "Starting in-app billing setup.");
                client.g = new ServiceConnectionImpl(client, listener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> servicesList = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (servicesList != null && !servicesList.isEmpty()) {
                    // Only the first resolved service is considered, and only if it belongs to
                    // com.android.vending and has a class name; any other result falls through to
                    // SERVICE_UNAVAILABLE.
                    ServiceInfo serviceInfo = servicesList.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(component);
                            intent2.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(intent2, client.g, 1)) {
                                // The service connection reports the result once connected.
                                BillingLog.debug("BillingClient", "Service was bonded successfully.");
                                break startSetup;
                            } else {
                                BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                client.a = 0;
                BillingLog.debug("BillingClient", "Billing service unavailable on device.");
                listener.onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
            }
        }
        //endregion

        initialized = true;
    }

}
