package app.feed;

import android.content.Context;

/** What the account module needs from its host: server, context, network, event log, settings. */
public interface AccountServiceSettings {
    String getHost();

    Context getContext();

    AccountNetwork getNetwork();

    AppLogSink getAppLog();

    AccountConfig getConfig();

    AccountExtra getExtra();
}
