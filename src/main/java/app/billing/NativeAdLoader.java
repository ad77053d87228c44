package app.billing;

import a4.b40;
import a4.da0;
import a4.xt;

import android.content.Context;
import android.os.RemoteException;

import z2.q3_2;

public class NativeAdLoader extends s2.c_2 {
    public g3.b_2 nativeAd;
    public NativeAdCallback callback;
    public s2.d_2 adLoader;

    public NativeAdLoader(Context context) {
        s2.d_2.a_2 builder = new s2.d_2.a_2(context, "YOUR_NATIVE_AD_UNIT_ID");
        // The cast succeeds only when this is a ContextNativeAdLoader. Constructing the base class
        // directly throws ClassCastException.
        NativeAdLoadForwarder forwarder = new NativeAdLoadForwarder((ContextNativeAdLoader) this);
        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // remaining steps and the build still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.G3(new b40(forwarder));
        } catch (RemoteException e) {
            da0.h("Failed to add google native ad listener", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.w3(new q3_2(this));
        } catch (RemoteException e) {
            da0.h("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.W1(new xt(4, false, -1, false, 1, null, false, 2));
        } catch (RemoteException e) {
            da0.h("Failed to specify native ad options", e);
        }
        this.adLoader = builder.a();
        // Loading starts as soon as the loader is constructed.
        this.loadAd();
    }

    public final void loadAd() {
        s2.d_2 adLoader = this.adLoader;
        s2.e.a_2 requestBuilder = new s2.e.a_2();
        adLoader.a(new s2.e(requestBuilder));
    }

    @Override
    public final void b() {
        // Requests another ad by calling loadAd again.
        this.loadAd();
    }

    @Override
    public final void c(s2.j_2 error) {
        // Clears the stored ad without calling a() on it.
        this.nativeAd = null;
    }

    public interface NativeAdCallback {
    }

    public static final class ContextNativeAdLoader extends NativeAdLoader {
        public static NativeAdLoader.ContextNativeAdLoader instance;

        public ContextNativeAdLoader(Context context) {
            super(context);
        }
    }
}
