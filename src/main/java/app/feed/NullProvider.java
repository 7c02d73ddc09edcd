package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Function0 of AudioSessionState whose invoke always returns null, so any caller must handle an
 * absent session.
 */
public final class NullProvider extends Lambda<AudioSessionState> implements Function0<AudioSessionState> {
    public NullProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AudioSessionState invoke() {
        return null;
    }
}
