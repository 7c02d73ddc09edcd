/*
 * Callable that, when run, registers RelationAuthHelper.followStatusListener with the follow
 * service and returns Kotlin Unit; one shared stateless INSTANCE is provided.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactSyncTask<V> implements Callable {
    public static final ContactSyncTask<Object> INSTANCE = new ContactSyncTask<>();

    @Override
    public final Object call() {
        FollowServiceProxy.instance.addFollowStatusListener(RelationAuthHelper.followStatusListener);
        return Unit.INSTANCE;
    }
}
