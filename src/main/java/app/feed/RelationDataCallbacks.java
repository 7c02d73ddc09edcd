package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers and unregisters listeners that receive ToggleState2 values.
 */
public interface RelationDataCallbacks {
    void addListener(Function1<? super ToggleState2, Unit> listener);
    void removeListener(Function1<? super ToggleState2, Unit> listener);
}
