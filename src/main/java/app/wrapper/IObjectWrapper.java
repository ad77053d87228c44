/*
 * Binder interface for the IObjectWrapper descriptor. asInterface returns the local implementation
 * when the binder lives in this process, or else wraps the remote binder in an ObjectWrapperProxy.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface IObjectWrapper extends IInterface {
    public static abstract class Stub extends BaseStub implements IObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
