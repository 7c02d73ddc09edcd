package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Picks the url a photo of a photo-mode post is downloaded from, the way ShareHelper.sharePhotoMode
 * picks its image: transcode 1 (or a watermark-free config) takes the display image, transcode 3
 * the owner watermark for the post's own author and the user watermark for anyone else. Any other
 * case, a missing image or an image without urls gives null, and nothing is downloaded.
 */
public final class DownloadPathResolver {
    private DownloadPathResolver() {
    }

    public static String resolvePath(Aweme aweme, int index, DownloadPhotoConfig config) {
        if (aweme == null || aweme.photoModeImageInfo == null) {
            return null;
        }
        List<PhotoModeImageUrlModel> images = aweme.photoModeImageInfo.images;
        if (images == null || index < 0 || index >= images.size()) {
            return null;
        }
        PhotoModeImageUrlModel image = images.get(index);
        if (image == null) {
            return null;
        }
        ACLCommonShare share = config != null ? config.share : null;
        UrlModel url;
        if ((config != null && config.isWatermarkFree) || (share != null && share.transcode == 1)) {
            url = image.displayImage;
        } else if (share != null && share.transcode == 3) {
            url = AwemeOwnerChecker.isOwnAweme(aweme) ? image.ownerWatermark : image.userWatermark;
        } else {
            url = null;
        }
        if (url == null || url.urlList == null || url.urlList.isEmpty()) {
            return null;
        }
        return url.urlList.get(0);
    }
}
