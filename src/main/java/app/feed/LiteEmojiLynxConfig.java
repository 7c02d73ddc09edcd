/*
 * Binds a settings key to a lazily created value and lists seven source names, from inbox to
 * dm_messages, in a static array.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_emoji_lynx_page")
public final class LiteEmojiLynxConfig {
    public static final String[] sourceNames;
    public static final LazyFactoryValue lazyEnabled;

    static {
        sourceNames = new String[]{"inbox", "profile_follow_list", "suggest_account_popup", "find_friends", "dm_contact", "dm_conversations", "dm_messages"};
        lazyEnabled = LazyFactory.create(StringTable.getEntry(68));
    }
}
