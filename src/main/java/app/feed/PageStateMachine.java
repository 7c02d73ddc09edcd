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
            state = next;
        }
    }
}
