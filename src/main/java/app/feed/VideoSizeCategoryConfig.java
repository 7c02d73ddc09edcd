/*
 * Reads video_size_category as a String array through SettingsManager.L and hands it on as a list
 * of size strings such as "720x1280". PreviewSizeConfig.getVideoSize picks one entry by
 * video_size_index.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "video_size_category")
public final class VideoSizeCategoryConfig {
    /**
     * Never returns null. A null setting, any Exception or a null list from ArrayUtils.toList all
     * give EmptyItemList.INSTANCE.
     */
    public static final List<String> getVideoSizeCategory() {
        List tempList;
        try {
            SettingsManager.L();
            String[] settings = (String[]) SettingsManager.L("video_size_category", String[].class);
            if (settings == null) {
                tempList = EmptyItemList.INSTANCE;
                return tempList;
            }
            // A non-null list from ArrayUtils.toList goes out as is; getVideoSize checks isEmpty
            // and the size before indexing into it.
            tempList = ArrayUtils.toList(settings);
        } catch (Exception e) {
            tempList = EmptyItemList.INSTANCE;
            return tempList;
        }
        if (tempList != null) {
            return tempList;
        }
        tempList = EmptyItemList.INSTANCE;
        return tempList;
    }
}
