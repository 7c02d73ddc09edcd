package app.feed;

/**
 * Follows one page through its PageFlow: each reported action moves it to the state the flow
 * gives; an action the flow has no step for leaves the state as it is.
 */
public final class PageStateMachine<S, A> implements StepTracker<S, A> {
    public final PageFlow<S, A> flow;
    private volatile S state;

    public PageStateMachine(PageFlow<S, A> flow) {
        this.flow = flow;
        this.state = flow.initialState;
    }

    public S getState() {
        return state;
    }

    @Override
    public synchronized void report(A action, EventParams params) {
        S next = flow.next(state, action);
        if (next != null) {
            S previous = state;
            state = next;
            for (StepListener<S, A> listener : listeners) {
                listener.onStep(previous, next, action, params);
            }
        }
    }

    /** Told of every move the machine makes, in the order the listeners were added. */
    private final java.util.List<StepListener<S, A>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(StepListener<S, A> listener) {
        listeners.add(listener);
    }

    /** Hears each move: from the state the page was in, to the state the action led to. */
    public interface StepListener<S, A> {
        void onStep(S from, S to, A action, EventParams params);
    }
}
