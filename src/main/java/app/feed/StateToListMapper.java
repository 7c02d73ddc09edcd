/*
 * Gives a ReadyListState's user pairs. Any other value, null included, or a null user list yields
 * the shared empty list.
 */
package app.feed;

import java.util.List;

public final class StateToListMapper<I, O> implements ValueMapper {
    public static final StateToListMapper INSTANCE;

    static {
        INSTANCE = new StateToListMapper();
    }

    @Override
    public Object apply(Object obj) {
        ReadyListState state = (ReadyListState) (!(obj instanceof ReadyListState) ? null : obj);
        List<NearbyPairItem> list = state != null ? state.users : null;
        return list != null ? list : EmptyList.INSTANCE;
    }
}
