/*
 * The billing support version that InAppMessageReceiver reads when a result arrives.
 */
package unnamed;

public final class BillingSupport {
    public static int version;
}
