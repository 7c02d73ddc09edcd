package app.feed;

import android.content.Context;
import android.net.Uri;

/**
 * The view of a Lynx avatar element. A new source marks it dirty; maybeUpdateView then shows the
 * source once, and does nothing while nothing changed.
 */
public class LynxAvatarView extends LynxImageView {
    public String src;
    public boolean dirty;

    public LynxAvatarView(Context context) {
        super(context);
    }

    public final void setSrc(String src) {
        this.src = src;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final void maybeUpdateView() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        setImageURI(this.src == null || this.src.isEmpty() ? null : Uri.parse(this.src));
    }
}
