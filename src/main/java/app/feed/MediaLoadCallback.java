/*
 * Callback for a media load: a start signal, then the result code, models, host activity and MIME
 * type.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.util.List;

public interface MediaLoadCallback {

    void onStart();

    void onResult(int resultCode, List<MediaModel> mediaList, FragmentActivity host, String mimeType);

}
