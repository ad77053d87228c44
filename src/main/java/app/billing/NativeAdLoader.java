/*
 * Starts loading a native ad as soon as it is constructed. A NativeAdLoadForwarder takes the
 * loaded ads and this object takes the AdListener events; a closed ad triggers a new request, and
 * a failed load drops the stored ad.
 */
package app.billing;

import a4.da0;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdLoader extends AdListener {
    public NativeAd nativeAd;
    /**
     * Receiver waiting for the next loaded ad; the forwarder uses it at most once and then sets it
     * to null.
     */
    public NativeAdCallback callback;
    public AdLoader adLoader;

    public NativeAdLoader(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        // This cast means only ContextNativeAdLoader instances can be constructed; building the
        // base class directly throws ClassCastException here.
        NativeAdLoadForwarder forwarder = new NativeAdLoadForwarder((ContextNativeAdLoader) this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.forNativeAd(forwarder);
        } catch (RemoteException e) {
            da0.h("Failed to add google native ad listener", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withAdListener(this);
        } catch (RemoteException e) {
            da0.h("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        } catch (RemoteException e) {
            da0.h("Failed to specify native ad options", e);
        }
        // adLoader must be assigned before loadAd runs, because loadAd reads it.
        this.adLoader = builder.build();
        this.loadAd();
    }

    public final void loadAd() {
        AdLoader adLoader = this.adLoader;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(requestBuilder.build());
    }

    @Override
    public final void onAdClosed() {
        // Requesting again right after a close keeps a fresh ad coming for the next display.
        this.loadAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clears the stored ad without calling destroy() on it.
        this.nativeAd = null;
    }

    public interface NativeAdCallback {
    }

    public static final class ContextNativeAdLoader extends NativeAdLoader {
        /**
         * Static, so a single loader can be shared across the app by whoever sets it.
         */
        public static NativeAdLoader.ContextNativeAdLoader instance;

        public ContextNativeAdLoader(Context context) {
            super(context);
        }
    }
}
