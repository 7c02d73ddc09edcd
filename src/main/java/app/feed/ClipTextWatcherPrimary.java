/*
 * Text watcher for the trim view's start-time field. After each edit it defers a refresh by
 * posting a runnable to that same field's message queue. The before and on change hooks do
 * nothing.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.creativetool.edit.clip.view.ClipRefreshRunnable;

public final class ClipTextWatcherPrimary implements TextWatcher {

    public ClipTrimView owner;

    public ClipTextWatcherPrimary(ClipTrimView owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Posting defers the refresh to a later turn of the UI thread, outside this text-change
        // callback.
        owner.startTimeText.post(new ClipRefreshRunnable(this));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
