/*
 * Connects the panel to the recommendation API in both directions. buildSearchParams turns a
 * MusicPanelConfig into FetchRecommendMusicParams. toMusicItems turns a MusicList response into
 * MusicItemData rows.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Shared translators between music models and recommendation requests/responses. */
public final class MusicRecommendMapper {
    /**
     * Builds the recommendation request for the panel; only recommend mode sends the clip duration.
     */
    public static FetchRecommendMusicParams buildSearchParams(MusicPanelConfig config) {
        // Recommend mode sends clipRange.endTime minus startTime, e.g. 1500 to 9500 gives 8000, so
        // clipRange must not be null here. Other modes send 0.
        if (config.isRecommendMode()) {
            return new FetchRecommendMusicParams(
                    "",
                    config.keyword,
                    config.clipRange.endTime - config.clipRange.startTime,
                    config.sourceId
            );
        }
        return new FetchRecommendMusicParams("", config.keyword, 0L, config.sourceId);
    }

    /**
     * Translates the music list response into {@link MusicItemData}s, skipping music that can't be converted.
     */
    public static java.util.List<MusicItemData> toMusicItems(MusicList list) {
        List<Music> sourceMusics = (List<Music>) list.musicList;
        // A null or empty musicList returns EmptyList.INSTANCE instead of a new list.
        if (sourceMusics != null && !sourceMusics.isEmpty()) {
            List<Music> musics = (List<Music>) list.musicList;
            // The output buffer is sized from the source, with 10 passed as the fallback.
            int collectionSizeOrDefault = CollectionSizeHintUtils.collectionSizeOrDefault(musics, 10);
            Collection destinationCollection = new ArrayList(collectionSizeOrDefault);
            Iterator<Music> iterator = musics.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object sourceElement = iterator.next();
                Music music = (Music) sourceElement;
                MusicItemData itemData = null;
                // A music the converter cannot handle returns null. That null is added to the
                // buffer and then passed through filterNotNull below, as the method's doc
                // describes.
                AVMusic converted = AVMusicConverter.fromMusic(music, null);
                if (converted != null) {
                    itemData = new MusicItemData(converted, false, 0, 12, (byte) 0);
                }
                destinationCollection.add(itemData);
            }
            java.util.List<MusicItemData> items = CollectionReadUtils.filterNotNull((Iterable) destinationCollection);
            return items;
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
