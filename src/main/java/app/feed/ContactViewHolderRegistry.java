package app.feed;

/**
 * Each item class maps to its own holder factory. A new item type needs an entry here.
 */
public final class ContactViewHolderRegistry extends ViewHolderRegistry {
    public ContactViewHolderRegistry() {
        super();
        register(UserRelationItem.class, LambdaDispatch.get(13));
        register(ContactInviteItem.class, LambdaDispatch.get(14));
        register(ContactItemCallbackNone.class, LambdaDispatch.get(15));
        register(ContactItemCallbackImpl.class, LambdaDispatch.get(16));
        register(FriendsRequestInfo.class, LambdaDispatch.get(17));
        register(InviteRequestInfo.class, LambdaDispatch.get(18));
    }
}
