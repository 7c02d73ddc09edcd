/*
 * Declares a serializable function that maps a wrapped media item to an int.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.io.Serializable;

public interface MediaModelScorer extends Serializable {
    int score(MediaModelWrap media);
}
