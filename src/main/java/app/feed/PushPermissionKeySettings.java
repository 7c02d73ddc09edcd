/*
 * Static value built by LazyFactory from a StringTable array at class initialization.
 */
package app.feed;

public final class PushPermissionKeySettings {
    public static final LazyFactoryValue settings = LazyFactory
            .create(StringTable.getArray(584));
}
