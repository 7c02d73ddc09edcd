package app.feed;

import X._5MW;
import X._5MY;

public final class BottomTabKeys {
    /**
     * Created once, when the class is first loaded.
     */
    public static final _5MW sharedKey = _5MY.L(StringTable2.get(94));
}
