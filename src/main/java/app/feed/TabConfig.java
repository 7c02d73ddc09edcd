package app.feed;

import com.zhiliaoapp.musically.tg.R;

/**
 * The home page's top tabs; each value's title is the key the tab bar selects it by, and its text
 * config names the string the tab shows.
 */
public enum TabConfig {
    FOLLOWING("FOLLOWING", R.string.home_top_tab_following),
    FOR_YOU("FORYOU", R.string.home_top_tab_for_you),
    FRIENDS("FRIENDS", R.string.home_top_tab_friends),
    REWARDS("REWARDS", R.string.home_top_tab_rewards);

    public final TopTabConfig value;

    TabConfig(String title, int textRes) {
        // A bold text config with a string id shows that string (AnimatedTabView.bind); mask 1
        // leaves its plain text empty, mask 8 leaves the tag unset.
        this.value = new TopTabConfig(title, new TopTabTextConfig(null, textRes, true, 1), null, 8);
    }
}
