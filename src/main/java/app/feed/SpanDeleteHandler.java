package app.feed;

import android.text.Editable;

/** Asked to handle a delete key in edited text; true when it handled it. */
public interface SpanDeleteHandler {
    boolean handle(Editable editable);
}
