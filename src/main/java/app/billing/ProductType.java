/*
 * Exposes one fixed product id string through a final instance field.
 */
package app.billing;

public final class ProductType {
    public final String productId = "fldr_pro";
}
