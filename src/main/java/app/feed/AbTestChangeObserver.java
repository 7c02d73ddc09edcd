package app.feed;

public final class AbTestChangeObserver<T> implements ChangeListener {
    
    public static final AbTestChangeObserver INSTANCE = new AbTestChangeObserver();

    @Override
    public final void onChanged(Object obj) {
        // Updates only when the new value is true and both cache flags are on.
        if (((Boolean) obj).booleanValue() && CacheSettings2.isFlagEnabled() && ((Boolean) CacheSettings2.flagHolder.getValue()).booleanValue()) {
            PlayerConfigStore.requestUpdate();
        }
    }
}
