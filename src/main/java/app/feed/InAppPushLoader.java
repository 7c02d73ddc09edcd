/*
 * Parses the in-app push list from touch point 12 in the given map. Each item is stamped with the
 * touch point's id, name, launch plan and AB versions, and a URL-encoded JSON copy of the item is
 * stored in its pushTag. It then logs one receiver event for the touch point and publishes the
 * list on the config's pushItems. Any exception is swallowed, leaving the fields set so far in
 * place.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class InAppPushLoader {
    public TouchPoint touchPoint;
    public List<InAppPushData> pushItems;

    public final void load(HashMap<Integer, TouchPoint> touchPointHashMap) {
        try {
            // Only key 12 is read. TouchPointManager also puts touch points 9 and 55 under this
            // key.
            touchPoint = touchPointHashMap.get(12);
            if (touchPoint == null) {
                return;
            }
            Gson gson = GsonHolder.getInstance().getGson();
            pushItems = (List<InAppPushData>) gson.fromJson(touchPoint.data, new PushInfoListType().getType());
            String versionValue2 = "";
            if (pushItems != null && !pushItems.isEmpty()) {
                Iterator<InAppPushData> iterator = pushItems.iterator();
                while (iterator.hasNext()) {
                    InAppPushData item = iterator.next();
                    item.priority = touchPoint.touchpointId;
                    item.label = touchPoint.touchpointName;
                    Integer launchPlanId = touchPoint.launchPlanId;
                    item.limit = launchPlanId != null ? launchPlanId.intValue() : -1;
                    String abVersion = touchPoint.abVersions;
                    if (abVersion == null) {
                        abVersion = "";
                    }
                    item.source = abVersion;
                    // Serialized after priority, label, limit and source are set, so the encoded
                    // JSON carries them. URLEncoder.encode(String) uses the platform default
                    // charset.
                    item.pushTag = URLEncoder.encode(gson.toJson(item));

                }
            }
            int touchPointId = touchPoint.touchpointId;
            String touchPointName = touchPoint.touchpointName;
            Integer launch_plan_idInteger = touchPoint.launchPlanId;
            int launch_plan_id = launch_plan_idInteger != null ? launch_plan_idInteger.intValue() : -1;

            String versionsValue = touchPoint.abVersions;
            if (versionsValue == null) {
                versionsValue = versionValue2;
            }
            
            EventParams eventParams = new EventParams();
            eventParams.put("touch_point_id", touchPointId);
            eventParams.put("touch_point_name", touchPointName);
            eventParams.put("launch_plan_id", launch_plan_id);
            eventParams.put("touch_point_ab_versions", versionsValue);
            // Logged once per load, even when the parsed list is null or empty.
            AppLogEventTracker.logMap("inapp_push_list_receiver", eventParams.params);

            TouchPointManager settings = ConfigAccessor.getConfig();
            // Each load replaces the list on the config object, so when several push touch points
            // arrive, the last one loaded wins.
            settings.pushItems = pushItems;

            if (pushItems != null) {
                pushItems.size();
            }

        } catch (Exception e) {
        }

    }
}
