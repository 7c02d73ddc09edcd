package app.feed;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

/**
 * The view of a Lynx async image element. A new source, or a layout larger than the view, marks
 * it dirty; maybeUpdateView then shows the source once. A source that yields no image is passed,
 * with a message, to onImageFailedReporter.
 */
public class AsyncImageView extends LynxImageView {
    public String src;
    public boolean dirty;
    /** Called with (url, error message) when the source cannot be shown. */
    public Function2<String, String, ?> onImageFailedReporter;

    public AsyncImageView(Context context) {
        super(context);
    }

    public final void setSrc(String src) {
        if (src == null ? this.src != null : !src.equals(this.src)) {
            this.src = src;
            this.dirty = true;
        }
    }

    public final void maybeUpdateView() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        boolean empty = this.src == null || this.src.isEmpty();
        setImageURI(empty ? null : Uri.parse(this.src));
        if (!empty && getDrawable() == null && this.onImageFailedReporter != null) {
            this.onImageFailedReporter.invoke(this.src, "no image could be decoded from the source");
        }
    }
}
