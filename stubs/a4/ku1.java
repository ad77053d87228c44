/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package a4;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

/** A signal request to the ads service; its answer arrives in the queue d. No service answers here. */
public final class ku1 {
    public final LinkedBlockingQueue<kv1> d = new LinkedBlockingQueue<>();
    public final long g = System.currentTimeMillis();
    public final String tag;

    public ku1(Context context, int key, String tag, String message, fu1 timeout) {
        this.tag = tag;
    }

    /** Logs an event of the request, with the time it started. */
    public void b(int event, long startMillis, Throwable error) {
        Log.d(tag, "event " + event + " after " + (System.currentTimeMillis() - startMillis) + " ms", error);
    }
}
