package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * A sound as the record and edit steps load it: its kind, the urls its audio downloads from and
 * the music id the download is filed under.
 */
public class MusicModel {
    /** 0 for a sound of its own; MusicModelType.REUSE_AUDIO when it takes a video's audio and has no urls to download. */
    public int type;
    /** The urls the audio downloads from; the first one is used. */
    public UrlModel cover;
    /** The music id. */
    public String payload;
}
