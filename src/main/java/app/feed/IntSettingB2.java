package app.feed;

public final class IntSettingB2 {
    public final static LazyValue3 intSettingLazy$delegate =
            LazyFactory.create(StringTable.lookup(653));

    /**
     * A non-Number value throws ClassCastException; a fractional Number is truncated.
     */
    public static int getIntSettingB(){

        return ((Number)intSettingLazy$delegate.getValue()).intValue();
    }
}
