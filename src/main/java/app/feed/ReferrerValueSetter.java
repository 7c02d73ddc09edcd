/*
 * A callback that stores the delivered referrer in the static InstallReferrerHelper.referrer
 * field.
 */
package app.feed;

public final class ReferrerValueSetter implements InstallReferrerCallback {
    public ReferrerValueSetter() {
    }

    @Override
    public final void onReferrerReady(String referrer) {
        InstallReferrerHelper.referrer = referrer;
    }
}
