package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolderProvider - Provides the views and containers of a page.
 */
public interface ViewHolderProvider extends Destroyable {
    ViewGroup getRoot();

    ViewGroup getContainer();

    /**
     * Both a layout id and createView are exposed; nothing here links them.
     */
    int getLayoutId();

    View createView(Context context);
}
