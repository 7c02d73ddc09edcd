/*
 * Runs a page built around an input field (R.id.bye) with a list beneath it (R.id.byd), a button
 * (R.id.byb) and a link text. When RegionUtils reports consent enabled, it also shows a consent
 * row whose toggle starts checked for some regions. Views are found through findViewCached, which
 * stores them for one view lifecycle. onCreateView sets up the consent toggle, onViewCreated wires
 * the click, text-watcher, link and list bindings, and onDestroyView and onDestroy release the
 * view cache and the account listener.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Locale;

final public class RegionConsentFragment extends BaseAccountFlowFragment {
    /**
     * Mirrors the toggle's state as set in onCreateView; it stays false when consent is disabled
     * or the toggle view is missing.
     */
    public boolean consentChecked;
    /**
     * Guards unregisterAccountListener so the listener is removed only while this flag is true.
     */
    public boolean isListening;
    public HashMap viewCache;
    /**
     * Set once when the instance is constructed, not when its view is created.
     */
    public long createdAtMillis = System.currentTimeMillis();
    public final AccountListener accountListener = new AccountListener(this);
    /**
     * The list shown under the input field (R.id.byd); RecyclerBinder shows it when it is a
     * RecyclerView.Adapter. Null shows no list.
     */
    public Object adapterSource;
    /** Follows the input field's text when it is a TextWatcher (RecyclerBinder). Null follows nothing. */
    public Object adapterSettings;

    public final Object getAdapterSource() {
        return adapterSource;
    }

    public final Object getAdapterSettings() {
        return adapterSettings;
    }

    /**
     * Ignores type and writes title as the label of the R.id.byf item.
     */
    @Override
    public final void handleResult(int type, String title) {
        ((SettingItemView)this.findViewCached(R.id.byf)).setLabel(title);
    }

    public final void unregisterAccountListener() {
        // Returns early when not listening, so a second call removes nothing; the flag is cleared
        // before the listener is removed.
        if (!this.isListening) {
            return;
        }

        this.isListening = false;
        AccountManager.getInstance().removeListener(this.accountListener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.wq;
    }

    @Override
    public final HeaderConfig getPageConfig() {
        return new HeaderConfig(null, false, null, null, true, null, false, true, 447);
    }

    @Override
    public final void clearViewCache() {
        // The map is null until the first findViewCached call, so there may be nothing to clear.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public final void showProgress() {
        super.showProgress();
        // The list under the input field is visible only while progress is shown; hideProgress
        // uses GONE so it takes no space.
        findViewCached(R.id.byd).setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
        findViewCached(R.id.byd).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingEnd() {
        LoadingButton button = (LoadingButton)this.findViewCached(R.id.byb);
        button.reset();
    }

    @Override
    public final void onLoadingStart() {
        LoadingButton button = (LoadingButton)this.findViewCached(R.id.byb);
        button.showLoading(true);
    }

    // Looks views up once per view lifecycle; the cache is cleared in onDestroyView.
    @Override
    public final View findViewCached(int id) {
        View result;
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are autoboxed ids. A lookup that found no view stores null, which reads as a miss,
        // so that id is searched again on the next call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            // Before the view exists or after it is destroyed there is no root; null is returned
            // and nothing is cached.
            if(this.getView() == null) {
                result = null;
            }
            else {
                view = this.getView().findViewById(id);
                this.viewCache.put(id, view);
                result = view;
            }
        }
        else {
            result = view;
        }

        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        View result = null;
        // A null root from the base class is passed through as null.
        if(root != null) {
            if(RegionUtils.isConsentEnabled()) {
                View consentRow = root.findViewById(R.id.by4);
                if(consentRow != null) {
                    consentRow.setVisibility(View.VISIBLE);
                }

                View toggleView = root.findViewById(R.id.by2);
                if(toggleView == null) {
                    // Without the toggle, the consent row stays shown but consentChecked keeps its
                    // default of false.
                    return root;
                }

                CompoundButton toggle = (CompoundButton)toggleView;
                // Checked by default only for these regions.
                boolean checked = MutableListUtils.asList("MY", "PK", "BD").contains(RegionHelper.getRegion().toUpperCase(Locale.ROOT)) && RegionUtils.isSupportedRegion();
                toggle.setChecked(checked);
                // Read back from the widget so the field matches what the toggle shows; later
                // changes go through ConsentCheckListener.
                this.consentChecked = toggle.isChecked();
                toggle.setOnCheckedChangeListener(new ConsentCheckListener(this));
            }

            result = root;
        }

        return result;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal uses the same consent check as the toggle setup in onCreateView.
        if(RegionUtils.isConsentEnabled()) {
            this.unregisterAccountListener();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views from the destroyed hierarchy, so a recreated view gets fresh
        // lookups.
        this.clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int textRes;
        super.onViewCreated(view, savedInstanceState);
        this.bindClick(this.findViewCached(R.id.byb), new SharedViewClickDispatcher(this, 17));
        ((InputFieldView)this.findViewCached(R.id.bye)).setTextWatcher(new SignUpEmailTextWatcher(this));
        AnchorTextView linkText = (AnchorTextView)this.findViewCached(R.id.byc);
        Context context = this.getContext();
        LambdaHandler firstHandler = LambdaHandler.getCached(1);
        LambdaHandler secondHandler = LambdaHandler.getCached(2);
        String region = RegionHelper.getRegion().toUpperCase(Locale.ROOT);
        int regionIndex = -1;
        // "TR".hashCode() is 84 * 31 + 82 = 2686; equals then rules out other strings with that
        // hash, leaving regionIndex at -1 for every other region.
        switch(region.hashCode()) {
            case 2686: {
                if(region.equals("TR")) {
                    regionIndex = 0;
                }

                break;
            }
        }

        // Turkey uses a separate text.
        if(regionIndex == 0) {
            textRes = R.string.eeo;
        }
        else {
            textRes = R.string.crh;
        }

        TextSpanHelper.highlightLinks(linkText, context, firstHandler, secondHandler, textRes);
        // Reads adapterSource and adapterSettings only at this point, so values assigned after the
        // view is created are not passed to the binding.
        RecyclerBinder.bind(((RecyclerView)this.findViewCached(R.id.byd)), ((InputFieldView)this.findViewCached(R.id.bye)).getEditText(), this.getAdapterSource(), this.getAdapterSettings());
        ((InputFieldView)this.findViewCached(R.id.bye)).getEditText().setNextFocusDownId(((InputFieldView)this.findViewCached(R.id.bye)).getEditText().getId());
    }
}
