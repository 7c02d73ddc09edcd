/*
 * Serves policy notices. It hands out a locator-backed shared instance and creates a hidden,
 * full-width notice body view using a host view's context. It sends approvals with the current
 * region and app version code added, and it stores one lifecycle listener in a static field of the
 * dialog event tracker.
 */
package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import app.feed.AppEnvironmentHolder;
import app.feed.ConsentLifecycleState;
import app.feed.DialogEventTracker;
import app.feed.PolicyBodyView;
import app.feed.ProviderFallbackServiceLocator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService;
import com.ss.android.ugc.aweme.compliance.business.policynotice.api.PolicyNoticeApi;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PolicyNoticeServiceImpl implements IPolicyNoticeService {
    public static IPolicyNoticeService getInstance() {
        Object obj = ProviderFallbackServiceLocator.getService(IPolicyNoticeService.class, false);
        if (obj != null) {
            return (IPolicyNoticeService)obj;
        }
        if (ProviderFallbackServiceLocator.policyNoticeService == null) {
            synchronized (IPolicyNoticeService.class) {
                if (ProviderFallbackServiceLocator.policyNoticeService == null) {
                    ProviderFallbackServiceLocator.policyNoticeService = new PolicyNoticeServiceImpl();
                }
            }
        }
        PolicyNoticeServiceImpl service =
            (PolicyNoticeServiceImpl)ProviderFallbackServiceLocator.policyNoticeService;
        return service;
    }

    @Override
    public final View createPolicyNoticeView(View view) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the parent's width and
        // takes its height from its content. Starting as GONE keeps it out of layout until it is
        // made visible.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, -2);
        Context context = view.getContext();
        PolicyBodyView notice = new PolicyBodyView(context, (byte) 0);
        notice.setVisibility(View.GONE);
        notice.setLayoutParams(params);
        return notice;
    }

    @Override
    public final void approvePolicyNotice(
            String business,
            String policyVersion,
            String style,
            Integer operation,
            Integer requestedScene) {
        // Region and version code are read on every call. A null scene is sent as 0, extra is
        // always null, and operation is sent as given. For example, scene null with operation 1
        // sends scene=0 and operation=1.
        String region =
                I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(
                        false).getRegion();
        long versionCode = AppEnvironmentHolder.versionInfo.versionCode;
        Integer scene =
                (requestedScene != null) ? requestedScene : Integer.valueOf(0);
        Long appVersion = Long.valueOf(versionCode);
        PolicyNoticeApi.apiService.policyNoticeApprove(
                business,
                policyVersion,
                style,
                null,
                operation,
                scene,
                region,
                appVersion);
    }

    @Override
    public final void setPolicyNoticeListener(
            Function1<? super ConsentLifecycleState, Unit> state) {
        // Only one listener is held in this static field, and each call replaces the previous one.
        DialogEventTracker.callback = state;
    }
}
