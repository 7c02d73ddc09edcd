/*
 * Routes clicks through ClickDebouncer.dispatch; onDebouncedClick calls the owner fragment's
 * logClick with the label "avatar".
 */
package app.feed;

import android.view.View;

public final class SelfProfileAvatarClickListener implements ClickDebouncerListener {
    public SelfProfileFragment owner;
    public SelfProfileAvatarClickListener(SelfProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.logClick("avatar");
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
