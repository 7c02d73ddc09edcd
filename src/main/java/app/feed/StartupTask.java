/*
 * A stateless no-argument task whose kind picks one of ten startup actions, all driven by static
 * singletons and config. Several only build and return a value: an API client, fixed config
 * objects, a cover icon resource or a date string. Others send a request, wait for it on the
 * calling thread, and persist what comes back: protection settings and the offline upload and
 * verify syncs. The offline syncs write a marker after success, and modes 2 and 3 check it to skip
 * later calls.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.ab.api.ABApi;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.business.protection.ProtectionApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StartupTask extends LambdaBase implements Function0 {
    public final int kind;

    public StartupTask(int kind) {
        super(0);
        this.kind = kind;
    }

    public static final Object createAbApi(StartupTask task) {
        // Builds the ABApi Retrofit service against ApiEndpoints.baseUrl; each call creates a new
        // one.
        return RetrofitFactory.getInstance().createBuilder(ApiEndpoints.baseUrl).create(ABApi.class);
    }

    /**
     * Reuses a request already stored in PendingTeenModeTask.task, or starts one and stores it. It
     * then waits, saving settings only on success with status_code 0.
     */
    public static final Object fetchProtectionSettings(StartupTask task) {
        if (PendingTeenModeTask.task == null) {
            // the argument is the current day number since the epoch
            PendingTeenModeTask.task = RetrofitFactory.getInstance().createBuilder(ApiConfig.url)
                    .create(ProtectionApi.class)
                    .getProtectionSettings((int) (System.currentTimeMillis() / 86400000L));
        }
        TaskExecutor<ProtectionApiResponse> pendingTask = PendingTeenModeTask.task;
        if (pendingTask != null) {
            try {
                pendingTask.await();
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so the shared slot is not cleared on that
                // path.
                throw new RuntimeException(e);
            }
            if (pendingTask.isSuccess()) {
                BaseResponse baseResponse = pendingTask.getResult();
                if (baseResponse != null && baseResponse.status_code == 0) {
                    ProtectionApiResponse response = pendingTask.getResult();
                    DigitalWellbeingBean wellbeing;
                    Integer wellbeingMode;
                    if (response != null) {
                        wellbeing = response.dw;
                        if (wellbeing != null) {
                            wellbeingMode = wellbeing.restrictMode;
                        } else {
                            wellbeingMode = null;
                        }
                    } else {
                        wellbeingMode = null;
                    }

                    boolean wellbeingRestricted;
                    boolean guardianRestricted;
                    FamilyPairingBean pairing;
                    int userIdentity;
                    Integer guardianMode;
                    GuardianRestrictionBean restriction;
                    // Only restrictMode exactly 1 counts as restricted; null or any other value is
                    // false, and the guardian mode below follows the same rule.
                    if (wellbeingMode != null && wellbeingMode == 1) {
                        wellbeingRestricted = true;
                    } else {
                        wellbeingRestricted = false;
                    }

                    if (response != null) {
                        pairing = response.fingerprint;
                        if (pairing != null) {
                            restriction = pairing.restriction;
                            if (restriction != null) {
                                guardianMode = restriction.restrictMode;
                            } else {
                                guardianMode = null;
                            }
                        } else {
                            guardianMode = null;
                        }
                    } else {
                        guardianMode = null;
                    }

                    if (guardianMode != null && guardianMode.intValue() == 1) {
                        guardianRestricted = true;
                    } else {
                        guardianRestricted = false;
                    }

                    if (response != null) {
                        FamilyPairingBean familyPairing = response.fingerprint;
                        Integer identity;
                        if (familyPairing != null) {
                            identity = familyPairing.userIdentity;
                        } else {
                            identity = null;
                        }

                        // A missing family pairing or identity falls back to 0.
                        if (identity != null) {
                            userIdentity = identity;
                        } else {
                            userIdentity = 0;
                        }
                    } else {
                        userIdentity = 0;
                    }

                    ProtectionStorage.saveSettings(new ProtectionSettings(wellbeingRestricted, guardianRestricted, userIdentity));
                }
            }
        }

        // Cleared on every normal return, so the next call sends a fresh request instead of
        // reusing the old one.
        PendingTeenModeTask.task = null;
        return Unit.INSTANCE;
    }

    public static final Object createEventPayload(StartupTask task) {
        return new IndexedEventSubscriber(9);
    }

    public static final Object createTransitionConfig(StartupTask task) {
        return new TransitionConfig(-1);
    }

    public static final Object doNothing(StartupTask task) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the afu icon when the new cover is enabled, or when on the home feed tab with the
     * experiment on. Otherwise it returns aff.
     */
    public static final Object resolveCoverIcon(StartupTask task) {
        return (!MusicCoverViewHolder.isNewCoverEnabled() && (!MusicCoverViewHolder.isOnHomeFeedTab() || !BoolExpHolder.isEnabled()))
                ? com.zhiliaoapp.musically.tg.R.drawable.aff
                : com.zhiliaoapp.musically.tg.R.drawable.afu;
    }

    public static final Object cleanupLiteTnc(StartupTask task) {
        // Reports monitor code 302 before the removal.
        AccountManager.reportLogoutMonitor(302);
        AccountManager.removeLiteTnc();
        return Unit.INSTANCE;
    }

    public static final Object formatRequestDate(StartupTask task) {
        // Formats the date four hours earlier in the default time zone. At 03:30 local time this
        // gives the previous day's date; at 04:00 or later it gives the current date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 4 * 60 * 60 * 1000L));
    }

    public static final Object syncOfflineAwemeUpload(StartupTask task) {
        int uploadMode = OfflineModeConfigProvider.getConfig().requestOptionAwemeUpload;
        // Mode 1 always runs; mode 2 runs only while the stored marker does not match. Any other
        // mode does nothing.
        if (uploadMode == 1 || uploadMode == 2 && !OfflineApiHelper.isBaseUrl("key_is_last_day_request_offline_aweme_upload")) {
            String awemeIds = StringListUtils.join(OfflineModeServiceImpl.getInstance().getOfflineAwemeIds());
            // An empty join means no offline ids, so no request is sent and no marker is written.
            if (awemeIds.length() != 0) {
                TaskExecutor<BaseResponse> request = OfflineApiHelper.createOfflineApi().queryOfflineAwemeDeduplication(awemeIds);
                try {
                    request.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Only success writes the marker, so a failed request lets mode 2 try again on the
                // next call.
                request.isFailed();
                if (request.isSuccess()) {
                    OfflineAidStore.storeString("key_is_last_day_request_offline_aweme_upload", OfflineApiHelper.getBaseUrl());
                }
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object syncOfflineAwemeVerify(StartupTask task) {
        boolean fullRange = true;
        int verifyMode = OfflineModeConfigProvider.getConfig().requestOptionAwemeVerify;
        // Modes 2 and 3 share the once-per-marker gate. Ids are queried in batches only when the split option is
        // 1.
        if (verifyMode == 1 || (verifyMode == 2 || verifyMode == 3) && !OfflineApiHelper.isBaseUrl("key_is_last_day_request_offline_aweme_verify")) {
            ArrayList<String> awemeIds = OfflineModeServiceImpl.getInstance().getOfflineAwemeIds();
            if (OfflineModeConfigProvider.getConfig().requestOptionAwemeVerifySplit != 1) {
                fullRange = false;
            }

            List<AwemeStatusCheck> statusList = OfflineAwemeStatusFetcher.fetchStatusList(awemeIds, 1, fullRange);
            // A null or empty status list returns before the marker is written, so modes 2 and 3
            // retry on the next call.
            if (statusList == null) {
                return Unit.INSTANCE;
            }

            if (statusList.isEmpty()) {
                return Unit.INSTANCE;
            }

            // Applies the statuses to the offline cache first, then writes the marker that the
            // gate above checks.
            OfflineCacheSync.updatePassCheck(statusList);
            OfflineAidStore.storeString("key_is_last_day_request_offline_aweme_verify", OfflineApiHelper.getBaseUrl());
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createAbApi(this);
            case 1:
                return fetchProtectionSettings(this);
            case 2:
                return createEventPayload(this);
            case 3:
                return createTransitionConfig(this);
            case 4:
                return doNothing(this);
            case 5:
                return resolveCoverIcon(this);
            case 6:
                return cleanupLiteTnc(this);
            case 7:
                return formatRequestDate(this);
            case 8:
                return syncOfflineAwemeUpload(this);
            case 9:
                return syncOfflineAwemeVerify(this);
            default:
                return null;
        }
    }
}
