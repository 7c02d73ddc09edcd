/*
 * Receives a finished media load: its kind, a success flag and the loaded models.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.util.List;

public interface MediaLoadListener {
    void onMediaLoaded(AlbumMediaType mediaType, boolean isSuccess, List<MediaModel> mediaList);
}
