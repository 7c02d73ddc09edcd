package X;

import android.content.Context;

/**
 * A log sink that names itself by a tag and may be handed the app context; InterfaceDefaults
 * holds the default answers (an empty tag, a context that is ignored).
 */
public interface ContextAwareLogSink {
    String getTag();

    void setContext(Context context);
}
