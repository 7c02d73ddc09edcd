package app.feed;

/** A publish page part that lives in a service module. */
public abstract class ServicePresenter implements Listener<PartState> {
    public final ServiceModule serviceModule;

    protected ServicePresenter(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }
}
