package app.billing

/**
 * The products sold in the app.
 */
object ProductTypes {
    /**
     * JvmField exposes this to Java as a plain static field with no getter.
     */
    @JvmField
    val subscriptions = ProductType()
}
