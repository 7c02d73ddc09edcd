/*
 * Forwards the picker's media list to the cache entry under the ClipVideoFragment_clickAdd key,
 * which ClipActionsController observes. The result code, activity and source are ignored, and
 * onStart does nothing.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.util.List;

public final class ClipMediaPickListener implements MediaLoadCallback {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, List<MediaModel> mediaList, FragmentActivity activity, String source) {
        ResourceCacheHolder.cache.get("ClipVideoFragment_clickAdd").handleResult(mediaList);
    }

}
