/*
 * Supplies two texts: the app's version name as primary text and a fixed "1.0.0" as secondary
 * text. Construction also runs LazyFactory.create on a string table entry.
 */
package app.feed;

public final class CreativeToolInfoProvider implements TextPair {
    public CreativeToolInfoProvider() {
        LazyFactory.create(StringTable.getArray(234));
    }

    @Override
    public final String getPrimaryText() {
        return AppEnvironmentHolder.versionInfo.versionName;
    }

    @Override
    public final String getSecondaryText() {
        return "1.0.0";
    }
}
