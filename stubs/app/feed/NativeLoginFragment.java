package app.feed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import Y.ACallableS1S0000000_1;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the native login panel of the sign-in service: it lists the ways to log in
 * (phone, email, Facebook, VK) and hands the chosen one to the app's own login entry
 * (AccountManager.loginWithProvider), whose pages, checks and errors then run; closing the panel
 * runs the caller's dismiss callback.
 */
public final class NativeLoginFragment extends DialogFragment {
    public int dialogType;
    public Function0<Unit> onDismissCallback;

    /** The panel's page views, one per tab; the stand-in has none. */
    public final List<View> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lobby is readied as the app's login dialog readies it when it first shows
        // (AbstractLoginDialog.initBottomSheet): the Facebook provider is set up and VK made known.
        TaskExecutor.execute(new ACallableS1S0000000_1(6));
        LinearLayout panel = new LinearLayout(inflater.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        int pad = RoundedDpUtils.dpToPx(16.0);
        panel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.account_panel_title);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        panel.addView(title);
        addWay(panel, R.id.account_panel_phone, R.string.account_panel_phone, "phone");
        addWay(panel, R.id.account_panel_email, R.string.account_panel_email, "email");
        addWay(panel, R.id.account_panel_facebook, R.string.account_panel_facebook, "facebook");
        addWay(panel, R.id.account_panel_vk, R.string.account_panel_vk, "vk");
        return panel;
    }

    private void addWay(LinearLayout panel, int id, int text, String platform) {
        TextView way = new TextView(panel.getContext());
        way.setId(id);
        way.setText(text);
        way.setGravity(Gravity.CENTER);
        way.setTextColor(0xFF161823);
        way.setBackgroundColor(0xFFF1F1F2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RoundedDpUtils.dpToPx(44.0));
        params.topMargin = RoundedDpUtils.dpToPx(12.0);
        way.setOnClickListener(v -> choose(platform));
        panel.addView(way, params);
    }

    /** The chosen way goes to the app's login entry, and the panel closes. */
    private void choose(String platform) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("enter_from", EnterFromConstants.enterFrom);
        params.put("enter_method", EnterFromConstants.enterMethod);
        AccountManager.getInstance().loginWithProvider(platform, params, activity);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
