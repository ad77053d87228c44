/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

import android.os.RemoteException;

import common.InitListener;

/** The connection to the ads service, which tells its listeners of state and initialization changes. */
public final class AdsClient {
    public InitStateListener stateListener;
    public InitListener initListener;

    public void registerStateListener(InitStateListener listener) throws RemoteException {
        this.stateListener = listener;
    }

    public void registerInitListener(InitListener listener) throws RemoteException {
        this.initListener = listener;
    }
}
