package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the transitions of a page's state machine (states S, actions A) and builds the
 * PageFlow they make. An action registered without a source state applies from every state; the
 * end action leads from every state to the end state.
 */
public final class PageFlowBuilder<S, A> {
    public final S initialState;
    public final Map<S, Map<A, S>> transitions;
    public final Map<A, S> fromAnyState = new HashMap<>();
    public A endAction;
    public S endState;

    /** capacity sizes the table for the number of states expected. */
    public PageFlowBuilder(S initialState, int capacity) {
        this.initialState = initialState;
        this.transitions = new HashMap<>(capacity);
    }

    /** Taking action in state from leads to state to; a later call for the same pair replaces it. */
    public PageFlowBuilder<S, A> addTransition(S from, A action, S to) {
        Map<A, S> byAction = transitions.get(from);
        if (byAction == null) {
            byAction = new HashMap<>();
            transitions.put(from, byAction);
        }
        byAction.put(action, to);
        return this;
    }

    /** Taking action in any state leads to state to. */
    public PageFlowBuilder<S, A> addTransition(A action, S to) {
        fromAnyState.put(action, to);
        return this;
    }

    public PageFlow<S, A> build() {
        return new PageFlow<>(initialState, transitions, fromAnyState, endAction, endState);
    }
}
