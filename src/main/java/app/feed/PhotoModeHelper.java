/*
 * Reads the images of a photo-mode post. buildPhotoInfos turns the post's raw URL models into
 * PhotoModeImage entries with width, height and aspect ratio, and caches the list on the post
 * under its lock, so getPhotoAt can call it twice and get the same list; getPhotoCount reads the
 * raw list size without building anything.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PhotoModeHelper {
    /** Whether photo posts are shown in the feed: the "enable_photo_mode_consumption" experiment (ConfigSyncer) above 0. */
    public static boolean isPhotoModeEnabled() {
        return ABTestLocalStore.instance.getInt("enable_photo_mode_consumption", 0) > 0;
    }

    public static final int getPhotoCount(Aweme aweme) {
        int size = 0;
        PhotoModePost info = aweme.photoModeImageInfo;
        if(info != null) {
            List images = info.images;
            if(images != null) {
                size = images.size();
            }
        }

        return size;
    }

    public static final PhotoModeImage getPhotoAt(Aweme aweme, int index) {
        PhotoModePost info = aweme.photoModeImageInfo;
        if(info != null) {
            List<PhotoModeImage> photos = PhotoModeHelper.buildPhotoInfos(info);
            // Out-of-range indices return null, for example index 3 of three images, whose indices
            // run 0 to 2.
            if(photos != null && MutableListUtils.indices(photos).contains(index)) {

                PhotoModePost info2 = aweme.photoModeImageInfo;
                if(info2 != null) {
                    List<PhotoModeImage> second = PhotoModeHelper.buildPhotoInfos(info2);
                    if(second != null) {
                        PhotoModeImage result = second.get(index);
                        return result;
                    }
                }
            }
        }
        return null;
    }

    public static final List<PhotoModeImage> buildPhotoInfos(PhotoModePost post) {
        List<PhotoModeImage> list;
        // Locking on the post lets concurrent callers build the list once; later calls return the
        // cached list.
        synchronized(post) {
            List<PhotoModeImage> cached = post.photoImages;
            if(cached != null) {
                return cached;
            }

            List source = post.images;
            ArrayList dest = null;

            if(source != null) {
                Collection imageInfos = new ArrayList(CollectionSizeHintUtils.collectionSizeOrDefault((Iterable) source, 10));
                for(Object obj : source) {
                    PhotoModeImageUrlModel urlModel = (PhotoModeImageUrlModel) obj;
                    UrlModel displayImage = urlModel.displayImage;
                    // A missing display image is replaced by an empty UrlModel so width and height
                    // can still be read.
                    UrlModel urlModel2 = displayImage != null ? displayImage : new UrlModel();

                    int width = urlModel2.width;
                    int height = urlModel2.height;
                    // A zero height divides by 1, so the ratio equals the width; 1080 by 1350
                    // gives 0.8.
                    int divisor = height != 0 ? height : 1;
                    float ratio = RatioUtils.roundTwoDecimals((double) width / divisor);
                    imageInfos.add(new PhotoModeImage(urlModel2, width, height, ratio));
                    // minDisplayTime is lowered to the smallest ratio seen.
                    if(ratio < post.minDisplayTime) {
                        post.minDisplayTime = ratio;
                    }
                }
                dest = new ArrayList((List) imageInfos);
            }

            // With no source images the cache stays null, so each call rescans, and the caller
            // gets a new empty list that is not stored.
            post.photoImages = dest;
            list = post.photoImages;
            if(list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

}
