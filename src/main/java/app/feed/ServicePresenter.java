package app.feed;

/** A publish page part that lives in a service module; each subclass is the Listener of its own part state. */
public abstract class ServicePresenter {
    public final ServiceModule serviceModule;

    protected ServicePresenter(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }
}
