package app.feed;

/**
 * What one step of a feed pipeline sees: the event (param) being handled, the view model it
 * updates, and a way to hand over to the following step.
 */
public interface PipelineStepContext<PARAM, MODEL> {
    PARAM getParam();

    MODEL getModel();

    /** Runs the rest of the pipeline. */
    void proceed();

    /** Ends the pipeline here: no later step runs for this param. */
    void complete();

    /** The param, under the name the feed steps give it. */
    default PARAM getEvent() {
        return getParam();
    }

    /** The model, under the name the feed steps give it. */
    default MODEL getViewModel() {
        return getModel();
    }

    /** The model, under the name the Kotlin feed steps give it. */
    default MODEL model() {
        return getModel();
    }

    /** The param, under the name the Kotlin feed steps give it. */
    default PARAM input() {
        return getParam();
    }

    /** Runs the rest of the pipeline, under the name the Kotlin feed steps give it. */
    default void next() {
        proceed();
    }
}
