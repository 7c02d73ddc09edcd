/*
 * Clears the files left by one publish context. It first asks the draft deleter to handle the
 * creation id with a one-item selector list. It then deletes each video segment file and each
 * album image's original file that passes the in-app-directory check, logging each delete. If the
 * album or its image list is absent, the method returns early; by then the segments have already
 * been handled.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.io.File;

public final class CreativeCacheCleaner {
    public static final void deleteUnwatermarkedFiles(PublishContext context) {
        CreativeLogger.warn("CreativeToolCacheClean", "deleteAllFilesWithoutWatermark, creationId: " + context.creativeInfo.creationId);
        String watermarkSelector = "watermark";

        // The selector list holds only "watermark"; deleteDraft decides what that selector keeps
        // or removes.
        CreativeToolFileUtils.deleteDraft(context.creativeInfo.creationId, ListFactory.listOf(new String[]{watermarkSelector}));
        
        for (VideoSegmentInfo segment : context.editPreviewInfo.segments) {
            String filePath = segment.getFilePath();
            // A path is deleted only when isNotInAppDir returns false for it. The File.delete
            // result is not checked, so a failed delete goes unreported.
            boolean applicable = !PathPrefixProvider.isNotInAppDir(filePath);
            if (applicable) {
                CreativeLogger.warn("CreativeToolCacheClean", "deletedAllFiles, delete file: " + filePath);
                String deletePath = segment.getFilePath();
                new File(deletePath).delete();
            }
        }

        ImageAlbumData imageData = context.editPreviewInfo.imageAlbumData;
        // Returning here skips only the album images, because the segment loop has already run.
        if (imageData == null) {
            return; 
        }

        Iterable<ImageData> imageList = imageData.imageList;
        if (imageList == null) {
            return; 
        }

        for (ImageData imageItem : imageList) {
            // Each image is checked by its originInfo path, using the same directory test as the
            // segments.
            String imagePath = imageItem.originInfo.path;
            boolean applicable = !PathPrefixProvider.isNotInAppDir(imagePath);
            if (applicable) {
                CreativeLogger.warn("CreativeToolCacheClean", "deletedAllFiles, delete file: " + imagePath);
                String imageDeletePath = imagePath;
                new File(imageDeletePath).delete();
            }
        }
    }
}
