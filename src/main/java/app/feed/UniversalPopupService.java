package app.feed;

/**
 * The entry through which app.feed code reaches the popup service of the api package (the name
 * DeferredRefreshTask calls, in this package, as the other *Kt facades of this package are).
 */
public final class UniversalPopupService {

    private UniversalPopupService() {
    }

    /**
     * The registered service: StaticServiceLocator maps the api name to UniversalPopupManager,
     * resolved through ServiceManager like the other service getters.
     */
    public static com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService getInstance() {
        return ServiceManager.getInstance().getService(
                com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService.class);
    }
}
