package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the hybrid monitor SDK's common-key builder of a page model: the SDK is not
 * part of this tree and how it builds the key is not shown, so the key is empty.
 */
public final class CommonKeyProvider implements Function0<String> {
    public CommonKeyProvider(MonitorPageModel model) {
    }

    @Override
    public final String invoke() {
        return "";
    }
}
