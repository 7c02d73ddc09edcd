package app.feed;

/**
 * Used whenever no delegate supplies an integer supplier: it has no value to give, so get()
 * returns null, which IntegerSupplier allows.
 */
public final class DefaultIntegerSupplier implements IntegerSupplier {
    public static final DefaultIntegerSupplier INSTANCE = new DefaultIntegerSupplier();

    @Override
    public Integer get() {
        return null;
    }
}
