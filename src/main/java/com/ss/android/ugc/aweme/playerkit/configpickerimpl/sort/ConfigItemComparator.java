package com.ss.android.ugc.aweme.playerkit.configpickerimpl.sort;

import app.feed.ConditionHit;

import java.util.Comparator;

public final class ConfigItemComparator implements Comparator {
    public static final ConfigItemComparator INSTANCE = new ConfigItemComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        ConditionHit paramNode = (ConditionHit) obj1;
        ConditionHit paramNode2 = (ConditionHit) obj2;
        // Sorts ascending by the key's natural order. A null key on the first item throws, as does
        // an argument that is not a ConditionHit.
        return paramNode.key.compareTo(paramNode2.key);
    }
}
