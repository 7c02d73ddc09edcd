package com.ss.android.ugc.aweme.feed.commercialize;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feed.AdPopUpDismisser;
import app.feed.AdWebErrorCallback;
import app.feed.AdWebPageCallback;
import app.feed.AdWebPanelCallback;
import app.feed.AdWebPanelView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad pop-up web page of one activity: kept in helperMap under the activity's hash code while
 * the page may show, and observing the activity's lifecycle. popUpView is the web panel attached
 * for it, null until one is.
 */
public final class AdPopUpWebPageHelper implements LifecycleObserver {
    public static final Map<Integer, AdPopUpWebPageHelper> helperMap = new HashMap<>();
    /** The same map, under the name the web bridge reads. */
    public static final Map<Integer, AdPopUpWebPageHelper> helpers = helperMap;

    public final FragmentActivity hostActivity;
    public AdWebPanelView panelView;
    /** The feed item whose ad page this helper opens; null until one is set. */
    public Aweme aweme;
    /** The callbacks a panel this helper attaches is given. */
    public AdWebPanelCallback panelCallback;
    public AdWebErrorCallback panelHandler;
    public AdWebPageCallback panelListener;

    public AdPopUpWebPageHelper(FragmentActivity activity) {
        this.hostActivity = activity;
    }

    /** The host activity as a lifecycle owner; null when it is not one. */
    public static LifecycleOwner getLifecycleOwner(AdPopUpWebPageHelper helper) {
        return helper.hostActivity instanceof LifecycleOwner ? (LifecycleOwner) helper.hostActivity : null;
    }

    /** Drops the activity's pop-up page; false when it has none. */
    public static boolean dismiss(Activity activity) {
        return activity != null && new AdPopUpDismisser().dismissAdPopUp(activity);
    }
}
