package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * The transitions of a page's state machine, fixed once built: which state an action leads to
 * from a given state.
 */
public final class PageFlow<S, A> {
    public final S initialState;
    public final Map<S, Map<A, S>> transitions;
    public final Map<A, S> fromAnyState;
    public final A endAction;
    public final S endState;

    public PageFlow(S initialState, Map<S, Map<A, S>> transitions, Map<A, S> fromAnyState, A endAction, S endState) {
        this.initialState = initialState;
        this.transitions = new HashMap<>(transitions);
        this.fromAnyState = new HashMap<>(fromAnyState);
        this.endAction = endAction;
        this.endState = endState;
    }

    /**
     * The state action leads to from state, or null when the flow has no such step. The end action
     * ends the flow from any state; a step of the state itself wins over one from any state.
     */
    public S next(S state, A action) {
        if (action != null && action.equals(endAction)) {
            return endState;
        }
        Map<A, S> byAction = transitions.get(state);
        S target = byAction != null ? byAction.get(action) : null;
        return target != null ? target : fromAnyState.get(action);
    }
}
