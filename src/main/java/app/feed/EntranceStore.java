/*
 * Keeps the feed's entrance state: a list of EntranceInfo decoded once from JSON in Keva and then
 * cached, plus flags such as free mode and showing. getEntranceList feeds both getEntrancesByType
 * and showProfileSignalTower. showProfileSignalTower picks the first me-tab icon entrance and
 * shows or hides the profile signal tower according to its action code. When free mode is turned
 * off, setFreeMode prunes push and pendant entrances through ManagerProxy, and it reports only
 * real changes. Client activity ids are read lazily from the same store.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class EntranceStore {
    /**
     * The same object as EntranceHolder.instance; a separately constructed EntranceStore would not
     * share its cache or flags.
     */
    public static final EntranceStore INSTANCE = EntranceHolder.instance;
    /**
     * Each lazy value is built on its first getValue by the factory at the given InitializerTable
     * index. getKevaStore and getKevaSecondaryStore cast the results to Keva.
     */
    public final LazyFactoryValue kevaStore = LazyFactory.lazy(InitializerTable.get(270));
    public final LazyFactoryValue kevaSecondaryStore = LazyFactory.lazy(InitializerTable.get(269));
    /**
     * Null until getEntranceList first runs. After that it is returned as is, so later writes to
     * the stored JSON stay unseen while it is set.
     */
    public List<EntranceInfo> entranceCache;
    public boolean enabled;
    public boolean showing;
    public final LazyFactoryValue entranceMap = LazyFactory.lazy(InitializerTable.get(268));
    public Long lastSyncTime;
    /** When the app was last launched, stored as last_launch_time; null until first read. */
    public Long lastCheckTime;
    /**
     * Last value passed to setFreeMode. It starts false, so the first call with true counts as a
     * change.
     */
    public boolean freeModeEnabled;
    /** Set while a landing page is open: true on its open event, false on its close. */
    public boolean freeModeFlagLoaded;
    /** Whether the client's activity entrances have been loaded; cleared on a warm boot. */
    public boolean clientActivitiesLoaded;
    public Boolean carrierStoreEnabled;
    public Long syncInterval;
    /** Whether the free-data status was shown; null until first read from storage. */
    public Boolean hasShownStatus;


    public final Keva getKevaStore() {
        return (Keva) kevaStore.getValue();
    }

    /**
     * Filters getEntranceList by comparing entranceType with type.code and keeps the list order;
     * no match gives an empty list. Returns null if the list is null, or if anything throws (such
     * as a JSON parse failure or a null type), after reporting the error.
     */
    public final List<EntranceInfo> getEntrancesByType(EntranceType type) {

        try {
            Iterable entries = getEntranceList();
            if (entries != null) {
                Collection tmp = (Collection) (new ArrayList<>());
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    EntranceInfo entranceInfo = (EntranceInfo) element;
                    if (entranceInfo.entranceType == type.code) {
                        tmp.add(element);
                    }
                }

                return (List) tmp;
            } else {
                return null;
            }
        } catch (Throwable e) {
            KotlinResultErrorReporter.report(e);
            return null;
        }
    }

    public final void setFreeMode(boolean enabled) {

        // Turning free mode off clears and removes in-app push entrances and removes pendant ones.
        // Turning it on leaves entrances untouched.
        if (!enabled) {
            EntranceType type = EntranceType.ENTRANCE_TYPE_IN_APP_PUSH;

            ManagerProxy.INSTANCE.clearEntrancesByType(type);
            ManagerProxy.INSTANCE.removeEntrancesByType(type);

            EntranceType pendantType = EntranceType.ENTRANCE_TYPE_PENDANT;
            ManagerProxy.INSTANCE.removeEntrancesByType(pendantType);
        }

        // The check uses the old value, because the field is only assigned after it, so repeated
        // calls with the same flag send no event.
        if (freeModeEnabled != enabled) {
            DataFreeService service = ManagerProxy.currentSettings();
            if (service != null) {
                String valString = enabled ? "1" : "0";
                service.reportEvent("event_update_setting_free_mode", CapacityMath.mapOf(new Pair("free_mode", valString)));
            }
        }

        freeModeEnabled = enabled;
    }

    /**
     * Reads the client_activities JSON once from the primary Keva store and caches the list. A
     * missing key, a missing settings service or a null Gson leaves the field null, so the next
     * call reads again. Errors are reported, and the cached value (possibly null) is returned.
     */
    public final List<Integer> getClientActivities() {
        if (clientActivities == null) {
            try {

                Keva keva = getKevaStore();
                String json = keva.getString("client_activities", (String) null);
                if (json != null) {
                    DataFreeService service = ManagerProxy.currentSettings();
                    List value = null;
                    if (service != null) {
                        Gson gson = service.getGson();
                        if (gson != null) {
                            value = (List) gson.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
                        }
                    }

                    clientActivities = value;
                }

            } catch (Throwable e) {
                KotlinResultErrorReporter.report(e);
            }
        }
        return clientActivities;
    }

    public List<Integer> clientActivities;

    public final void showProfileSignalTower() {
        // Finds the first entry whose entranceType is the me-tab icon code; the loop sets element
        // to null when none matches.
        Iterable entries = getEntranceList();
        EntranceInfo target = null;
        if (entries != null) {
            Iterator iterator = entries.iterator();

            Object element;
            EntranceInfo info;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                info = (EntranceInfo) element;
            } while (info.entranceType != EntranceType.ENTRANCE_TYPE_ME_TAB_ICON.code);

            target = (EntranceInfo) element;
        }

        if (target != null) {
            // Only SHOW and DISMISS act. Any other action code, or no matching entrance, leaves
            // the profile signal tower as it is.
            if (target.dispatchActionType == EntranceAction.SHOW.code) {
                EntranceManager.showOrHide(EntranceSource.PROFILE_SIGNAL_TOWER, EntranceVisibility.SHOW, new MultiClickListener(target, 0));
                return;
            }

            if (target.dispatchActionType == EntranceAction.DISMISS.code) {
                EntranceManager.showOrHide(EntranceSource.PROFILE_SIGNAL_TOWER, EntranceVisibility.HIDE, NoOpClickListenerX.instance);
                return;
            }
        }

    }

    public final Map<EntranceType, List<EntranceInfo>> getEntranceMap() {
        return (Map) entranceMap.getValue();
    }

    public final Keva getKevaSecondaryStore() {
        return (Keva) kevaSecondaryStore.getValue();
    }

    /**
     * Decodes key_stable_entrance_info_list from the primary store on first use. A missing or
     * empty string gives EmptyList.INSTANCE, and JSON that Gson turns into null gives a new
     * ArrayList. A malformed string throws out of this method.
     */
    public final List<EntranceInfo> getEntranceList() {
        if (entranceCache == null) {
            String jsonStr = getKevaStore().getString("key_stable_entrance_info_list", (String) null);
            List list;
            if (jsonStr != null && jsonStr.length() != 0) {
                Object[] parsed = ZeroRatingGson.gson.fromJson(jsonStr, EntranceInfo[].class);
                list = parsed != null ? ArrayUtils.toList(parsed) : new ArrayList<>();
            } else {
                list = EmptyList.INSTANCE;
            }
            entranceCache = list;
        }
        return entranceCache;
    }
}
