package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

/**
 * The hybrid view the headless service loads its page into without showing it: nothing is
 * inflated or preloaded, so the first load makes a view of its own for the page.
 */
public final class HeadLessLynxViewWidget extends SparkFragmentLayout {

    /** The last argument is a mask of defaulted arguments, as in SparkFragmentLayout. */
    public HeadLessLynxViewWidget(Context context, AttributeSet attrs, int defaults) {
        super(context, attrs, defaults);
    }

    @Override
    public SearchBarController createHelper(BridgeContext lynxView, String url, Bundle sparkBundle) {
        BridgeContext view = lynxView != null ? lynxView : new BridgeContext(getContext());
        return new SearchBarController(view, url, null, sparkBundle, 4);
    }
}
