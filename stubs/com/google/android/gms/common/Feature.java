/* Stand-in for Google Play services (not served by any registry): only what the app names; Play services is not installed here, so no account is signed in. */
package com.google.android.gms.common;

/** A named, versioned feature of Play services. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
