/*
 * Reads video_bitrate_category as a float array through SettingsManager.L and returns it as a list
 * of boxed floats. video_bitrate_category_index then picks one entry from it. A null or empty
 * array and any Throwable all give EmptyItemList.INSTANCE, so every path returns a non-null list.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SettingsKey(L = "video_bitrate_category")
public final class VideoBitrateCategory {

    public static final List<Float> getBitrateCategory() {
        List tempList;
        try {
            SettingsManager.L();
            float[] settings = (float[]) SettingsManager.L("video_bitrate_category", float[].class);
            if (settings == null) {
                tempList = EmptyItemList.INSTANCE;
                return tempList;
            }
            if (settings.length == 0) {
                tempList = EmptyItemList.INSTANCE;
            } else if (settings.length == 1) {
                // A single entry comes back as an immutable Collections.singletonList, so whether
                // the returned list can be changed depends on its length.
                tempList = Collections.singletonList(settings[0]);
            } else {
                ArrayList<Float> values = new ArrayList<>(settings.length);
                for (float setting : settings) {
                    values.add(setting);
                }
                tempList = values;
            }
            return (List<Float>) tempList;
        } catch (Throwable e) {
            tempList = EmptyItemList.INSTANCE;
            return tempList;
        }
    }

}
