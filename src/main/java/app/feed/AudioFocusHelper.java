/*
 * Holds the system audio service, fetched once from the given context, plus a focus request field
 * that starts null and is not set here.
 */
package app.feed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.Objects;

public final class AudioFocusHelper {
    public final AudioManager audioManager;
    public AudioFocusRequest focusRequest;

    public AudioFocusHelper(Context context) {
        Object systemService = context.getSystemService("audio");
        // Throws NullPointerException if the context returns no audio service.
        Objects.requireNonNull(systemService, "");
        this.audioManager = (AudioManager) systemService;
    }
}
