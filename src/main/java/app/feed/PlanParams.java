package app.feed;

import java.util.HashMap;

/** A play plan a model delivered: its id and its values by name ("plan" holds the plan's JSON). */
public class PlanParams extends HashMap<String, Object> {
    public String planId;

    public Object getValue(String name) {
        return get(name);
    }
}
