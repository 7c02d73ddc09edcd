/*
 * Fixes the search entrance choice once, when the class loads. A style setting of 1 or 2 makes
 * isDefault false and copies SearchEntranceStyle's flags. Any other value makes isDefault true and
 * both show flags false.
 */
package app.feed;

public final class SearchEntranceHelper {
    public static final LazyFactoryValue styleSetting = LazyFactory.create(StringTable.get(55));
    public static final boolean isDefault = (getStyleValue() == 1 || getStyleValue() == 2) ? false : true;
    public static final boolean showStyleOne = isDefault ? false : SearchEntranceStyle.isStyleOne;
    public static final boolean showStyleTwo = isDefault ? false : SearchEntranceStyle.isStyleTwo;

    public static final int getStyleValue() {
        return ((Number) styleSetting.getValue()).intValue();
    }
}
