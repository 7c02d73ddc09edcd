package app.feed;

public final class SettingHolderC {
    /**
     * Created during class init. The stored value is read through the lazy holder.
     */
    public static final LazyValue3 value = LazyFactory.create(StringTable.get(428));
}
