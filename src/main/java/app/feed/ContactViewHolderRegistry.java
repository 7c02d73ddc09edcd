/*
 * Registers a view holder factory for each of the six contact list item classes, each one a cached
 * function from LambdaDispatch. ContactViewHolderFactory then fetches them through getFactory.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class ContactViewHolderRegistry extends ViewHolderRegistry {
    public ContactViewHolderRegistry() {
        super();
        register(UserRelationItem.class, (Function1) LambdaDispatch.getCached(13));
        register(ContactInviteItem.class, (Function1) LambdaDispatch.getCached(14));
        register(ContactItemCallbackNone.class, (Function1) LambdaDispatch.getCached(15));
        register(ContactItemCallbackImpl.class, (Function1) LambdaDispatch.getCached(16));
        register(FriendsRequestInfo.class, (Function1) LambdaDispatch.getCached(17));
        register(InviteRequestInfo.class, (Function1) LambdaDispatch.getCached(18));
    }
}
