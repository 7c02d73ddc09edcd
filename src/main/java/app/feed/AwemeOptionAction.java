/*
 * Base class for menu option handlers. Each one copies the item and page type from the menu
 * builder when it is built. On bind, it prepares the builder and then runs the subclass click
 * logic.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class AwemeOptionAction extends ViewBinder<SheetDialogHolder> {

    public AwemeOptionAction(ShareMenuBuilder dialogHolder) {
        this.holder = dialogHolder;
        this.aweme = dialogHolder.aweme;
        this.enterFrom = dialogHolder.pageType;
    }

    public abstract void handleClick(View view);

    public final ShareMenuBuilder holder;
    public Aweme aweme;
    public String enterFrom;

    @Override
    public void bindView(View view) {
        // The builder is prepared before handleClick runs, so subclass click code sees it in that
        // state.
        holder.prepare();
        handleClick(view);
    }

}
