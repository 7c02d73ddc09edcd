/*
 * Triggers a player config update only when a changed value and two startup flags are all true.
 */
package app.feed;

public final class AbTestChangeObserver<T> implements ChangeListener {
    
    public static final AbTestChangeObserver INSTANCE = new AbTestChangeObserver();

    @Override
    public final void onChanged(Object obj) {
        // Expects a non-null Boolean; the two flags are checked only when that value is true.
        if (((Boolean) obj).booleanValue() && PlayerStartupSettings.isFlagEnabled() && ((Boolean) PlayerStartupSettings.flagHolder.getValue()).booleanValue()) {
            PlayerConfigStore.requestUpdate();
        }
    }
}
