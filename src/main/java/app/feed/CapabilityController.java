/*
 * Detects the chip platform, installs the matching provider in the shared ProviderHolder slot and,
 * only when that provider initializes, builds the controller's capability data. That data is a
 * support set added to the inherited supported collection, rule strings in a
 * CapabilityConfigStore, and per-level configs in the shared CapabilityTableHolder table. execute
 * and release route each Request by its capability to the provider, to VibrateHelper or to
 * ProviderHolder.reset, and both return 1. isSupported reads the set back by parsing the stored
 * string. If no provider initialized, capabilityConfig stays null and isSupported answers false.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.ss.com.vboost.CapabilityType;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CapabilityController extends BaseController implements Controller {
    /**
     * Key/value strings written in the constructor; it stays null unless the provider initialized,
     * and isSupported treats null as supporting nothing.
     */
    public CapabilityConfigStore capabilityConfig;

    /**
     * True only when, on API level N or later, the vibrator service exists and hasVibrator reports
     * true; this flag alone decides whether VIBRATE_ENHANCE is offered.
     */
    public boolean vibrateSupported;


    public CapabilityController(Context context) {
        PlatformType platform = PlatformDetector.detect();

        // The launch event is built and sent only when a sink exists; a JSONException while
        // building the payload is printed and construction goes on.
        if (EventLogger.hasSink()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vboostPlatform", platform.name());
                EventLogger.report("vboost_event_launch", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Platforms other than MTK, QCOM and CHRY assign nothing here, so the provider check below
        // decides whether any capability setup happens.
        switch (platform) {
        case MTK:
            ProviderHolder.provider = new MtkProvider();
            break;
        case QCOM:
            ProviderHolder.provider = new QcomProvider();
            break;
        case CHRY:
            ProviderHolder.provider = new ChryProvider();
            break;
        }


        // Everything that follows needs a provider whose initialize(context) returns true; if it
        // fails, no capabilities, rules or table entries are created.
        if (ProviderHolder.provider != null && ProviderHolder.provider.initialize(context)) {
            if (EventLogger.hasSink()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("vboostPlatform", platform.name());
                    EventLogger.report("vboost_event_active", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Below API level N the vibrator is never queried, so vibrateSupported stays false; a
            // service without a vibrator is cleared back to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                VibrateHelper.vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
                if (VibrateHelper.vibrator != null) {
                    vibrateSupported = VibrateHelper.vibrator.hasVibrator();
                    if (!vibrateSupported) {
                        VibrateHelper.vibrator = null;
                    }
                }
            }

            HashSet<CapabilityType> supportList = new HashSet<>();
            PlatformType platformType = PlatformDetector.detect();
            // CPU and GPU frequency floors are offered on all three recognized platforms, while
            // UFS is added only on QCOM.
            if (platformType == PlatformType.QCOM ||
                platformType == PlatformType.MTK ||
                platformType == PlatformType.CHRY) {

                supportList.add(CapabilityType.CPU_FREQ_MIN);
                supportList.add(CapabilityType.GPU_FREQ_MIN);
            }

            if (PlatformDetector.detect() == PlatformType.QCOM) {
                supportList.add(CapabilityType.UFS_FREQ_MIN);
            }

            if (vibrateSupported) {
                supportList.add(CapabilityType.VIBRATE_ENHANCE);
            }

            // These three are added on every platform whose provider initialized, regardless of
            // chip.
            supportList.add(CapabilityType.PRESET_SCENE);
            supportList.add(CapabilityType.TASK_PRIORITY);

            supportList.add(CapabilityType.CPU_AFFINITY);

            supported.addAll(supportList);

            capabilityConfig = new CapabilityConfigStore();
            // Joins each type's LB value with commas and no trailing comma, so LB values 3 and 5
            // would give "3,5". HashSet order is unspecified, so the order in the string can vary.
            // isSupported maps the numbers back through CapabilityType.L(int).
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<CapabilityType> iterator = supportList.iterator();
            while (iterator.hasNext()) {
                CapabilityType capabilityType = iterator.next();
                stringBuilder.append(capabilityType.LB);
                if (iterator.hasNext()) {
                    stringBuilder.append(",");
                }
            }

            capabilityConfig.put("support_capability_set", stringBuilder.toString());
            // VIBRATE_ENHANCE and PRESET_SCENE have no case here, so they get no rule entry.
            for (CapabilityType capabilityType : supportList) {
                switch (capabilityType) {
                case CPU_FREQ_MIN:
                case GPU_FREQ_MIN:
                case UFS_FREQ_MIN:
                    // Only one default FreqRule goes into the list, so the loop emits a single
                    // group; if enabled were false and value 0 it would read "(0:0:0,0:0,0:0)".
                    FreqRule cpuFreqRule = new FreqRule();
                    ArrayList<FreqRule> freqRules = new ArrayList<>();
                    freqRules.add(cpuFreqRule);
                    // Each rule is written as "(0:0:0,<enabled>:<value>,0:0)", rules separated by ','
                    StringBuilder ruleBuilder = new StringBuilder();
                    for (int i = 0; i < freqRules.size(); i++) {
                        FreqRule freqRule = freqRules.get(i);
                        ruleBuilder.append("(");
                        ruleBuilder.append("0:0:0");
                        ruleBuilder.append(",");
                        ruleBuilder.append(freqRule.enabled ? "1" : "0");
                        ruleBuilder.append(":");
                        ruleBuilder.append(freqRule.value);
                        ruleBuilder.append(",");
                        ruleBuilder.append("0:0");
                        ruleBuilder.append(")");
                        // The separator is skipped after the last rule, so a single rule ends with
                        // ")" and no comma.
                        if (i != freqRules.size() - 1) {
                            ruleBuilder.append(',');
                        }
                    }
                    // Key is the type's L value followed by "_limit_rule", one key per frequency
                    // capability.
                    capabilityConfig.put(capabilityType.L + "_limit_rule",
                            ruleBuilder.toString());
                    break;
                case TASK_PRIORITY:
                    TaskPriorityRule taskPriorityRule = new TaskPriorityRule();
                    // Stored as the default rule's priority, limit and duration joined by commas.
                    capabilityConfig.put("task_priority_limit_rule",
                            taskPriorityRule.priority + "," + taskPriorityRule.limit + "," + taskPriorityRule.duration);
                    break;
                case CPU_AFFINITY:
                    // Stored with set rather than put, as one less than ClusterConfig.BIND_CLUSTER
                    // in decimal; a BIND_CLUSTER of 3 would give "2".
                    capabilityConfig.set("cpu_core_limit_by", Integer.toString(ClusterConfig.BIND_CLUSTER - 1));
                    break;
                }
            }

            // Each of the four maps sends LEVEL_0 through LEVEL_9 to a platform-scope LevelConfig
            // for the same level. They are registered whether or not the type is in supportList,
            // for example UFS_FREQ_MIN off QCOM.
            HashMap<Level, LevelConfig> CPU_FREQ_MIN_op = new HashMap<>();
                CPU_FREQ_MIN_op.put(Level.LEVEL_9, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_9));
                CPU_FREQ_MIN_op.put(Level.LEVEL_8, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_8));
                CPU_FREQ_MIN_op.put(Level.LEVEL_7, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_7));
                CPU_FREQ_MIN_op.put(Level.LEVEL_6, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_6));
                CPU_FREQ_MIN_op.put(Level.LEVEL_5, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_5));
                CPU_FREQ_MIN_op.put(Level.LEVEL_4, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_4));
                CPU_FREQ_MIN_op.put(Level.LEVEL_3, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_3));
                CPU_FREQ_MIN_op.put(Level.LEVEL_2, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_2));
                CPU_FREQ_MIN_op.put(Level.LEVEL_1, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_1));
                CPU_FREQ_MIN_op.put(Level.LEVEL_0, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_0));
            // PLATFORM scope makes the table store this map in platformMap.
            CapabilityTableHolder.table.put(PlatformScope.PLATFORM, CapabilityType.CPU_FREQ_MIN, CPU_FREQ_MIN_op);

            HashMap<Level, LevelConfig> GPU_FREQ_MIN_op = new HashMap<>();
                GPU_FREQ_MIN_op.put(Level.LEVEL_9, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_9));
                GPU_FREQ_MIN_op.put(Level.LEVEL_8, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_8));
                GPU_FREQ_MIN_op.put(Level.LEVEL_7, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_7));
                GPU_FREQ_MIN_op.put(Level.LEVEL_6, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_6));
                GPU_FREQ_MIN_op.put(Level.LEVEL_5, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_5));
                GPU_FREQ_MIN_op.put(Level.LEVEL_4, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_4));
                GPU_FREQ_MIN_op.put(Level.LEVEL_3, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_3));
                GPU_FREQ_MIN_op.put(Level.LEVEL_2, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_2));
                GPU_FREQ_MIN_op.put(Level.LEVEL_1, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_1));
                GPU_FREQ_MIN_op.put(Level.LEVEL_0, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_0));
            CapabilityTableHolder.table.put(PlatformScope.PLATFORM, CapabilityType.GPU_FREQ_MIN, GPU_FREQ_MIN_op);

            HashMap<Level, LevelConfig> UFS_FREQ_MIN_op = new HashMap<>();
                UFS_FREQ_MIN_op.put(Level.LEVEL_9, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_9));
                UFS_FREQ_MIN_op.put(Level.LEVEL_8, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_8));
                UFS_FREQ_MIN_op.put(Level.LEVEL_7, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_7));
                UFS_FREQ_MIN_op.put(Level.LEVEL_6, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_6));
                UFS_FREQ_MIN_op.put(Level.LEVEL_5, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_5));
                UFS_FREQ_MIN_op.put(Level.LEVEL_4, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_4));
                UFS_FREQ_MIN_op.put(Level.LEVEL_3, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_3));
                UFS_FREQ_MIN_op.put(Level.LEVEL_2, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_2));
                UFS_FREQ_MIN_op.put(Level.LEVEL_1, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_1));
                UFS_FREQ_MIN_op.put(Level.LEVEL_0, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_0));
            CapabilityTableHolder.table.put(PlatformScope.PLATFORM, CapabilityType.UFS_FREQ_MIN, UFS_FREQ_MIN_op);

            HashMap<Level, LevelConfig> TASK_PRIORITY_op = new HashMap<>();
                TASK_PRIORITY_op.put(Level.LEVEL_9, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_9));
                TASK_PRIORITY_op.put(Level.LEVEL_8, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_8));
                TASK_PRIORITY_op.put(Level.LEVEL_7, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_7));
                TASK_PRIORITY_op.put(Level.LEVEL_6, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_6));
                TASK_PRIORITY_op.put(Level.LEVEL_5, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_5));
                TASK_PRIORITY_op.put(Level.LEVEL_4, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_4));
                TASK_PRIORITY_op.put(Level.LEVEL_3, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_3));
                TASK_PRIORITY_op.put(Level.LEVEL_2, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_2));
                TASK_PRIORITY_op.put(Level.LEVEL_1, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_1));
                TASK_PRIORITY_op.put(Level.LEVEL_0, new LevelConfig(PlatformScope.PLATFORM, Level.LEVEL_0));
            CapabilityTableHolder.table.put(PlatformScope.PLATFORM, CapabilityType.TASK_PRIORITY, TASK_PRIORITY_op);

        }
    }


    /**
     * Assumes the constructor installed a provider, since it is called without a null check;
     * returns 1 for every capability, whether it was handled or not.
     */
    @Override
    public final Object execute(Request request) {
        switch (request.capability) {
        case CPU_FREQ_MIN:
            ProviderHolder.provider.setCpuFreqMin((long) request.value);
            break;
        case GPU_FREQ_MIN:
            ProviderHolder.provider.setGpuFreqMin(request.value);
            break;
        case UFS_FREQ_MIN:
            ProviderHolder.provider.setUfsFreqMin(request.value);
            break;
        case CPU_AFFINITY:
            if (BoostFlags.GOLD != 0 && BoostFlags.SUPER == 0) {
            }
            break;
        case VIBRATE_ENHANCE:
            VibrateHelper.apply();
            break;
        case PRESET_SCENE:
            // Only the scene types listed below act; any other type reaches break and does
            // nothing.
            SceneInfo scene = (SceneInfo) request.scene;
            switch (scene.sceneType) {
            case COMMON_APP_START:
            case COMMON_WINDOW_SWITCH:
            case COMMON_TAB_SWITCH:
            case COMMON_CAMERA_START:
            case DY_GO_DUET:
            case DY_GO_REACTION:
            case DY_TAB_LIVING_LOAD:
            case DY_TAB_NEARBY_LOAD:
            case DY_TAB_FOLLOW_LOAD:
            case DY_TAB_SEARCH_LOAD:
            case DY_TAB_HOME_LOAD:
            case DY_TAB_FAMILIAR_LOAD:
            case DY_TAB_PUBLISH_LOAD:
            case DY_TAB_NOTIFICATION_LOAD:
            case DY_TAB_USER_LOAD:
            case DY_CONCURRENT_UPLOAD_COMPILE:
            case DY_FEED_SCROLL:
            case DY_COMMENT_LOAD:
            case DY_TAB_MUSIC:
            case DY_15S_CAPTURE_START:
            case DY_LIVING_SCROLL:
            case DY_LIVING_ENTER_GIFT_PANEL:
            case DY_LIVING_ENTER_GOODS_LIST:
            case TO_FIRST_FRAME_DRAW:
            case TO_TAB_SWITCH:
            case TO_CLICK_NEWS:
            case TO_SCROLL_NEWS:
            case TO_VIDEO_FIRST_FRAME:
            case TL_FIRST_FRAME_DRAW:
            case TL_TAB_SWITCH:
            case TL_CLICK_NEWS:
            case TL_SCROLL_NEWS:
            case DC_SCROLL_HOME:
            case DC_TAB_SWITCH:
            case DC_SCROLL_MOMENTS:
            case DC_VIDEO_FIRST_DRAW:
            case TT_GO_DUET:
            case TT_GO_REACTION:
            case TT_TAB_LIVING_LOAD:
            case TT_TAB_NEARBY_LOAD:
            case TT_TAB_FOLLOW_LOAD:
            case TT_TAB_SEARCH_LOAD:
            case TT_TAB_HOME_LOAD:
            case TT_TAB_FAMILIAR_LOAD:
            case TT_TAB_PUBLISH_LOAD:
            case TT_TAB_NOTIFICATION_LOAD:
            case TT_TAB_USER_LOAD:
            case TT_CONCURRENT_UPLOAD_COMPILE:
            case TT_FEED_SCROLL:
            case TT_COMMENT_LOAD:
            case TT_TAB_MUSIC:
            case TT_15S_CAPTURE_START:
            case TT_LIVING_SCROLL:
            case TT_LIVING_ENTER_GIFT_PANEL:
            case TT_LIVING_ENTER_GOODS_LIST:
                // BEGIN starts the provider's scene handling; any other mode calls
                // ProviderHolder.reset instead.
                if (scene.mode == CaptureEvent.BEGIN) {
                    ProviderHolder.provider.sceneBegin();
                } else {
                    ProviderHolder.reset();
                }
            }
            break;
        }

        return 1;
    }

    /**
     * Rebuilds the set on every call by splitting the stored string on ',' and mapping each number
     * through CapabilityType.L(int), so "3,5" yields the types for ids 3 and 5.
     */
    @Override
    public final boolean isSupported(CapabilityType capabilityType) {
        if (capabilityConfig != null) {
            String supportString = capabilityConfig.values.get("support_capability_set");
            HashSet<CapabilityType> supportList = null;
            if (supportString != null) {
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
                splitter.setString(supportString);
                HashSet<CapabilityType> parsedList = new HashSet<>();
                for (String id : splitter) {
                    parsedList.add(CapabilityType.L(Integer.parseInt(id)));
                }
                if (parsedList.size() != 0) {
                    supportList = parsedList;
                }
            }
            if (supportList.contains(capabilityType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Frequency floors and preset scenes are undone through ProviderHolder.reset, and vibration
     * goes through VibrateHelper.apply, the same call execute uses. Other capabilities do nothing,
     * and 1 is returned either way.
     */
    @Override
    public final Object release(Request request) {
        switch (request.capability) {
        case CPU_FREQ_MIN:
        case GPU_FREQ_MIN:
        case UFS_FREQ_MIN:
            ProviderHolder.reset();
            break;
        case VIBRATE_ENHANCE:
            VibrateHelper.apply();
            break;
        case PRESET_SCENE:
            ProviderHolder.reset();
            break;
        }

        return 1;
    }
}
