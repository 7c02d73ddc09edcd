/*
 * A login dialog that fills its layout with the one-tap account from TemporaryProfileImager and,
 * once dismissed, hands over to the save-login panel. onViewCreated builds the privacy text using
 * a region-dependent string, styles the login text, wires two click listeners, loads the avatar
 * and shows the @handle, then keeps a weak reference to PanelManager's current host. onDismiss
 * logs a failure unless isLoginSuccess is set, posts a hide task, detaches from the login router
 * and, if the host is still alive, shows NATIVE_SAVE_LOGIN_DIALOG in it. All view lookups go
 * through findCachedView, whose cache onDestroyView empties.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

public final class OneTapLoginLongDialog extends AbstractLoginDialog {
    /**
     * Read in onDismiss: while this is false, the dismissal is logged as a failed result.
     */
    public boolean isLoginSuccess;
    /**
     * Held weakly so the dialog does not keep the host activity alive; onDismiss skips the
     * follow-up panel once the referent is gone.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Keyed by boxed view id; an id that findViewById could not resolve is stored as null and is
     * searched again on the next call.
     */
    public HashMap viewCache;

    @Override
    public final String getDialogType() {
        return "tiktok_one_tap_login_long_dialog";
    }

    @Override
    public final int getPeekHeight() {
        return 0;
    }

    @Override
    public final void showContentView() {
        DualLoginTaskHolder.getDualLoginTask().show();
    }

    @Override
    public final void hideContentView() {
        DualLoginTaskHolder.getDualLoginTask().dismiss();
    }

    @Override
    public final void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wk, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LazyTable lazyTable1 = LazyTable.getEntry(135);
        LazyTable lazyTable2 = LazyTable.getEntry(134);
        AnchorTextView privacyPolicyTv = (AnchorTextView) findCachedView(R.id.chp);
        Context context = getContext();
        // Upper-cased with Locale.ROOT so the result does not depend on the device locale: a
        // region of "tr" becomes "TR" and selects R.string.eeo, while any other region, such as
        // "us" becoming "US", selects R.string.crh.
        String region = RegionHelper.getRegion().toUpperCase(Locale.ROOT);
        // 2686 is the hash code of "TR"
        TextSpanHelper.highlightLinks(privacyPolicyTv, context, lazyTable1, lazyTable2, region.hashCode() == 2686 && region.equals("TR") ? R.string.eeo : R.string.crh);
        AnchorTextView loginTv = (AnchorTextView) findCachedView(R.id.csm);
        Context context1 = getContext();
        // A context that is not a FragmentActivity is passed as null.
        TextSpanHelper.highlightText(loginTv, (FragmentActivity) (!(context1 instanceof FragmentActivity) ? null : context1), R.string.drl, R.string.drm);
        // Both listeners are ClickListener instances bound to this dialog, told apart only by the
        // tags 148 and 149.
        findCachedView(R.id.csm).setOnClickListener(new ClickListener(this, 148));
        findCachedView(R.id.d0r).setOnClickListener(new ClickListener(this, 149));
        // getInfo's result is dereferenced without a check, so it must be non-null whenever this
        // view is created.
        OneTapInfo info = TemporaryProfileImager.INSTANCE.getInfo();
        ImageLoader.loadUrlDefault((AnchorIconView) findCachedView(R.id.bn3), info.avatarUrl);
        String str3 = "@" + info.uniqueId;
        ((TextView) findCachedView(R.id.d0w)).setText(str3);
        PanelManagerHolder.getManager();
        FragmentActivity hostActivity = PanelManager.getCurrentHost();
        // The host may already be null here; onDismiss treats a null referent the same way as one
        // that was collected.
        this.activityRef = new WeakReference<>(hostActivity);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isLoginSuccess) {
            OneTapEventLogger.logResult("tiktok", "fail");
        }
        // Posted to the main handler rather than run inline, so the hide task runs on a later pass
        // of that looper and not inside onDismiss.
        getMainHandler().post(LoginPanelHideTask.INSTANCE);
        BindPromptManager bindPromptManager = getLoginRouter();
        if (bindPromptManager != null) {
            // Removing this dialog as a listener means the router no longer holds it after
            // dismissal.
            bindPromptManager.removeListener(this);
        }
        WeakReference weakReference = activityRef;
        if (weakReference != null) {
            FragmentActivity hostActivity = (FragmentActivity) weakReference.get();
            if (hostActivity != null) {
                PanelManagerHolder.getManager();
                PanelManager.showPanelIn(DialogType.NATIVE_SAVE_LOGIN_DIALOG, hostActivity);
            }
        }
    }

    @Override
    public final View findCachedView(int i2) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            // No view yet, or the view was destroyed: return null without caching, so a call made
            // once the view exists will look it up.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }
}
