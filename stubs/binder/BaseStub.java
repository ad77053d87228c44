/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The service's side of a Play services binder interface. */
public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
