/*
 * Routes clicks through ClickDebouncer.dispatch; onDebouncedClick calls the owner fragment's
 * logClick with the label "name".
 */
package app.feed;

import android.view.View;

public final class NameClickListener implements ClickDebouncerListener {
    public SelfProfileFragment owner;
    public NameClickListener(SelfProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.logClick("name");
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
