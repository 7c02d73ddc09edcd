/*
 * Holds public aweme, presenter, context, view and viewStub fields, which callers set directly.
 * getValue always returns 3.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdCommentSection implements ValueProvider {

    public Aweme aweme;

    public AdVideoCallback presenter;

    public Context context;

    public View view;

    public ViewStub viewStub;

    @Override
    public int getValue() {
        return 3;
    }
}
