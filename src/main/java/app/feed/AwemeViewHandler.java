/*
 * Handler contract: an int type, plus touch handling for a view and an Aweme.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeViewHandler {
    int getType();

    boolean handleTouch(boolean flag, View view, Aweme aweme);
}
