package app.feed;

/** Told the play plan a model delivered. */
public interface PlanCallback {
    void onPlan(PlanParams params);
}

