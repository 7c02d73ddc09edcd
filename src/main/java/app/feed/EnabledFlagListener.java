package app.feed;

/** Re-applies the gecko download parameters from settings whenever gecko is switched on. */
public final class EnabledFlagListener implements ChangeListener<Boolean> {
    public static final EnabledFlagListener INSTANCE = new EnabledFlagListener();

    private EnabledFlagListener() {
    }

    @Override
    public void onChanged(Boolean enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            GeckoManager.applyGeckoParams();
        }
    }
}
