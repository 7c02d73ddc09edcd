/*
 * Builds the URL used to open a short link from the RomaConfig that the provider supplies. It
 * starts from the config's fallback URL, carrying the short link as the roma_short_link query
 * parameter, or from the short link itself when there is no fallback. It then tags the URL with a
 * session value taken from the request state. invoke() lets the action be passed as a no-argument
 * Kotlin function, and a failure wrapped as an ErrorWrapper comes back as null.
 */
package app.feed;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildShortLinkAction extends Lambda implements Function0 {
    public RomaSettingsProvider config;
    public String shortLink;
    public RomaRequestState state;

    public BuildShortLinkAction(RomaSettingsProvider romaSettingsProvider, String str, RomaRequestState romaRequestState) {
        super(0);
        this.config = romaSettingsProvider;
        this.shortLink = str;
        this.state = romaRequestState;
    }

    public final String build() {
        Object createFailure;
        try {
            RomaConfig load = RomaConfigLoader.load(this.config);
            Uri.Builder buildUpon;

            String fallback = load.fallback;
            // A null or blank fallback, as in the default RomaConfig, makes the short link itself
            // the base URL, and no roma_short_link parameter is added.
            if (fallback == null || StringReplaceKt.isBlank((CharSequence) fallback)) {
                buildUpon = Uri.parse(shortLink).buildUpon();
            } else {
                buildUpon = Uri.parse(load.fallback).buildUpon();
                buildUpon.appendQueryParameter("roma_short_link", shortLink);
            }
            buildUpon.appendQueryParameter("spark_page_session", String.valueOf(state.hashCode()));
            createFailure = buildUpon.build().toString();
        } catch (Throwable th) {
            // A throwable from loading, parsing or building is turned into a failure value, so
            // build() never throws.
            createFailure = FailureFactory.create(th);
        }
        if (createFailure instanceof ErrorWrapper) {
            return null;
        }
        return (String) createFailure;
    }

    @Override
    public final Object invoke() {
        return this.build();
    }
}
