/*
 * Reads a plan object from PlanParams. When its preload field is a true boolean and the host's
 * feed view exists, it posts a runnable on that view after the plan's delay.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class PreloadPlanHandler
        implements PlanCallback {
    public final RecommendFeedFragment planHost;
    public final int position;

    public PreloadPlanHandler(RecommendFeedFragment planHost, int position) {
        this.planHost = planHost;
        this.position = position;
    }

    @Override
    public final void onPlan(PlanParams params) {
        final JsonObject planJson = (JsonObject) (params != null ? params.getValue("plan") : ((JsonObject) null));

        // Anything other than a JsonPrimitive, such as an object, an array or a JSON null, is
        // treated as no preload.
        final JsonPrimitive preload = (JsonPrimitive)
                (planJson != null && planJson.get("preload") instanceof JsonPrimitive
                        ? planJson.get("preload") : ((JsonPrimitive) null));

        final JsonElement delay = ((planJson != null
                ? planJson.get("delay")
                : null));

        // Worked example: {"preload":true,"delay":300} posts after 300 ms, and a missing or
        // JSON-null delay gives 0. A string "true" for preload fails isBoolean, so nothing is
        // posted.
        int delayMillis = (delay != null && !delay.isJsonNull()
                ? delay.getAsInt()
                : 0);

        // when preload is a boolean that is set
        if (preload != null && preload.isBoolean()
                && preload.getAsBoolean()) {

            // when view accessible
            View view = planHost.feedView;
            if (view != null) {
                view.postDelayed(new ARunnableS2S0100000_1(this, 238), delayMillis);
            }
        }
    }
}
