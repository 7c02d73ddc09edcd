package app.feed;

/**
 * What one step of a feed pipeline sees: the event being handled, the view model it updates,
 * and a way to hand over to the following step.
 */
public class PipelineStepContext<E, M> {
    private final E event;
    private final M viewModel;
    private final Runnable next;

    public PipelineStepContext(E event, M viewModel, Runnable next) {
        this.event = event;
        this.viewModel = viewModel;
        this.next = next;
    }

    public E getEvent() {
        return event;
    }

    /** The event, under the name the interceptors give it. */
    public Object getParam() {
        return event;
    }

    public M getViewModel() {
        return viewModel;
    }

    public M getModel() {
        return viewModel;
    }

    /** Runs the rest of the pipeline. */
    public void proceed() {
        if (next != null) {
            next.run();
        }
    }
}
