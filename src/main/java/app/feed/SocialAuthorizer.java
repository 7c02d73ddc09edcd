/*
 * Base class for authorizing a social source's sync in a popup flow. authorize picks a step from
 * two platform checks, and onAuthorize runs the toggle work on a background executor.
 * applySyncStatus writes the new sync flag into the cached social data. onSyncResult records times
 * and tracking for a successful toggle, updates the shared FlowFlags and reports the result to the
 * popup callback on every path. Subclasses supply the platform setting, the filter and the
 * tracker.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.app.Activity;

import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

import java.util.Iterator;

public abstract class SocialAuthorizer<DATA> implements PopupLifecycleCallback {
    public final ForwardingSource dataSource;
    public final PopupCallback callback;

    public SocialAuthorizer(ForwardingSource forwardingSource, PopupCallback popupCallback) {
        this.dataSource = forwardingSource;
        this.callback = popupCallback;
    }

    public abstract RelationStatusHolder getPlatformSetting();

    @Override
    public final void onAuthorize(ToggleConfig toggleConfig) {
        // Runs on ThreadPools' background executor; this method returns without waiting for the
        // result.
        TaskExecutor.call(new ACallableS2S0200000_1(this, toggleConfig, 24), ThreadPools.getBackgroundExecutor(), null);
    }

    public final void applySyncStatus(ToggleConfig toggleConfig, boolean z) {
        if (z) {
            // Only a successful result updates the cache; a failure is reported through the
            // tracker with the flags true and false.
            String sourceId = this.dataSource.getSourceId();
            int id = this.dataSource.getSource().id;
            boolean enabled = toggleConfig.enabled;
            SocialDataStruct socialDataStruct = (SocialDataStruct) SocialDataCache.getSocialData(sourceId).getFirst();
            Iterable settings = socialDataStruct.socialPlatformSettings;
            if (settings != null) {
                Object obj;
                Iterator it = settings.iterator();
                // Finds the first platform setting whose socialPlatform equals this source's id;
                // if none matches, no sync flag changes.
                do {
                    if (it.hasNext()) {
                        obj = it.next();
                    } else {
                        obj = null;
                        break;
                    }
                } while (((SocialPlatformSetting) obj).socialPlatform != id);
                SocialPlatformSetting socialPlatformSetting = (SocialPlatformSetting) obj;
                if (socialPlatformSetting != null) {
                    socialPlatformSetting.syncStatus = enabled;
                }
            }
            // The data is saved back even when no setting matched or the settings list was null.
            SocialDataCache.saveSocialData(sourceId, socialDataStruct);
            return;
        }
        AuthorizePopupTracker.reportAuthorizeFailure(getFlow(), toggleConfig, true, false);
    }

    public final void authorize(Activity activity) {
        // Failing the second check goes straight to onActivityStart. Passing it but failing the
        // first check authorizes with an EnabledStep for inverted sources, or goes to
        // onActivityStop otherwise. Passing both does nothing.
        if (!getPlatformInfo().passesSecondCheck(this.dataSource.getSourceId())) {
            onActivityStart(activity);
        } else if (!getPlatformInfo().passesFirstCheck(this.dataSource.getSourceId())) {
            if (this.dataSource.inverted) {
                onAuthorize(new EnabledStep());
            } else {
                onActivityStop(activity);
            }
        }
    }

    public abstract RecommendFilter getPlatformInfo();

    public final void onSyncResult(ToggleConfig toggleConfig, boolean z) {
        if (z) {
            getPlatformSetting().setFollower(false);
            if (toggleConfig.enabled) {
                PermissionDialogStore store = PermissionDialogHolder.getInstance();
                int id = this.dataSource.getSource().id;
                // Stored times are the wall clock plus the StartTime.timestamp offset; sources
                // other than the contact and Facebook platforms store no time.
                long currentTimeMillis = System.currentTimeMillis() + StartTime.timestamp;
                if (id == ContactPlatform.INSTANCE.id) {
                    store.kevaRepo.storeLong("sync_on_contact_last_time", currentTimeMillis);
                } else if (id == FacebookPlatform.INSTANCE.id) {
                    store.kevaRepo.storeLong("sync_on_facebook_last_time", currentTimeMillis);
                }
                String sourceId = this.dataSource.getSourceId();
                // Marks this source id as true in RelationStatusReporter, then tracks
                // authorize_finish with the popup params.
                RelationStatusReporter.statusFlags.put(sourceId, Boolean.valueOf(true));
                AuthorizePopupTracker flow = getFlow();
                flow.trackEvent("authorize_finish", flow.buildPopupParams(toggleConfig));
            } else {
                PermissionDialogStore store = PermissionDialogHolder.getInstance();
                int id = this.dataSource.getSource().id;
                long currentTimeMillis = System.currentTimeMillis() + StartTime.timestamp;
                if (id == ContactPlatform.INSTANCE.id) {
                    store.kevaRepo.storeLong("sync_off_contact_time", currentTimeMillis);
                } else if (id == FacebookPlatform.INSTANCE.id) {
                    store.kevaRepo.storeLong("sync_off_facebook_time", currentTimeMillis);
                }
            }
        }
        ContactSource contactSource = this.dataSource.getSource().type;
        // Each result ORs this source's code into a shared mask. hasSynced is cleared when the
        // flow is enabled and the mask is nonzero, or when it is disabled and the mask equals 3;
        // for example, a mask of 1 ORed with a code of 2 gives 3.
        FlowFlags.retryCount |= contactSource.code;
        if (FlowFlags.enabled && FlowFlags.retryCount > 0 || !FlowFlags.enabled && FlowFlags.retryCount == 3) {
            FlowFlags.hasSynced = false;
        }
        // The callback gets the result on failure too, after the shared flags have been updated.
        this.callback.onResult(z);
    }

    public abstract AuthorizePopupTracker getFlow();
}
