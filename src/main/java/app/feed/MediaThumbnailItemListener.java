/*
 * Notified when a thumbnail list item is moved between positions, selected, or removed.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

public interface MediaThumbnailItemListener {

    void onItemMoved(int fromPosition, int toPosition);

    void onItemSelected(MediaModelWrap mediaModelWrap);

    void onItemRemoved(MediaModelWrap mediaModelWrap);

}
