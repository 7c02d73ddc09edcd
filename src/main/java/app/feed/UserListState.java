package app.feed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserListState implements ItemComparable {

    public UserListState() {
        this(null, null, 3);
    }

    /**
     * Bit 1 of mask replaces userList with a fresh LoadingPage. Bit 2 replaces onDismiss with
     * IndexedLazyValueTable.get(53). Mask 3 applies both, and mask 2 keeps the given list.
     */
    public UserListState(LoadablePage userList, Function0 onDismiss, int mask) {
        this(
                (mask & 1) != 0 ? new LoadingPage() : userList,
                (mask & 2) != 0 ? IndexedLazyValueTable.get(53) : onDismiss
        );
    }
    public final LoadablePage<List<ContactInviteItem>> userList;
    public final Function0<Unit> onDismiss;

    public UserListState(LoadablePage<List<ContactInviteItem>> userList, Function0<Unit> onDismiss) {
        this.userList = userList;
        this.onDismiss = onDismiss;
    }

    @Override
    public boolean isSameItem(ItemComparable o) {
        return equals(o);
    }

    /**
     * Content counts as the same only for the identical instance, so any new state is treated as
     * changed.
     */
    @Override
    public boolean isContentSame(ItemComparable o) {
        return this == o;
    }
}
