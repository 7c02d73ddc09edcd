/*
 * Installs a VerificationResultForwarder wrapping the given holder as the callback of the shared
 * CallbackSlot.
 */
package app.feed;

public final class DeliveryRegistration {
    public static void register(ResultHolder<DeliveryResult> resultHolder) {
        CallbackSlot callbackSlot = CallbackSlot.getInstance();
        callbackSlot.setCallback(new VerificationResultForwarder(resultHolder));
    }

    public String label;
    public Integer value;
}
