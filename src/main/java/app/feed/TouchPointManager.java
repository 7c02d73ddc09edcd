/*
 * Turns a list of touch points into typed UI configs by touchpointId. For each recognized id, the
 * data JSON is parsed with Gson into a model. The model is stamped with the touch point's id,
 * name, launch plan (-1 when absent) and AB versions (empty when absent), then kept in a field.
 * Ids 12, 9 and 55 go to InAppPushLoader and id 11 to ActivityTaskLoader, each under the key that
 * loader reads. Every touch point is reported through PendantEventReporter. Id 3 also logs an
 * event and posts a profile icon event. Any exception stops the pass silently, leaving the fields
 * set so far.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TouchPointManager {
    public final SpecFeedEventHandler callbackEight;
    public final SpecFeedEventHandler callbackSeven;

    /**
     * Built at the end of each completed pass from the pendant parsed from the last id-1 touch
     * point, or from null if the pass had none.
     */
    public Pendant result;
    /**
     * The list most recently passed to updateTouchPoints, stored even when it is null or empty.
     */
    public List<TouchPoint> touchPoints;

    /**
     * Popup config from id 4. Its own fields are reused to hold the touch point's data, id, name,
     * plan and versions.
     */
    public DynamicDialogInfo panelTouchPoint;
    public ProfileActivityIcon profileTouchPoint;
    public TextLink drawer;
    public TopTap config;
    public TouchPoint configTouchPoint;
    public ReferralFeedBanner referralBanner;

    /**
     * Written by InAppPushLoader on the manager that ConfigAccessor.getConfig returns.
     */
    public List<InAppPushData> pushItems;
    /**
     * Bubble list from id 7; each bubble is stamped with the touch point's fields.
     */
    public List<BubbleInfo> rewards;
    /** The REWARDS top tab entrance, and the touch point its event reports; null until set. */
    public RewardsEntry rewardsEntry;
    public RewardsInfo rewardsInfo;
    public final MiscEventHandler scheduler;

    public static final LazyFactoryValue lock;

    static {
        lock = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.getArray(81));
    }

    /**
     * The handlers are built once per manager and each holds a reference to it.
     */
    public TouchPointManager() {
        super();

        SpecFeedEventHandler aEightAction4 = new SpecFeedEventHandler(this, 8);
        this.callbackEight = aEightAction4;
        SpecFeedEventHandler aSeventAction3 = new SpecFeedEventHandler(this, 7);
        this.callbackSeven = aSeventAction3;
        MiscEventHandler aScheduledRunnable3 = new MiscEventHandler(2);
        this.scheduler = aScheduledRunnable3;
    }

    /**
     * Synchronized, so passes on one manager do not interleave. Fields for ids absent from the
     * list keep their earlier values. A null or empty list only replaces touchPoints and leaves
     * result as it was.
     */
    public final synchronized void updateTouchPoints(List<TouchPoint> touchPointList) {
        this.touchPoints = touchPointList;
        if (touchPointList == null) {
            return;
        }
        if (touchPointList.isEmpty()) {
            return;
        }
        try {
            Iterator<TouchPoint> objIterator = touchPointList.iterator();
            // Declared outside the loop so the last id-1 pendant survives to build result.
            NormalPendant normalPendant = null;
            while (objIterator.hasNext()) {
                TouchPoint item = objIterator.next();
                if (item.touchpointId == 1) {
                    String data = item.data;
                    normalPendant = GsonHolder.getInstance().getGson().fromJson(data, NormalPendant.class);
                    if (normalPendant != null) {
                        normalPendant.extraString = data;
                        normalPendant.extraInt = item.touchpointId;
                        normalPendant.extraString2 = item.touchpointName;
                        Integer launchPlanId = item.launchPlanId;
                        normalPendant.extraInteger = launchPlanId != null ? launchPlanId.intValue() : -1;
                        String abVersions = item.abVersions;
                        if (abVersions == null) {
                            abVersions = "";
                        }
                        normalPendant.extraString3 = abVersions;
                    }
                }
                // The icon is stored in the field before trackProfileIcon runs, because that
                // method reads it from there.
                if (item.touchpointId == 3) {
                    String data = item.data;
                    ProfileActivityIcon icon = GsonHolder.getInstance().getGson().fromJson(data, ProfileActivityIcon.class);
                    this.profileTouchPoint = icon;
                    if (icon != null) {
                        icon.extraString = data;
                        icon.extraInt = item.touchpointId;
                        icon.extraString2 = item.touchpointName;
                        Integer launchPlanId = item.launchPlanId;
                        icon.extraInteger = launchPlanId != null ? launchPlanId.intValue() : -1;
                        String abVersions = item.abVersions;
                        if (abVersions == null) {
                            abVersions = "";
                        }
                        icon.extraString3 = abVersions;
                    }
                    // These values match the icon's fields but are read from the touch point, so
                    // the event is logged even when the JSON parsed to null.
                    int touchPointId = item.touchpointId;
                    String touchpoint_name = item.touchpointName;
                    Integer launchPlanIdValue = item.launchPlanId;
                    int value = launchPlanIdValue != null ? launchPlanIdValue.intValue() : -1;
                    String touchpoint_ab_versions = item.abVersions;
                    if (touchpoint_ab_versions == null) {
                        touchpoint_ab_versions = "";
                    }

                    EventParams eventParams = new EventParams();
                    eventParams.put("touch_point_id", touchPointId);
                    eventParams.put("touch_point_name", touchpoint_name);
                    eventParams.put("launch_plan_id", value);
                    eventParams.put("touch_point_ab_versions", touchpoint_ab_versions);
                    AppLogEventTracker.logMap("me_tab_receiver", eventParams.params);

                    this.trackProfileIcon();

                    // When the pendant helper already has a layout, a task for it is sent to the
                    // default executor.
                    FrameLayout layout = PendantViewHelper.instance.layout;
                    if (layout != null) {
                        TaskExecutor.execute(new ACallableS4S0100000_1(layout, 191), TaskExecutor.defaultExecutor, null);
                    }
                }
                if (item.touchpointId == 5) {
                    String data = item.data;
                    TextLink textLink = GsonHolder.getInstance().getGson().fromJson(data, TextLink.class);
                    this.drawer = textLink;
                    if (textLink != null) {
                        textLink.extraInt = item.touchpointId;
                        textLink.extraString = item.touchpointName;
                        Integer launchPlanId = item.launchPlanId;
                        textLink.extraInteger = launchPlanId != null ? launchPlanId.intValue() : -1;
                        String abVersions = item.abVersions;
                        if (abVersions == null) {
                            abVersions = "";
                        }
                        textLink.extraString2 = abVersions;
                    }
                }
                // Only id 4 passes a popup type to the report, null if its JSON parsed to null.
                // Every other id reports an empty string, so each touch point is reported exactly
                // once.
                if (item.touchpointId == 4) {
                    DynamicDialogInfo dialogInfo = GsonHolder.getInstance().getGson().fromJson(item.data, DynamicDialogInfo.class);
                    this.panelTouchPoint = dialogInfo;
                    if (dialogInfo != null) {
                        // The touch point metadata goes into the popup's own fields. subtitle gets
                        // the raw JSON, width the id, imageUrl the name, duration the launch plan
                        // and buttonText the AB versions.
                        dialogInfo.subtitle = item.data;
                        dialogInfo.width = item.touchpointId;
                        dialogInfo.imageUrl = item.touchpointName;
                        Integer launchPlanId = item.launchPlanId;
                        dialogInfo.duration = launchPlanId != null ? launchPlanId.intValue() : -1;
                        String abVersions = item.abVersions;
                        if (abVersions == null) {
                            abVersions = "";
                        }
                        dialogInfo.buttonText = abVersions;
                    }
                    DynamicDialogInfo panel = this.panelTouchPoint;
                    PendantEventReporter.reportItemEvent(item, panel != null ? panel.popupType : null);
                } else {
                    PendantEventReporter.reportItemEvent(item, "");
                }
                if (item.touchpointId == 7) {
                    // The list type token must yield BubbleInfo elements, because the loop below
                    // casts each one.
                    List list = (List) GsonHolder.getInstance().getGson().fromJson(item.data, new MessageListType().getType());
                    this.rewards = list;
                    // A null or empty parse still replaces rewards.
                    if (list != null && !list.isEmpty()) {
                        for (BubbleInfo bubbleInfo : this.rewards) {
                            bubbleInfo.touchPointId = item.touchpointId;
                            bubbleInfo.touchPointName = item.touchpointName;
                            Integer launchPlanId = item.launchPlanId;
                            bubbleInfo.launchPlanId = launchPlanId != null ? launchPlanId.intValue() : -1;
                            String abVersions = item.abVersions;
                            if (abVersions == null) {
                                abVersions = "";
                            }
                            bubbleInfo.abVersions = abVersions;
                        }
                    }
                }
                // Touch points 12, 9 and 55 all feed the in-app push list.
                if (item.touchpointId == 12 || item.touchpointId == 9 || item.touchpointId == 55) {
                    // Put under key 12, the only key InAppPushLoader reads. The items are still
                    // stamped with the touch point's own id, 9, 12 or 55.
                    HashMap<Integer, TouchPoint> inAppPushMap = new HashMap<>();
                    inAppPushMap.put(12, item);
                    // InAppPushLoader catches its own exceptions, so a bad push payload does not
                    // end this pass.
                    InAppPushLoader inAppLoader = new InAppPushLoader();
                    inAppLoader.load(inAppPushMap);
                }
                // Id 55 feeds both the push list above and the top tab config here.
                // configTouchPoint keeps the raw touch point.
                if (item.touchpointId == 55) {
                    this.config = GsonHolder.getInstance().getGson().fromJson(item.data, TopTap.class);
                    this.configTouchPoint = item;
                }
                if (item.touchpointId == 11) {
                    HashMap<Integer, TouchPoint> hashMap = new HashMap<>();
                    hashMap.put(11, item);
                    // A fresh loader is used per touch point. It catches and logs its own
                    // failures, so they do not stop this loop.
                    ActivityTaskLoader loader2 = new ActivityTaskLoader();
                    loader2.load(hashMap);
                }
                if (item.touchpointId == 27) {
                    String data = item.data;
                    ReferralFeedBanner banner = GsonHolder.getInstance().getGson().fromJson(data, ReferralFeedBanner.class);
                    this.referralBanner = banner;
                    if (banner != null) {
                        banner.feedBannerTag = data;
                        // The touch point's id, name, launch plan and AB versions go into the
                        // ConfigDefaults slots (priority, label, limit, source).
                        banner.priority = item.touchpointId;
                        banner.label = item.touchpointName;
                        Integer launchPlanId = item.launchPlanId;
                        banner.limit = launchPlanId != null ? launchPlanId.intValue() : -1;
                        String abVersions = item.abVersions;
                        if (abVersions == null) {
                            abVersions = "";
                        }
                        banner.source = abVersions;
                    }
                }
            }
            // Reached only when no exception was thrown. A failed pass leaves the earlier result
            // in place.
            this.result = new Pendant(normalPendant);
        }
        catch (Exception e) {
        }
    }

    /** The bubble popup parsed from touch point 4, or null when none is configured. */
    public final DynamicDialogInfo getDialogConfig() {
        return this.panelTouchPoint;
    }

    /**
     * Posts a "tp.profileIcon" event built from the stored icon. It falls back to id -1, empty
     * data, empty name and plan -1 when there is no icon or a field is null. Example: an icon with
     * extraInt 3, extraString2 "me" and a null extraInteger posts touchpoint_id 3, touchpoint_name
     * "me" and launch_plan_id -1.
     */
    public final void trackProfileIcon() {
        ProfileActivityIcon icon = this.profileTouchPoint;
        int touchpointId = -1;
        String data = "";
        String touchpointName = "";
        int launchPlanId = -1;
        if (icon != null) {
            String extraData = icon.extraString;
            if (extraData != null) {
                data = extraData;
            }

            icon = this.profileTouchPoint;
            if (icon != null) {
                String extraName = icon.extraString2;
                if (extraName != null) {
                    touchpointName = extraName;
                }
            }

            icon = this.profileTouchPoint;
            touchpointId = icon != null ? icon.extraInt : -1;

            icon = this.profileTouchPoint;
            if (icon != null) {
                Integer newPlanId = icon.extraInteger;
                if (newPlanId != null) {
                    launchPlanId = newPlanId;
                }
            }
        }
        // LinkedHashMap keeps the keys in insertion order: data, touchpoint_name, touchpoint_id,
        // launch_plan_id.
        Map<String, Object> newTouchMap = new LinkedHashMap<>();
        newTouchMap.put("data", data);
        newTouchMap.put("touchpoint_name", touchpointName);
        newTouchMap.put("touchpoint_id", touchpointId);
        newTouchMap.put("launch_plan_id", launchPlanId);
        EventBus.post(EventFactory.newEvent("tp.profileIcon", newTouchMap));
    }
}
