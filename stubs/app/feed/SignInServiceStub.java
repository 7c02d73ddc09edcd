package app.feed;

/**
 * Plain stand-in for the sign-in revocation service's binder stub: the two calls the service
 * offers, signOut and revokeAccess, made directly. It is not attached to a binder, since the
 * service's interface descriptor appears nowhere here.
 */
public abstract class SignInServiceStub {
    public abstract void signOut();

    public abstract void revokeAccess();
}
