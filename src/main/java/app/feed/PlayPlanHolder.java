package app.feed;

/** The preload plan a model delivered; it is in force while it has parameters. */
public class PlayPlanHolder {
    private final PlanParams params;

    public PlayPlanHolder(PlanParams params) {
        this.params = params;
    }

    public boolean isEnabled() {
        return params != null;
    }

    public boolean isAvailable() {
        return isEnabled();
    }

    public PlanParams getParams() {
        return params;
    }

    public PlanParams getPlanParams() {
        return params;
    }

    public PlanParams getPlan() {
        return params;
    }
}
