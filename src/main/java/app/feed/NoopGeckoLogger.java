/*
 * GeckoLogger whose success and failure callbacks both do nothing.
 */
package app.feed;

public final class NoopGeckoLogger implements GeckoLogger {
    @Override
    public final void onSuccess(String str, String path) {
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }
}
