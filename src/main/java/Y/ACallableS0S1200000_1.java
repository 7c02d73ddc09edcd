package Y;

import app.feed.ApiConfig;
import app.feed.EventParams;
import app.feed.EventTracker3;
import app.feed.ProfileParams;
import app.feed.ResourceCache3;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.concurrent.Callable;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;
import com.ss.android.ugc.aweme.profile.viewer.api.ProfileViewerApi;

/**
 * Two captured values l0 and l1, a string s0 and the index of the body to run: each case is the
 * work its caller hands to an executor. An index with no body does nothing and returns null.
 */
public class ACallableS0S1200000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final String s0;
    public final int index;

    public ACallableS0S1200000_1(Object l0, Object l1, String s0, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.s0 = s0;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 21: {
                // OthersProfileFragment: the visit to this profile is recorded once per uid (l0,
                // the RecordViewState, already holds it) through the profile-viewer API's
                // view_record call, with the scene list s0 ("[1]"); the API is made as the tree
                // makes its others (RetrofitFactory on ApiConfig.API_HOST).
                ProfileParams params = (ProfileParams) this.l1;
                ProfileViewerApi api = RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST)
                        .create(ProfileViewerApi.class);
                return api.recordView(params.uid, params.secUid, this.s0);
            }
            case 1:
                return resolveSegment((AVMusic) this.l0, (MusicTrimInfo) this.l1, this.s0);
            case 8:
                // A downloaded file is cached under its path (FileDownloadCallback).
                ((ResourceCache3) this.l0).putFile(this.s0, (File) this.l1);
                return null;
            case 7:
                // An authorize popup event: s0 is its name, l1 its params.
                EventTracker3.logMap(this.s0, ((EventParams) this.l1).params);
                return null;
            default:
                return null;
        }
    }

    /**
     * The segment of the music stored at path: the trim given (if any) goes on the music, and the
     * real duration is read from the file when it is there.
     */
    private static MusicSegmentInfo resolveSegment(AVMusic music, MusicTrimInfo trimInfo, String path) {
        if (trimInfo != null) {
            music.trimInfo = trimInfo;
        }
        Long duration = null;
        if (path != null && new File(path).isFile()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) {
                    duration = Long.valueOf(value);
                }
            } catch (RuntimeException e) {
                duration = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return new MusicSegmentInfo(path, music, duration, null, false);
    }
}
