/*
 * Default age-gate service: a lazily created shared instance whose configuration lives in static
 * fields and which shows the gate by launching PNSAgeGateActivity. The setters write into the
 * static AgeGateParams, so locale and request parameters carry into every later openAgeGate call
 * until they are changed; reset only clears the enabled flag. openAgeGate stores the host,
 * controller and page handler per page type in static registries before starting the activity with
 * the params as an intent extra. closeAgeGate finishes whichever activity instance is currently
 * recorded.
 */
package com.ss.android.ugc.aweme.pns.agegate;

import app.feed.AwemeMapUtils;
import app.feed.ConfirmDialogPage;
import app.feed.EditAgeConfig;
import app.feed.EmptyMap;
import app.feed.AgeGateAnalytics;
import app.feed.IllegalFeedTypeException;
import app.feed.PageHandler;
import app.feed.PageHandlerRegistry;
import app.feed.AgeGateType;
import app.feed.AgeGateParams;
import app.feed.PopupController;
import app.feed.AgeGateHandler;
import app.feed.PopupHostRegistry;
import app.feed.PopupStateRegistry;
import app.feed.PrimaryDialogPage;
import app.feed.PromptSource;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.SimpleDialogPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.pns.agegate.network.PNSAgeGateApi;
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class PNSAgeGateServiceImpl implements IPNSAgeGateService {
    public static PNSAgeGateApi api;
    public static AgeGateParams params = new AgeGateParams();

    /**
     * Prefers an implementation found by the service locator. Otherwise it falls back to one
     * shared instance created under a lock on the interface class, and the second null check
     * inside the lock means only the first thread through creates it.
     */
    public static IPNSAgeGateService getInstance() {
        Object obj = ProviderFallbackServiceLocator.getService(IPNSAgeGateService.class, false);
        if (obj != null) {
            return (IPNSAgeGateService) obj;
        }
        if (ProviderFallbackServiceLocator.pnsAgeGateService == null) {
            synchronized (IPNSAgeGateService.class) {
                if (ProviderFallbackServiceLocator.pnsAgeGateService == null) {
                    ProviderFallbackServiceLocator.pnsAgeGateService = new PNSAgeGateServiceImpl();
                }
            }
        }
        return (PNSAgeGateServiceImpl) ProviderFallbackServiceLocator.pnsAgeGateService;
    }

    @Override
    public final void reset() {
        params.enabled = false;
    }

    @Override
    public final void openAgeGate(AgeGateType pageType, PageHandler pageHandler, Context context, PopupController controller, AgeGateHandler host, EditAgeConfig config) {
        AgeGateType pageType2 = pageType;
        PopupController popupController = controller;
        AgeGateHandler popupHost = host;
        Context context2 = context;
        // The controller's view model must be a Fragment. If it is not, this logs an analysis
        // event and returns without opening anything or notifying the page handler.
        if (!(popupController.getViewModel() instanceof Fragment)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("enter_from", "age_gate_sdk");
            linkedHashMap.put("description", "age_gate_fragment_pass_error");
            AgeGateAnalytics.trackEvent("pns_analysis_event", linkedHashMap, EmptyMap.INSTANCE);
            return;
        }
        // With no host supplied, a default dialog page is built for the page type. Any type other
        // than the three handled throws IllegalFeedTypeException, and a null type throws at the
        // switch.
        if (popupHost == null) {
            switch (pageType) {
                case EXISTING:
                    popupHost = new SimpleDialogPage(context2);
                    break;
                case REGISTRATION:
                    popupHost = new ConfirmDialogPage(context2);
                    break;
                case EDIT:
                    popupHost = new PrimaryDialogPage(context2);
                    break;
                default:
                    throw new IllegalFeedTypeException();
            }
        }
        // An edit config reaches the host only when the host is a PromptSource; other hosts never
        // see it.
        if (config != null && (popupHost instanceof PromptSource)) {
            PromptSource promptSource = (PromptSource) popupHost;
            if (promptSource != null) {
                promptSource.handleAction(config);
            }
        }
        // All three registries are keyed by page type, so opening the same type again replaces the
        // earlier host, controller and handler.
        PopupHostRegistry.hosts.put(pageType2, popupHost);
        params.pageType = pageType2;
        PopupStateRegistry.controllers.put(pageType2, popupController);
        PageHandlerRegistry.handlers.put(pageType2, pageHandler);
        Intent intent = new Intent(context2, PNSAgeGateActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("age_gate_params", params);
        context2.startActivity(intent);
    }

    @Override
    public final void setApi(PNSAgeGateApi pNSAgeGateApi) {
        api = pNSAgeGateApi;
    }

    @Override
    public final void setLocale(Locale locale) {
        params.locale = locale;
    }

    @Override
    public final void setRequestParams(Map<String, String> map) {
        // The incoming map is logged before it is copied. The stored parameters are then replaced,
        // not merged, so keys from an earlier call are dropped.
        AgeGateAnalytics.trackEvent("pns_agegate_request", new LinkedHashMap<>(), map);
        params.params.clear();
        params.params.putAll(map);
        Map<String, String> map2 = params.params;
        // The SDK marker goes into the stored copy after the copy is made, and only when
        // shouldMarkSdk accepts the map.
        if (AwemeMapUtils.shouldMarkSdk(map2) && map2 != null) {
            map2.put("pns_agegate_sdk", "1");
        }
    }

    @Override
    public final void closeAgeGate() {
        // Only the activity currently recorded in the static INSTANCE is finished; with none
        // recorded, nothing happens.
        Activity activity = PNSAgeGateActivity.INSTANCE;
        if (activity != null) {
            activity.finish();
        }
    }
}
