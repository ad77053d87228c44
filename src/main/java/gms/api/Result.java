/*
 * An object that reports its outcome as a Status.
 */
package gms.api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
