/*
 * Sets up a DataSink for a network URL from the options map passed to open. With no dubbed audio
 * list, a feature value and a per-play flag decide between a plain URL and the data loader. In the
 * data loader case, two preload feature flags choose a URL-list entry, cached files or a keyed
 * source. When a non-empty dubbed audio list is present, it builds one tag per track, with the
 * main URL first, and sets them as the source.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UrlDataSource implements PlayerDataSource {
    /**
     * Its feature values decide whether the data loader is enabled.
     */
    public VideoContext settings;

    public UrlDataSource(VideoContext playerContext) {
        this.settings = playerContext;
    }

    @Override
    public void addParams(Map map) {
    }

    @Override
    public void open(DataSink dataSink, String str, Map<String, Object> map) {
        // Becomes false when the data loader is both enabled and requested for this play.
        boolean z = true;
        // The loader is enabled only when feature value 15 equals 1.
        boolean z2 = this.settings.getFeatureValues().get(15) == 1;
        // A missing flag, or one that is not a Boolean, counts as true, so only an explicit false
        // turns the loader off for this play.
        boolean equals = map.get("header_this_play_use_data_loader") != null && map.get("header_this_play_use_data_loader") instanceof Boolean ? ((Boolean) map.get("header_this_play_use_data_loader")).booleanValue() : true;
        String obj = map.get("custom_cache_file_path") != null ? map.get("custom_cache_file_path").toString() : null;
        UrlData urlData = map.get("url_data") instanceof UrlData ? (UrlData) map.get("url_data") : null;
        String obj2 = map.get("key") != null ? map.get("key").toString() : null;
        String obj3 = map.get("key2") != null ? map.get("key2").toString() : null;
        List list = (map.get("header_dubbed_audio_info_model") == null || !(map.get("header_dubbed_audio_info_model") instanceof List)) ? null : (List) map.get("header_dubbed_audio_info_model");
        // These three options are set on every path, before the branch that depends on the track
        // list.
        dataSink.setInt(203, 1);
        dataSink.setInt(33, 0);
        dataSink.setInt(17, 0);
        if (list == null || list.isEmpty()) {
            if (equals && z2) {
                z = false;
            }
            // For example, with feature 15 at 0, or the flag set to false, the sink gets the plain
            // URL and nothing else is configured.
            if (z) {
                dataSink.setPlainUrl(str);
                return;
            }
            // Option 160 is set to 1 only on the data loader path.
            dataSink.setInt(160, 1);
            // The entry-cache flag takes precedence over the file cache, and it needs urlData with
            // a non-null URL list.
            if (((Boolean) PlayerPreloadFeatureFlags.entryCacheEnabled.getValue()).booleanValue() && urlData != null && urlData.urls != null) {
                dataSink.setEntry(new DataSourceUrlEntry((String[]) urlData.urls.toArray(new String[urlData.urls.size()]), obj2, obj3, 0));
            } else if (!((Boolean) PlayerPreloadFeatureFlags.fileCacheEnabled.getValue()).booleanValue() || urlData == null || urlData.urls == null || TextUtils.isEmpty(obj)) {
                dataSink.setSource(str, obj2, obj3);
            } else {
                // In this branch the cache file path takes the place of key2 in the third
                // argument.
                dataSink.setFiles((String[]) urlData.urls.toArray(new String[urlData.urls.size()]), obj2, obj);
            }
        } else {
            // A missing bitrate becomes 0, and a value that is not an Integer throws
            // ClassCastException.
            int intValue = map.get("bitrate") == null ? 0 : ((Integer) map.get("bitrate")).intValue();
            String obj4 = map.get("key") != null ? map.get("key").toString() : null;
            String obj5 = map.get("key2") != null ? map.get("key2").toString() : null;
            List list2 = (map.get("header_dubbed_audio_info_model") == null || !(map.get("header_dubbed_audio_info_model") instanceof List)) ? null : (List) map.get("header_dubbed_audio_info_model");
            // -1 means that no dubbed track is selected, and in that case option 675 is left
            // unset.
            int intValue2 = map.get("header_selected_dubbed_info_audio_model_id") != null ? ((Integer) map.get("header_selected_dubbed_info_audio_model_id")).intValue() : -1;
            if (list2 != null && !list2.isEmpty()) {
                // The main track goes first, followed by the dubbed audio tracks.
                list2.add(0, new DubbedInfoModel(str, Integer.valueOf(intValue), obj4));
                ArrayList arrayList = new ArrayList();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    DubbedInfoModel dubbedInfoModel = (DubbedInfoModel) it.next();
                    TagHolder tagHolder = new TagHolder();
                    Number number = dubbedInfoModel.bitrate;
                    int intValue3 = number != null ? number.intValue() : 0;
                    // A track with a null fileKey leaves the tag at the default value of
                    // TagHolder.
                    if (dubbedInfoModel.fileKey != null) {
                        tagHolder.value = dubbedInfoModel.fileKey;
                    }
                    KeyHolder keyHolder = new KeyHolder();
                    // Each KeyHolder carries only the tag's value, and the list keeps the track
                    // order, with the main track at index 0.
                    keyHolder.value = tagHolder.value;
                    arrayList.add(keyHolder);
                }
                // The sink serializes the tag list into the source string, which is paired with
                // both keys.
                dataSink.setSource(dataSink.serializeTags(arrayList), obj4, obj5);
                if (intValue2 != -1) {
                    dataSink.setInt(675, intValue2);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "UrlDataSource";
    }
}
