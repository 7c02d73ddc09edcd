/*
 * Click handler that opens the account-recover web page through UrlOpener, adding the default
 * locale's tag as the locale query parameter. The address is built at click time, so a locale
 * change takes effect on the next click.
 */
package app.feed;

import android.view.View;

import java.util.Locale;

public final class RecoverAccountClickListener implements View.OnClickListener {
    public static final RecoverAccountClickListener INSTANCE = new RecoverAccountClickListener();

    @Override
    public final void onClick(View view) {
        UrlOpener.INSTANCE.open("https://www.video-app.example/ucenter_web/account_recover?locale=" + LocaleProvider.toLocaleTag(Locale.getDefault(), ""));
    }
}
