package app.feed;

import java.util.HashMap;

/** A play plan a model delivered: its id and its values by name ("plan" holds the plan's JSON). */
public class PlanParams extends HashMap<String, Object> {
    public String planId;
    /** The key of the video item the plan is about (PlayTimePreloader drops it from the preloads). */
    public String key;

    public Object getValue(String name) {
        return get(name);
    }
}
