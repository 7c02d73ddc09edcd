package app.feed;

/**
 * Base of a binder that ties a page's view models to the service graph: it keeps the page's
 * ModelProvider (the module graph is taken but nothing reads it), and bindViewModel binds it into the page.
 */
public abstract class ServiceGraphViewModelBinder implements SynthesisHost {
    public final ModelProvider provider;

    public ServiceGraphViewModelBinder(ServiceModule modelGraph, ModelProvider provider) {
        this.provider = provider;
    }

    public abstract void bindViewModel();
}
