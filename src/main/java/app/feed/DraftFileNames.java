package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility for collecting resource file names referenced by a draft
 * (info stickers and the selected filter).
 */
public final class DraftFileNames {

    /**
     * Collect the file names of resources referenced by this draft.
     *
     * Walks StickerContext.infoStickers and FilterContext.findSelectedItem,
     * extracts the part after File.separator, and returns the list of file
     * names (not full paths).
     */
    public static List<String> collectFileNames(DraftContext draftContext) {
        List<String> fileNames = new ArrayList<>();
        StickerContext stickerContext = draftContext.stickerContext;
        if (stickerContext != null && stickerContext.infoStickers != null) {
            // Keep only accepted paths and extract their file names
            for (StickerItemModel stickerItem : stickerContext.infoStickers) {
                String path = stickerItem.path;
                if (CharSequenceSearchUtils.validator.isValid(path)) {
                    int separatorIndex = StringSearchKt.lastIndexOf(path, File.separator);
                    // The separator must exist and not be the last character. "/a/b.png" yields
                    // "b.png"; "/a/" and "b.png", which has no separator, are skipped.
                    if ((separatorIndex >= 0) && (separatorIndex < (path.length() - 1))) {
                        String fileName = path.substring(separatorIndex + 1);
                        fileNames.add(fileName);
                    }
                }
            }
        }

        FilterContext filterContext = draftContext.filterContext;
        if (filterContext != null) {
            FilterItemModel selectedItem = filterContext.findSelectedItem();
            // The path is null when nothing is selected.
            String path = (selectedItem != null) ? selectedItem.filterPath : null;
            if (CharSequenceSearchUtils.validator.isValid(path)) {
                int separatorIndex = StringSearchKt.lastIndexOf(path, File.separator);
                if ((separatorIndex >= 0) && (separatorIndex < (path.length() - 1))) {
                    String fileName = path.substring(separatorIndex + 1);
                    fileNames.add(fileName);
                }
            }
        }
        return fileNames;
    }
}
