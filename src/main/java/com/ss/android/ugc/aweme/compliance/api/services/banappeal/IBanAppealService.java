package com.ss.android.ugc.aweme.compliance.api.services.banappeal;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import app.feed.ConsentStateHolder;
import app.feed.TaskContinuation;
import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;
import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ban appeal service: the punishment warning and its dialog, the user's appeal status and
 * appeal tickets. BanAppealServiceImpl implements it.
 */
public interface IBanAppealService {
    ConsentStateHolder createAppealController(Activity activity, AppealStatusResponse response, String str1, String str2, String str3);

    GradientPunishWarning getGradientPunishWarning();

    void showPunishWarningDialog(FragmentActivity hostActivity);

    void fetchUserAppealStatus(String domain, String userId, TaskContinuation<AppealStatusResponse, Void> callback);

    void requestAppealTicket(String domain, Function1<? super String, Unit> result);
}
