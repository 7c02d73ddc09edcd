/*
 * Holds the video and audio media descriptions and extra paths given to the editor, and checks
 * them for missing paths.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.model.MediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditorParam {
    public List<MediaInfo> videoInfos = new ArrayList();
    public List<MediaInfo> audioInfos = new ArrayList();
    public String[] extraPaths = null;

    /**
     * Logs each entry it visits and returns true at the first null or empty mMediaPath, checking
     * every video entry before any audio entry. Two empty lists give false, and extraPaths is
     * never examined.
     */
    public final boolean hasMissingMediaPath() {
        Iterator videoIterator = this.videoInfos.iterator();
        MediaInfo audioInfo;
        while (videoIterator.hasNext()) {
            audioInfo = (MediaInfo) videoIterator.next();
            LELogcat.Log(2, "VEEditorParam", "videoInfo: ".concat(String.valueOf(audioInfo)));
            if (audioInfo.mMediaPath == null || audioInfo.mMediaPath.isEmpty()) {
                return true;
            }
        }
        Iterator audioIterator = this.audioInfos.iterator();
        while (audioIterator.hasNext()) {
            audioInfo = (MediaInfo) audioIterator.next();
            LELogcat.Log(2, "VEEditorParam", "audioInfo: ".concat(String.valueOf(audioInfo)));
            if (audioInfo.mMediaPath == null || audioInfo.mMediaPath.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
