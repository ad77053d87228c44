/*
 * Picks a kotlin Random implementation from the Android SDK level. SdkIntHolder reads
 * Build.VERSION.SDK_INT by reflection once, when the class initialises, and keeps it only if it is
 * a positive Integer; otherwise it keeps null. defaultPlatformRandom then reads that cached value
 * on every call.
 */
package app.compat;

import app.errors.ThrowableSuppressor;
import app.random.ThreadLocalRandomProvider;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class SdkAwareFactory extends ThrowableSuppressor {

    // Only a known SDK level below 24 gets the legacy source.
    @Override
    public final Random defaultPlatformRandom() {
        Integer num = SdkIntHolder.sdkInt;
        // For example, SDK 23 gives FallbackThreadLocalRandom, while SDK 24, or null off Android,
        // gives ThreadLocalRandomProvider.
        return (num != null && num.intValue() < 24) ? new FallbackThreadLocalRandom() : new ThreadLocalRandomProvider();
    }

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer result = null;
            Integer value = null;
            try {
                // Reflection lets this load outside Android; any Throwable leaves value null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    value = (Integer) obj;
                }
            } catch (Throwable unused) {
            }
            boolean positive = false;
            // Zero or negative counts as unknown, like null.
            if (value != null && value.intValue() > 0) {
                positive = true;
            }
            if (positive) {
                result = value;
            }
            sdkInt = result;
        }
    }
}
