package X;

import com.ss.android.vesdklite.utils.VEResolution;

/**
 * Told by the encode writer of each frame it has encoded, with the frame's resolution.
 */
public interface ErrorCallbacks {
    void onFrameEncoded(VEResolution resolution);
}
