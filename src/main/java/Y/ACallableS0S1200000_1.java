package Y;

import app.feed.ApiConfig;
import app.feed.AvatarUploadViewModel;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.ProfileEventSender;
import app.feed.ProfileParams;
import app.feed.BundleResourceCache;
import app.feed.LoadedFlagValueHolder;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.concurrent.Callable;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;
import com.ss.android.ugc.aweme.profile.model.UploadImageResponse;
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
                ((BundleResourceCache) this.l0).putFile(this.s0, (File) this.l1);
                return null;
            case 15: {
                // AvatarCropClickListener: the cropped avatar l1 is saved as a temp JPEG, uploaded
                // and committed as the user's avatar with the view model l0's blocking helpers. The
                // uploaded uri goes to uriResult and the commit answer to commitResult (null when
                // any step fails); savedFlag, raised on the click, drops at the end. s0 is the
                // enter_from of the page.
                AvatarUploadViewModel viewModel = (AvatarUploadViewModel) this.l0;
                File file = null;
                try {
                    file = AvatarUploadViewModel.saveAsTempJpeg((Bitmap) this.l1);
                    CommitUserResponse commit = null;
                    if (file != null) {
                        UploadImageResponse upload = AvatarUploadViewModel.uploadImage2(file);
                        String uri = upload.data != null ? upload.data.uri : null;
                        if (uri != null) {
                            viewModel.uriResult.postValue(new LoadedFlagValueHolder<>(uri));
                            commit = AvatarUploadViewModel.commitUser2(uri);
                        }
                    }
                    viewModel.commitResult.postValue(commit);
                } catch (Throwable t) {
                    viewModel.commitResult.postValue(null);
                } finally {
                    if (file != null) {
                        file.delete();
                    }
                    ProfileEventSender.setOnMainThread(viewModel.savedFlag, false);
                }
                return null;
            }
            case 7:
                // An authorize popup event: s0 is its name, l1 its params.
                AppLogEventTracker.logMap(this.s0, ((EventParams) this.l1).params);
                return null;
            case 19:
            case 20: {
                // RecommendViewModel: the authorize card for source l1 shown (20) or closed (19),
                // logged under the event name s0 with the page (enter_from) and the source's name
                // (platform).
                app.feed.RecommendViewModel viewModel = (app.feed.RecommendViewModel) this.l0;
                java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
                params.put("enter_from", viewModel.getHomepageTypeName());
                params.put("platform", app.feed.RecommendViewModel.toSourceName((app.feed.ContactSource) this.l1));
                AppLogEventTracker.logMap(this.s0, params);
                return null;
            }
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
