/*
 * Counterpart of the start-time watcher for the trim view's end-time field. After each edit it
 * posts a reload runnable to that field's own message queue, and ignores the other hooks.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.creativetool.edit.clip.view.ClipReloadRunnable;

public final class ClipTextWatcherSecondary implements TextWatcher {

    public ClipTrimView owner;

    public ClipTextWatcherSecondary(ClipTrimView owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The runnable runs later on the UI thread, not inside this text-change callback.
        owner.endTimeText.post(new ClipReloadRunnable(this));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
