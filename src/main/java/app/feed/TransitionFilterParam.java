/*
 * Carries a transition filter's name, with type 2 and a fixed 1000 ms duration.
 */
package app.feed;

public final class TransitionFilterParam extends FilterParam {

    public String transitionName = "";

    public long durationMs = 1000L;

    public TransitionFilterParam(String name) {
        filterName = "transition filter";
        filterType = 2;
        transitionName = name;
        durationMs = 1000L;
    }
}
