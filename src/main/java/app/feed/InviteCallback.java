package app.feed;

import Y.MetadataEventCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Set by ContactInviteViewHolder.bind and run when the row is recycled: the row has been on screen,
 * so its contact_invite_show event is logged (kind 2 of MetadataEventCallable, with the same
 * contact id, has-photo flag and rank the row's click event sends), on the tracker executor.
 */
public final class InviteCallback implements Function0<Unit> {
    public final boolean hasAvatar;
    public final int index;
    public final ContactInviteItem item;

    public InviteCallback(ContactInviteViewHolder holder, boolean hasAvatar, int index, ContactInviteItem item) {
        this.hasAvatar = hasAvatar;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        TaskExecutor.submit(new MetadataEventCallable(this.item.inviteId, this.hasAvatar, this.index, 2), AppLogEventTracker.getExecutor(), null);
        return Unit.INSTANCE;
    }
}
