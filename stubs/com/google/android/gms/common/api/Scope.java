/* Stand-in for Google Play services (not served by any registry): only what the app names; Play services is not installed here, so no account is signed in. */
package com.google.android.gms.common.api;

/** An OAuth scope that an API asks the signed-in account for. */
public final class Scope {
    public final String scopeUri;
    public final int versionCode;

    public Scope(String scopeUri, int versionCode) {
        this.scopeUri = scopeUri;
        this.versionCode = versionCode;
    }
}
