/*
 * Loads emoji definitions from a bundled JSON asset, keeps those the running API level supports,
 * and serves filtered lists cached per requested type and big-emoji flag. loadSystemEmojis puts
 * every entry in loadedEmojis but returns only supported ones, which ensureLoaded stores in the
 * lazy list. getEmojisFiltered calls ensureLoaded before reading either list. isBigTextEnabled
 * caches its settings-based answer in supportCache, so this instance does not see later settings
 * changes.
 */
package app.feed;

import android.os.Build;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SystemEmojiManager {
    public static final SystemEmojiManager INSTANCE = new SystemEmojiManager();

    public Map<Integer, Boolean> supportCache = new LinkedHashMap<>();
    public volatile int loadState;
    public volatile String language = "";
    public final List<EmojiInfo> emojiCache = new ArrayList<>();
    public final LazyFactoryValue emojis = LazyFactory.create(new LazyInitializer(this, 370));
    public final List<EmojiInfo> loadedEmojis = new ArrayList<>();
    public final Map<String, List<EmojiInfo>> emojiGroups = new LinkedHashMap<>();

    public static boolean isMaskMatch(int mask, int constraint) {
        // With mask 4, only the bit of value 4 survives: enableBusiness 5 gives 4 and matches,
        // while 3 gives 0 and does not.
        int value = mask & constraint;
        return value == 4 || value == 1 || value == 2 || value == 7;
    }

    private final List<EmojiInfo> getCachedEmojis() {
        return (List<EmojiInfo>) this.emojis.getValue();
    }


    private synchronized void ensureLoaded() {
        // The load runs only while the list is empty, so a load that found nothing is retried on
        // the next call.
        if (getCachedEmojis().isEmpty()) {
            getCachedEmojis().addAll(loadSystemEmojis());
        }
    }

    public final List<EmojiInfo> loadSystemEmojis() {
        try {
            loadState = 1;
            String systemEmojiString;
            try (InputStream inputStream = AppEnvironmentHolder.application.getAssets().open("I18N_sys_emoji.json");
                 java.io.InputStreamReader reader = new java.io.InputStreamReader(inputStream, "UTF-8")) {
                systemEmojiString = kotlin.io.TextStreamsKt.readText(reader);
            }
            EmojiResponse systemEmoji = new Gson().fromJson(systemEmojiString, EmojiResponse.class);
            List<EmojiInfo> emojiInfos = new ArrayList<>();
            // Cleared first so that a repeated load does not duplicate entries.
            loadedEmojis.clear();

            Collection collection = systemEmoji.data;
            if (collection != null) {
                Collection mapped = new ArrayList(CollectionSizeHintUtils.sizeOr(collection, 10));
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    SystemEmojiEntry data = (SystemEmojiEntry) iterator.next();
                    EmojiInfo emojiInfo = new EmojiInfo();
                    emojiInfo.businessType = data.business;
                    List<String> list = data.emojis;
                    emojiInfo.previewEmoji = list != null ? list.get(0) : null;
                    emojiInfo.supportSkinType = 1;
                    emojiInfo.emojiList = data.emojis;

                    emojiInfo.miniSupport = data.androidVersion;
                    // An entry whose minimum version is above the running API level stays in
                    // loadedEmojis but is left out of the returned list. For example, version 24
                    // on API 23 appears only in loadedEmojis.
                    if (Build.VERSION.SDK_INT >= Integer.parseInt(data.androidVersion)) {
                        emojiInfos.add(emojiInfo);

                    }
                    mapped.add(loadedEmojis.add(emojiInfo));
                }
            }
            return emojiInfos;
        } catch (Throwable th) {
            // Any failure, including a non-numeric version string, is rethrown unchanged, whether
            // checked or not.
            throw rethrow(th);
        }
    }

    public final synchronized List<EmojiInfo> getEmojis(int emojiType) {
        boolean bigEmoji = true;
        // Big-emoji lists are requested only for type 2 while EmojiTextProcessor.enabled is set.
        if (emojiType == 2 && EmojiTextProcessor.enabled) {
        } else {
            bigEmoji = false;
        }

        return getEmojisFiltered(emojiType, bigEmoji);
    }

    public final synchronized List<EmojiInfo> getEmojisFiltered(int requestedType, boolean bigEmoji) {
        List<EmojiInfo> sourceList;
        // Type 2 with true gives the key 2true.
        String key = String.valueOf(requestedType) + bigEmoji;

        // An empty cached group is rebuilt on every call.
        if (emojiGroups.get(key) == null || emojiGroups.get(key).isEmpty()) {
            sourceList = new ArrayList();
            // emojiCache wins when it has entries and the settings are not disabled; otherwise the
            // asset data is used.
            if (!emojiCache.isEmpty() && !EmojiSettings.isDisabled()) {
                sourceList.addAll(emojiCache);
            } else {
                ensureLoaded();
                // loadedEmojis also holds entries the API level excludes, so a big list can show
                // emojis that the plain list drops.
                if (!bigEmoji || loadedEmojis.isEmpty()) {

                    sourceList.addAll(getCachedEmojis());
                } else {
                    sourceList.addAll(loadedEmojis);
                }

            }

            List<EmojiInfo> arrayList = new ArrayList<>();

            Iterator iterator = kotlin.sequences.SequencesKt.filter(CollectionReadUtils.asSequence(sourceList), new FilterByIndexAction(requestedType)).iterator();
            while (iterator.hasNext()) {
                EmojiInfo emoji = (EmojiInfo) iterator.next();

                // The preview is reset to the first emoji, or to an empty string when the list is
                // null or starts with null. These objects are shared with the source lists, so the
                // change shows in every group.
                if (emoji.supportSkinType != requestedType) {
                    List<String> list = emoji.emojiList;
                    if (list == null || (emoji.previewEmoji = list.get(0)) == null) {
                        emoji.previewEmoji = "";
                    }
                }

                arrayList.add(emoji);

            }

            emojiGroups.put(key, arrayList);
            return arrayList;
        }

        return emojiGroups.get(key);
    }

    public final boolean isBigTextEnabled() {
        Map<Integer, Boolean> map = supportCache;

        Boolean bool = map.get(4);

        if (bool == null) {

            // Computed once and cached under key 4. It is true when enableBusiness is -1;
            // otherwise it is true when enableBusiness is non-zero and has the bit of value 4 set.
            boolean enabled = EmojiSettings.isDisabled() || (EmojiSettings.getSettings().enableBusiness != 0 && isMaskMatch(4, EmojiSettings.getSettings().enableBusiness));
            supportCache.put(4, Boolean.valueOf(enabled));
            bool = Boolean.valueOf(enabled);
        } else {
            bool = supportCache.get(4);
            if (bool == null) {
                return true;
            }
        }
        return bool.booleanValue();
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
