package app.feed;

/**
 * A publish page service that lives in a service module and makes the state its pages observe:
 * createState builds a fresh one, getEmptyState names the state used when there is nothing to
 * observe.
 */
public abstract class StateServicePresenter extends ServicePresenter {
    protected StateServicePresenter(ServiceModule serviceModule) {
        super(serviceModule);
    }

    public abstract PartState createState();

    public abstract PartState getEmptyState();
}
