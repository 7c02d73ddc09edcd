/*
 * The shorter variant of the one-tap login dialog: it inflates its own layout, shows the one-tap
 * account's avatar and @handle from TemporaryProfileImager, and wires the login and second action
 * through ClickListener tags 150 and 151. The privacy text uses R.string.eeo for region TR and
 * R.string.crh elsewhere. onViewCreated also stores a weak reference to PanelManager's current
 * host. On dismissal, onDismiss logs a failure unless isLoginSuccess is set, posts
 * LoginPanelDismissTask, unhooks from the login router, and shows NATIVE_SAVE_LOGIN_DIALOG in that
 * host if it still exists. findCachedView caches views by id until onDestroyView clears the cache.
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

public final class OneTapLoginShortDialog extends AbstractLoginDialog {
    /**
     * Decides in onDismiss whether the "fail" result is logged; the log is written only while this
     * is false.
     */
    public boolean isLoginSuccess;
    /**
     * Weak so the dismissed dialog does not pin the host; a collected or null host means no
     * save-login panel is shown.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Maps a view id to the view found for it; null entries do not count as hits and trigger a
     * fresh lookup.
     */
    public HashMap viewCache;

    @Override
    public final String getDialogType() {
        return "tiktok_one_tap_login_short_dialog";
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
        return inflater.inflate(R.layout.wl, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LazyTable lazyTable1 = LazyTable.getEntry(137);
        LazyTable lazyTable2 = LazyTable.getEntry(136);
        AnchorTextView privacyPolicyTv = (AnchorTextView) findCachedView(R.id.chp);
        Context context = getContext();
        // Locale.ROOT keeps the upper-casing independent of the device locale; for example "tr"
        // becomes "TR", which passes both the hash and the equals check below.
        String upperCase = RegionHelper.getRegion().toUpperCase(Locale.ROOT);
        // 2686 is the hash code of "TR"
        TextSpanHelper.highlightLinks(privacyPolicyTv, context, lazyTable1, lazyTable2, upperCase.hashCode() == 2686 && upperCase.equals("TR") ? R.string.eeo : R.string.crh);

        AnchorTextView loginTv = (AnchorTextView) findCachedView(R.id.csm);
        Context context1 = getContext();
        FragmentActivity hostActivity1;

        // A non-FragmentActivity context is passed on as null.
        if (!(context1 instanceof FragmentActivity)) {
            hostActivity1 = null;
        } else {
            hostActivity1 = (FragmentActivity) context1;
        }

        TextSpanHelper.highlightText(loginTv, hostActivity1, R.string.drl, R.string.drm);
        // Tag 150 is the login-text listener; tag 151, set further down, goes to R.id.d0r.
        findCachedView(R.id.csm).setOnClickListener(new ClickListener(this, 150));
        // The info is used without a null check, so the one-tap account must already be loaded
        // when this view is created.
        OneTapInfo info = TemporaryProfileImager.INSTANCE.getInfo();

        ImageLoader.loadUrlDefault((AnchorIconView) findCachedView(R.id.bn3), info.avatarUrl);
        String str3 = "@" + info.uniqueId;
        ((TextView) findCachedView(R.id.d0w)).setText(str3);
        findCachedView(R.id.d0r).setOnClickListener(new ClickListener(this, 151));
        PanelManagerHolder.getManager();
        FragmentActivity hostActivity = PanelManager.getCurrentHost();
        // Captured at view creation rather than at dismissal, so the follow-up panel targets the
        // host that was current when the dialog opened.
        this.activityRef = new WeakReference<>(hostActivity);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isLoginSuccess) {
            OneTapEventLogger.logResult("tiktok", "fail");
        }
        // Runs later on the main looper, after onDismiss has finished, not during the dismiss
        // callback.
        getMainHandler().post(LoginPanelDismissTask.INSTANCE);
        BindPromptManager bindPromptManager = getLoginRouter();
        if (bindPromptManager != null) {
            // Detaches this dialog from the router so it receives nothing after it closes.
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
            // Before onCreateView or after onDestroyView there is no root view: return null and
            // cache nothing.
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
