package com.ss.android.ugc.aweme.playerkit.configpickerimpl.sort;

import app.feed.ConfigItem2;

import java.util.Comparator;

public final class ConfigItemComparator implements Comparator {
    public static final ConfigItemComparator INSTANCE = new ConfigItemComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        ConfigItem2 paramNode = (ConfigItem2) obj1;
        ConfigItem2 paramNode2 = (ConfigItem2) obj2;
        // Sorts ascending by the key's natural order. A null key on the first item throws, as does
        // an argument that is not a ConfigItem2.
        return paramNode.key.compareTo(paramNode2.key);
    }
}
