package app.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Encoder fallback orders by codec type bit (2 MediaCodec H.264, 4 MediaCodec H.265, 8 software
 * H.264, 16 software H.265). A writer starts at its configured type and tries the later entries
 * until an encoder is created, so each list runs from the preferred codec to the most widely
 * supported one.
 */
public final class CodecTypeList {
    private CodecTypeList() {
    }

    public static final List<Integer> hwCodecTypes = Collections.unmodifiableList(Arrays.asList(4, 2));

    public static final List<Integer> swCodecTypes = Collections.unmodifiableList(Arrays.asList(16, 8, 2));
}
