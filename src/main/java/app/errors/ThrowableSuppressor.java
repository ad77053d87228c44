package app.errors;

import java.lang.reflect.Field;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // An unknown SDK level is treated as new enough, so the platform's addSuppressed is used
        // by default.
        final boolean isAndroidAtLeast19 = (SdkVersion.sdkInt == null) || (SdkVersion.sdkInt >= 19);

        if (isAndroidAtLeast19) {
            cause.addSuppressed(exception);
        } else {
            // Below level 19 Throwable.addSuppressed does not exist on the device, so the base
            // implementation is used instead.
            super.addSuppressed(cause, exception);
        }
    }

    /**
     * A utility object for providing information about the version of the Android SDK that this
     * app is currently running on.
     */
    public static final class SdkVersion {
        /**
         * The value returned by {@code android.os.Build.VERSION.SDK_INT} on the current device, or
         * {@code null} if the value cannot be determined or is not positive.
         */
        public static final Integer sdkInt;
        static {
            Integer sdkIntLocal;

            try {
                // Reflection lets this class load even where the Android Build class is absent,
                // such as on a plain JVM.
                final Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                final Field sdkIntField = versionClass.getField("SDK_INT");
                final Object intObject = sdkIntField.get(null);
                if (intObject instanceof Integer) {
                    sdkIntLocal = (Integer) intObject;
                } else {
                    sdkIntLocal = null;
                }
            } catch (Throwable ignore) {
                sdkIntLocal = null;
            }

            // Zero or negative values are treated the same as an unknown level.
            if ((sdkIntLocal != null) && (sdkIntLocal > 0)) {
                sdkInt = sdkIntLocal;
            } else {
                sdkInt = null;
            }
        }
    }
}
