package app.feed;

import android.content.Context;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * What a bottom-banner ad card is built from (the stub to inflate) and bound to (context, item and
 * click callback).
 */
public final class ViewConfig {
    public ViewStub stub;
    public Context context;
    public Aweme aweme;
    public AdBottomBarClickCallback clickCallback;
}
