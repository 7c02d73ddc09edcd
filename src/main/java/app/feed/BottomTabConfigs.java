package app.feed;

import X._5MW;
import X._5MY;

public final class BottomTabConfigs {
    public static final _5MW tabKey1 = _5MY.L(StringTable2.get(98));
    public static final _5MW tabKey2 = _5MY.L(StringTable2.get(96));
    public static final _5MW tabKey3 = _5MY.L(StringTable2.get(99));
    public static final _5MW tabKey4 = _5MY.L(StringTable2.get(100));
    public static final _5MW tabKey5 = _5MY.L(StringTable2.get(95));

    static {
        _5MY.L(StringTable2.get(97));
        _5MY.L(StringTable2.get(101));
    }

    /**
     * Throws ClassCastException if tabKey5 holds any other non-null type.
     */
    public static final BottomTabConfig getTabConfig() {
        return (BottomTabConfig) tabKey5.getValue();
    }
}
