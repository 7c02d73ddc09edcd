/*
 * Turns each image of a photo-mode list into a thumbnail, in the same order. It uses the
 * synthesized path when that is non-empty and the original path otherwise.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ThumbnailImageMapper {
    public static final List<ThumbnailImage> toThumbnailImages(List<ImageData> list) {
        int capacity = CollectionHelper.collectionSizeOrDefault(list, 10);
        Collection<ThumbnailImage> collection = new ArrayList<>(capacity);
        for (ImageData data : list) {
            ImageSynthesisResult result = data.synthesisResult;
            CharSequence sequence;
            String path;
            // Prefer the synthesized image when it has a path, else the original one
            if (result != null && (sequence = result.path) != null && sequence.length() > 0) {
                path = data.synthesisResult.path;
            } else {
                // A missing result, or a null or empty synthesized path, leads here; the original
                // path is used as is.
                path = data.originInfo.path;
            }
            // Mask 6 has bit 0 clear, so the chosen path is kept rather than replaced by an empty
            // one.
            collection.add(new ThumbnailImage(path, 6));
        }
        return (List<ThumbnailImage>) collection;
    }
}
