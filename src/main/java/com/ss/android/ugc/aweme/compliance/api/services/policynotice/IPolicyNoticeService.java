package com.ss.android.ugc.aweme.compliance.api.services.policynotice;

import android.view.View;
import app.feed.ConsentLifecycleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The policy notice service: the notice view, approving a notice and hearing the notice state.
 * PolicyNoticeServiceImpl implements it.
 */
public interface IPolicyNoticeService {
    View createPolicyNoticeView(View view);

    void approvePolicyNotice(String business, String policyVersion, String style, Integer operation, Integer requestedScene);

    void setPolicyNoticeListener(Function1<? super ConsentLifecycleState, Unit> state);
}
