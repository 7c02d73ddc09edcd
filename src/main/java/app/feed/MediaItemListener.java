/*
 * Declares callbacks for binding a media item's view and for clicking it.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

public interface MediaItemListener {
    void onBind(View view, MediaModelWrap wrap, boolean flag);
    void onItemClicked(MediaModelWrap wrap);
}
