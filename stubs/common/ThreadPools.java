/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor LIGHTWEIGHT = Executors.newSingleThreadExecutor();
}
