package app.feed;

import com.ss.android.vesdklite.utils.VESize;

/**
 * Builds the RecorderSettings of a recording; callers set compileParams on config directly.
 */
public final class RecorderConfigBuilder {
    public final RecorderSettings config = new RecorderSettings();

    public final RecorderConfigBuilder setSize(int width, int height) {
        config.size = new VESize(width, height);
        return this;
    }
}
