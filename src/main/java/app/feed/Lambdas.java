package app.feed;

import com.ss.android.ugc.aweme.login.init.AccountNetworkImpl;

import kotlin.jvm.functions.Function0;

/** Initializers of lazy values, handed out by number. */
public final class Lambdas {
    private Lambdas() {
    }

    public static <T> Function0<T> get(int index) {
        Function0<?> function;
        switch (index) {
            case 86:
                // The one video-time task manager (VideoTimeTaskManager.lazyValue).
                function = VideoTimeTaskManager::new;
                break;
            case 631:
                // The login guide setting (LoginGuideSettings.settingLazy): the server's value, else
                // null like LoginGuideSettings.defaultSetting.
                function = () -> com.bytedance.ies.abmock.SettingsManager.L().L("ace_lite_login_guide",
                        AceLoginGuideConfig.class, null);
                break;
            case 635:
                // The bind prompt store shared by the login flow (BindPromptStore.settingLazy).
                function = () -> LoginSessionSingleton.instance;
                break;
            case 645:
                // The account service's config: nothing overridden.
                function = NullAccountConfig::new;
                break;
            case 646:
                // The account service's event log.
                function = AppLogTracker::new;
                break;
            case 647:
                // The account service's network access.
                function = AccountNetworkImpl::new;
                break;
            case 648:
                // The account service's extra hooks: none.
                function = EmptyAccountExtra::new;
                break;
            case 660:
                // The labels an ad scene reports on draw_ad and result_ad (MainAdScene.allowedEvents):
                // the tree keeps no list of them, so none.
                function = java.util.Collections::emptySet;
                break;
            default:
                throw new IllegalArgumentException("no function " + index);
        }
        return (Function0<T>) function;
    }
}
