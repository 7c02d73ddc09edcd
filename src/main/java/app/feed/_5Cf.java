package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.friends.api.FriendsApi;
import com.ss.android.ugc.aweme.nearby.server.NearbyApi;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers that capture nothing, by number: get$arr$ hands out the one whose index the
 * caller passes, and invoke() makes its value. An index with no body here yields null.
 */
@SuppressWarnings("rawtypes")
public final class _5Cf extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;

    public _5Cf(int index) {
        super(0);
        this.index = index;
    }

    public static _5Cf get$arr$(int index) {
        return new _5Cf(index);
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 217:
                // CommonMonitorModuleFeatureGate: the experiment that lets the common-monitor dynamic feature module
                // install (on for a positive value), read from the synced experiment store.
                return SettingsManager.getInt("commonmonitor_df_exp", 0);
            case 473:
                // The value the launcher keeps in DecodedConfig: nothing in the tree reads it or holds
                // what it was, so it is null.
                return null;
            case 475:
                // FriendsApiProvider: the friends API, made by the app's network client factory.
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(FriendsApi.class);
            case 476:
                // ProfileRecommendHelper: the one loader of the contact model.
                return new ContactModelLoader();
            case 503:
                // The string StringHolder's initializer gives: nothing in the tree reads it or holds
                // what it was, so it is null.
                return null;
            case 794:
                // NearbyApiHolder: the nearby users API, made by the app's network client factory.
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(NearbyApi.class);
            case 798:
                // NearbySettingHolder: a settings-server value whose key appears nowhere in the
                // tree, so it answers its absent state, the default the holder names.
                return NearbySettingHolder.defaultValue;
            case 796:
                // FollowFeedUrlMatcher: the switch of the feed's path (1 asks for the lite fyp path).
                return SettingsManager.getInt("feed_fyp_path_switch", 0);
            case 797:
                // NearbyModeHolder: the feed request priority experiment (0 installs no priority control).
                return SettingsManager.getInt("feed_request_priority_exp", 0);
            case 800:
                // NearbyStatusConfig: the weak-network UI experiment that x.getWeakNetworkOpt answers
                // (2 shows the offline pages' own copy).
                return SettingsManager.getInt("weak_network_ui_opt", NearbyStatusConfig.defaultStatus);
            case 801:
                // NetworkInitTask's id provider: the device id, read afresh on each call.
                return AppLogState.getServerDeviceId();
            case 802:
                // The network config's name provider: the app name.
                return AppEnvironmentHolder.appName;
            case 803:
                // The network config's debug provider: whether the app is debuggable.
                return AppEnvironmentHolder.isDebuggable;
            case 804:
                // The network config's pid provider: this process's id.
                return android.os.Process.myPid();
            case 808:
                // The traffic report is flushed every three minutes, the span its three_min figures count.
                return 180_000L;
            case 809:
                return new TrafficDatabase();
            case 673:
                // The feed page's video preload config: the shared one.
                return PreloadHolder.preloadConfig;
            case 674:
                // Whether the feed page keeps the item it shows for the feed cache: a plain stand-in
                // for a settings-server switch whose key appears nowhere in the tree, so it answers
                // its absent state (off).
                return false;
            default:
                return null;
        }
    }
}
