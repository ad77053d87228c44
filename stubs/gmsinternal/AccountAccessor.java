/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package gmsinternal;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/** Gives the account a Play services client acts for. */
public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;
}
