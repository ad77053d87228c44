/*
 * Supplies the kotlinx coroutines main-dispatcher factories as a fixed one-element iterator
 * holding AndroidDispatcherFactory. A failure while building it is rethrown as
 * ServiceConfigurationError, keeping the original message and cause.
 */
package app.billing;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class DispatcherFactoryLoader {
    // Supplies the main dispatcher factory without a service lookup
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
