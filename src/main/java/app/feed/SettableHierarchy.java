package app.feed;

import android.graphics.drawable.Drawable;

/** A drawee hierarchy whose shown image the controller sets as the request delivers results. */
public interface SettableHierarchy extends BaseHierarchy {
    /** Shows drawable; progress is 1 for the final image, immediate skips the fade. */
    void setImage(Drawable drawable, float progress, boolean immediate);

    /** Shows the failure state. */
    void setFailure();
}
