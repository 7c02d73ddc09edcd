/*
 * Lazily built value from table entry 263, returned by getConfig cast to ImageFormat.
 */
package app.feed;

public final class SavedPhotoFormatHolder {
    public static final LazyFactoryValue VALUE = LazyFactory.create(IndexedLazyValueTable.get(263));
    
    public static ImageFormat getConfig() {
        return (ImageFormat) VALUE.getValue();
    }
}
