/*
 * Parses a short link into the shared RomaRequestState and checks it before a scheme is assembled.
 * It requires a non-blank spark_page query parameter, loads the settings while timing the load,
 * rejects settings versions above 1, and stores the parsed query parameters. Each check throws a
 * RomaException of the matching ErrorType, which SafeRunner records and logs.
 */
package app.feed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParseLinkAction extends Lambda implements Function0 {
    public RomaRequestState state;
    public String url;
    public RomaSettingsProvider config;

    public ParseLinkAction(RomaRequestState romaRequestState, String link, RomaSettingsProvider romaSettingsProvider){
        super(0);
        this.state = romaRequestState;
        this.url = link;
        this.config = romaSettingsProvider;
    }

    @Override
    public final Object invoke() {
        try {
            state.uri = Uri.parse(url);
            String pageName = state.uri.getQueryParameter("spark_page");
            // A missing or whitespace-only spark_page is a Syntax error; the state's page name
            // then stays empty.
            if(pageName == null || StringReplaceKt.isBlank((CharSequence) pageName)) {
                ErrorType syntax = ErrorType.Syntax;
                throw new RomaException(syntax);
            }
            state.pageName = pageName;
            // These two timestamps feed "get_config_duration" in LogOpenAction; if loading throws,
            // configEnd stays 0 and no duration is logged.
            state.configStart = System.currentTimeMillis();
            state.settings = RomaLinkParser.loadSettings(config);
            state.configEnd = System.currentTimeMillis();
            // Only versions up to 1 are accepted; the default settings have version 1, while "v":
            // 2 is a Settings error.
            if (state.settings.version > 1) {
                ErrorType settings = ErrorType.Settings;
                throw new RomaException(settings);
            }
            state.params = RomaLinkParser.parseQueryParams(state.uri);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // invoke() cannot declare checked exceptions, so the RomaException is thrown unchanged
            // for SafeRunner to recognise.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
