package app.billing;

/**
 * Single shared instance, created when the class is first loaded.
 */
public final class BillingManager2 extends BillingManager {
    public static final BillingManager2 billingManager = new BillingManager2();

    // Base64-encoded licence public key, split into parts
    public static final String[] keyParts = new String[]{"YOUR_BASE64_PUBLIC_KEY"};
}
