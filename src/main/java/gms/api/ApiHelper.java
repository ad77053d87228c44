/*
 * Holds deprecated callback interfaces that let legacy callbacks be passed wherever
 * ConnectionListener and FailureListener are expected, as in Api's buildClientLegacy.
 */
package gms.api;

import java.util.Collections;
import java.util.WeakHashMap;

import apiinternal.ConnectionListener;
import apiinternal.FailureListener;

@Deprecated
public abstract class ApiHelper {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface LegacyStatusCallback extends ConnectionListener {
    }

    @Deprecated
    public interface LegacyResultCallback extends FailureListener {
    }
}
