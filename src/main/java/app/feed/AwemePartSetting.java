/*
 * Holds a lazily created setting and exposes it as a boolean getter.
 */
package app.feed;

public final class AwemePartSetting {
    public static final LazyFactoryValue lazyHit = LazyFactory.create(StringTable.getArray(506));

    public static final boolean isHitAwemePart(){
        return (Boolean) lazyHit.getValue();
    }

}
