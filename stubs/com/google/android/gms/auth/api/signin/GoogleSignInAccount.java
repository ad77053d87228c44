/* Stand-in for Google Play services (not served by any registry): only what the app names; Play services is not installed here, so no account is signed in. */
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account; none exists here. */
public final class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
