package app.feed;

/** The capture settings handed to the audio capture when it starts. */
public class AudioParamsHolder {
    public final AudioConfig config;

    public AudioParamsHolder() {
        this(new AudioConfig());
    }

    public AudioParamsHolder(AudioConfig config) {
        this.config = config != null ? config : new AudioConfig();
    }
}
