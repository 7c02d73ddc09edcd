package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers and unregisters listeners that receive UserFollowStatusUpdate values.
 */
public interface RelationDataCallbacks {
    void addListener(Function1<? super UserFollowStatusUpdate, Unit> listener);
    void removeListener(Function1<? super UserFollowStatusUpdate, Unit> listener);
}
