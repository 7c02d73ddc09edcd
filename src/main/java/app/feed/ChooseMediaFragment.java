/*
 * Builds the thumbnail panel of a media-picking screen and ties it to an AlbumViewModel.
 * onActivityCreated finds the MediaThumbnailPanel in rootView and inflates its content. It picks
 * one of two stub layouts by config.enabled and wires the views of that layout. It then attaches
 * the click, selection and data listeners and registers two LiveData observers. findViewById2
 * keeps an id-to-view cache that is built on first use, and onDestroyView empties it so later
 * lookups reach the rebuilt view tree.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

public final class ChooseMediaFragment extends CreationFragment {
    public MediaThumbnailPanel panel;
    /**
     * The view model is made on the first getValue call, not when the fragment is constructed;
     * getViewModel casts that value to AlbumViewModel.
     */
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 78));
    public HashMap viewCache15;

    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MediaThumbnailPanel mediaThumbnailPanel = (MediaThumbnailPanel) this.rootView.findViewById(R.id.d13);
        this.panel = mediaThumbnailPanel;
        // Runs with the panel's config before any field of that config (enabled, multiSelect) is
        // read below.
        new ActionBindingHandler(this, 189).invoke(mediaThumbnailPanel.config);
        Context context = mediaThumbnailPanel.getContext();
        // With a non-null root, LayoutInflater.inflate attaches the layout to the panel and
        // returns the panel itself, so the contentView lookups below search the whole panel.
        mediaThumbnailPanel.contentView = LayoutInflater.from(context).inflate(R.layout.a32, mediaThumbnailPanel);
        View findViewById = mediaThumbnailPanel.contentView.findViewById(R.id.d2d);
        String str = "";
        // Fails at once with a NullPointerException if the layout lacks this view, instead of
        // leaving thumbnailList null for a later call to trip over.
        Objects.requireNonNull(findViewById, "");
        mediaThumbnailPanel.thumbnailList = (MediaThumbnailStrip) findViewById;
        mediaThumbnailPanel.thumbnailList.setSelectionListener((kotlin.jvm.functions.Function1) new ActionBindingHandler(mediaThumbnailPanel, 197));
        ViewStub viewStub = (ViewStub) mediaThumbnailPanel.contentView.findViewById(R.id.caq);
        // ViewStub.inflate can run only once and swaps the stub for the chosen layout, so the
        // enabled flag is fixed for this view's life. Enabled picks the layout with the switch and
        // action button; otherwise the layout with the hint text is used.
        viewStub.setLayoutResource(mediaThumbnailPanel.config.enabled ? R.layout.a34 : R.layout.a33);
        View inflate = viewStub.inflate();
        Objects.requireNonNull(inflate, "");
        mediaThumbnailPanel.emptyView = (ViewGroup) inflate;
        mediaThumbnailPanel.setBackgroundColor(context.getResources().getColor(R.color.n9));
        if (mediaThumbnailPanel.config.enabled) {
            mediaThumbnailPanel.footerView = mediaThumbnailPanel.emptyView.findViewById(R.id.car);
            mediaThumbnailPanel.headerView = mediaThumbnailPanel.emptyView.findViewById(R.id.cag);
            mediaThumbnailPanel.leftSlot = (TuxTextView) mediaThumbnailPanel.emptyView.findViewById(R.id.caf);
            mediaThumbnailPanel.rightSlot = (MusicSwitchView) mediaThumbnailPanel.emptyView.findViewById(R.id.cah);
            mediaThumbnailPanel.overlayStyle = (ActionButton) mediaThumbnailPanel.emptyView.findViewById(R.id.cai);
            // The switch starts in step with multiSelect, and the action button below is shown or
            // hidden from the same flag, so the two agree before any user toggle.
            mediaThumbnailPanel.rightSlot.setChecked(mediaThumbnailPanel.config.multiSelect);
            ActionButton actionButton = mediaThumbnailPanel.overlayStyle;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button still keeps its space
            // in the layout.
            actionButton.setVisibility(mediaThumbnailPanel.config.multiSelect ? 0 : 4);
            mediaThumbnailPanel.rightSlot.setOnCheckedChangeListener(new CheckChangeListener(mediaThumbnailPanel));
        } else {
            mediaThumbnailPanel.leftSlot = (TuxTextView) mediaThumbnailPanel.emptyView.findViewById(R.id.cz3);
            mediaThumbnailPanel.hintView = (TuxTextView) mediaThumbnailPanel.emptyView.findViewById(R.id.cz2);
            TextView textView = mediaThumbnailPanel.hintView;
            // The photo-video mix flag takes precedence over the multi-video flag. When neither is
            // on, str keeps its initial value and the hint shows that.
            if (EnablePhotoVideoMixConfig.isEnablePhotoVideoMix()) {
                str = AppEnvironmentHolder.application.getString(R.string.ehp);
            } else if (BuildInCameraMultiVideoConfig.isBuildInCameraMultiVideo()) {
                str = AppEnvironmentHolder.application.getString(R.string.ehq);
            }
            textView.setText(str);
        }
        // leftSlot is assigned in both branches, so the debounced confirm listener is attached
        // whichever layout was inflated.
        mediaThumbnailPanel.leftSlot.setOnClickListener(new DebouncedConfirmClickListener(mediaThumbnailPanel));
        mediaThumbnailPanel.thumbnailList.setDataChangeListener((kotlin.jvm.functions.Function1) new ActionBindingHandler(mediaThumbnailPanel, 196));
        this.panel.thumbnailList.setMediaThumbnailItemChangeListener(new MediaActionHandler(this));
        // The fragment itself is the LifecycleOwner, so both observers stay active until the
        // fragment's lifecycle is destroyed, not just its view.
        getViewModel().mediaChange.observe(this, new ChangeObserver(this, 121));
        getViewModel().selectingState.observe(this, new ChangeObserver(this, 122));
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache15;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById2(int i) {
        if (this.viewCache15 == null) {
            this.viewCache15 = new HashMap();
        }
        View view = (View) this.viewCache15.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache15.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the cache cannot outlive the view tree its entries
        // came from.
        clearViewCache();
    }

    public ChooseMediaFragment() {
        super(R.layout.a01);
    }
}
