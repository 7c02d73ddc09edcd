/*
 * Finds a service object for a class. The main registry is asked first, and when it has nothing
 * and the caller does not allow a missing service, the first provider cached in the empty registry
 * supplies one. The two other lookup methods forward unchanged to getService. The rest of the
 * class is a block of volatile static fields, each holding one shared object.
 */
package app.feed;

import java.util.Set;

public final class ProviderFallbackServiceLocator {
    /**
     * When allowOptional is true, a miss returns null at once; when it is false, the fallback is
     * tried. For example, an unregistered class with allowOptional false and a one-element set
     * cached for it returns that provider's get() result.
     */
    public static Object getService(Class clazz, boolean allowOptional) {
        // hasService alone is not enough: a registered class whose findService yields null still
        // falls through to the checks below.
        if (RegistryHolder.registry.hasService(clazz)) {
            Object service = RegistryHolder.registry.findService(clazz);
            if (service != null) {
                return service;
            }
        }

        if (allowOptional) {
            return null;
        }

        try {
            // The raw Set is whatever serviceCache maps the class to; a missing or empty set
            // yields null.
            Set providerSet = (Set)EmptyRegistryHolder.registry.serviceCache.get(clazz);
            if (providerSet != null && !providerSet.isEmpty()) {
                // toArray()[0] takes whichever provider the set iterates first, so with several
                // providers the choice depends on the set's order.
                CachedServiceProvider provider = (CachedServiceProvider)providerSet.toArray()[0];
                return provider.get();
            }
        } catch (Exception e) {
            // Any failure, such as an element that is not a CachedServiceProvider, is printed and
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /** Same as getService, under the names some callers use. */
    public static Object findService(Class clazz, boolean allowOptional) {
        return getService(clazz, allowOptional);
    }

    /**
     * Despite the name, this can still build a service through the cached provider when
     * allowOptional is false.
     */
    public static Object getServiceIfExists(Class clazz, boolean allowOptional) {
        return getService(clazz, allowOptional);
    }

    /**
     * Untyped volatile slots; nothing in this file reads or writes them. Volatile makes a write
     * from one thread visible to readers on any other.
     */
    public static volatile Object slot1;
    public static volatile Object slot2;
    public static volatile Object slot3;
    public static volatile Object slot4;
    public static volatile Object slot5;
    public static volatile Object slot6;
    public static volatile Object slot7;
    public static volatile Object slot8;
    public static volatile Object slot9;
    public static volatile Object slot10;
    public static volatile Object slot11;
    public static volatile Object slot12;
    public static volatile Object slot13;
    public static volatile Object slot14;
    public static volatile Object slot15;
    public static volatile Object slot16;
    public static volatile Object slot17;
    public static volatile Object slot18;
    public static volatile Object slot19;
    public static volatile Object slot20;
    public static volatile Object slot21;
    public static volatile Object slot22;
    public static volatile Object slot23;
    public static volatile Object slot24;
    public static volatile Object slot25;
    public static volatile Object slot26;
    public static volatile Object slot27;
    public static volatile Object slot28;
    public static volatile Object slot29;
    public static volatile Object slot30;
    public static volatile Object slot31;
    public static volatile Object slot32;
    public static volatile Object slot33;
    public static volatile Object slot34;
    public static volatile Object slot35;
    public static volatile Object slot36;
    public static volatile Object slot37;
    public static volatile Object slot38;
    public static volatile Object slot39;
    public static volatile Object slot40;
    public static volatile Object slot41;
    public static volatile Object slot42;
    public static volatile Object slot43;
    public static volatile Object slot44;
    public static volatile Object slot45;
    public static volatile Object slot46;
    public static volatile Object slot47;
    public static volatile Object slot48;
    public static volatile Object slot49;
    public static volatile Object slot50;
    public static volatile Object slot51;
    public static volatile Object slot52;
    public static volatile Object slot53;
    public static volatile Object slot54;
    public static volatile Object slot55;
    public static volatile Object slot56;
    public static volatile Object slot57;
    public static volatile Object slot58;
    public static volatile Object slot59;
    public static volatile Object slot60;
    public static volatile Object slot61;
    public static volatile Object slot62;
    public static volatile Object slot63;
    public static volatile Object slot64;
    public static volatile Object slot65;
    public static volatile Object slot66;
    public static volatile Object slot67;
    public static volatile Object slot68;
    public static volatile Object slot69;
    public static volatile Object slot70;
    public static volatile Object slot71;
    public static volatile Object slot72;
    public static volatile Object slot73;
    public static volatile Object slot74;
    public static volatile Object slot75;
    public static volatile Object slot76;
    public static volatile Object slot77;
    public static volatile Object slot78;
    public static volatile Object slot79;
    public static volatile Object slot80;
    public static volatile Object slot81;
    public static volatile Object slot82;
    public static volatile Object slot83;
    public static volatile Object slot84;
    public static volatile Object slot85;
    public static volatile Object slot86;
    public static volatile Object slot87;
    public static volatile Object slot88;
    public static volatile Object slot89;
    public static volatile Object slot90;
    public static volatile Object slot91;
    public static volatile Object slot92;
    public static volatile Object slot93;
    public static volatile Object slot94;

    /** The shared instance of each service implementation that looks itself up here. */
    public static volatile Object abTestCommonTaskManager;
    /**
     * Declared as Object, so each reader casts to the expected type; volatile gives cross-thread
     * visibility but no atomic check-then-set.
     */
    public static volatile Object accountService;
    public static volatile Object banAppealService;
    public static volatile Object betaInstance;
    public static volatile Object cachedService;
    public static volatile Object commentService;
    public static volatile Object complianceBusinessService;
    public static volatile Object downloadInstance;
    public static volatile Object feedService;
    public static volatile Object globalAdInfoHelper;
    public static volatile Object gsonProvider;
    public static volatile Object headlessService;
    public static volatile Object homePageService;
    public static volatile Object hybridKitService;
    public static volatile Object inviteFriendsService;
    public static volatile Object linkPrivacyService;
    public static volatile Object liveAppContext;
    public static volatile Object lobbyService;
    public static volatile Object loginPanelService;
    public static volatile Object loginServiceInstance;
    public static volatile Object nearbyTransferService;
    public static volatile Object networkObserverService;
    public static volatile Object permissionInstance;
    public static volatile Object pnsAgeGateService;
    public static volatile Object policyNoticeService;
    public static volatile Object privacyService;
    public static volatile Object repostServiceInstance;
    public static volatile Object sInstance;
    public static volatile Object sUploadInstance;
    public static volatile Object sparkService;
    public static volatile Object tikTokOneTapService;
    public static volatile Object tokenAccessMonitorInstance;
    public static volatile Object trackerInstance;
    public static volatile Object wsManager;
    public static volatile Object zeroRatingService;
    public static volatile Object commercePromoteService;
    public static volatile Object pageStatesService;
    public static volatile Object followService;
    public static volatile Object offlineModeService;
    public static volatile Object universalPopupManager;
}
