/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;

/** The ads SDK's initialization state; with no ad network adapters, initialization completes at once. */
public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    public final Object lock = new Object();
    public final Object configLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdsClient client;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus currentStatus() {
        return Collections::emptyMap;
    }

    public void loadClient(Context context) throws RemoteException {
        if (client == null)
            client = new AdsClient();
    }

    public void startInitialization(Context context) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting)
            listener.onInitializationComplete(currentStatus());
    }
}
