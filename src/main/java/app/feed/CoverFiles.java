package app.feed;

import java.io.File;

/**
 * Where the cover picker keeps its files inside a draft. Frames extracted for choosing a cover go
 * under the draft's "frame_extract" directory, in its "cover" part, the layout CreativeToolFileUtils uses
 * for the other extractions of a draft ("extract_record", "music_recommend").
 */
public final class CoverFiles {
    /** The cover frame directory of the draft at draftDir, created when missing, with a trailing separator. */
    public static String getFrameExtractDir(String draftDir) {
        File dir = new File(PathPrefixProvider.withTrailingSeparator(draftDir) + "frame_extract" + File.separator + "cover");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return PathPrefixProvider.withTrailingSeparator(dir.getAbsolutePath());
    }
}
