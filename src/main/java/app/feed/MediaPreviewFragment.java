/*
 * Full-screen preview of album items in a pager, with a badge showing whether the current item is
 * selected. onActivityCreated builds the pager from createPagerAdapter and wires the mute, play,
 * select and remove buttons and a page-change listener. It then selects the view model's
 * previewIndex and observes media, selection and list changes. selectMedia keeps currentMedia,
 * currentIndex and the badge in step with a page index. A back press is consumed only while the
 * fragment is user-visible, and it ends selecting mode if a context is attached.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MediaPreviewFragment extends CreationFragment {
    
    public final LazyFactoryValue viewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 77));
    
    public boolean isSelected;
    public PreviewPagerAdapter pagerAdapter;
    public View muteButton;
    public View playButton;
    public SwipeViewPager viewPager;
    public View removeButton;
    public View selectButton;
    public TuxTextView selectionBadge;
    /**
     * Last media found by selectMedia; it is left as it was when a lookup fails.
     */
    public MediaModelWrap currentMedia;
    public int currentIndex;
    
    public MediaPreviewFragment() {
        super(R.layout.a00);
    }
    
    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) viewModel$delegate.getValue();
    }
    
    public final void selectMedia(int position, boolean scrollToPosition) {
        MediaModelWrap mediaModel = this.getViewModel().getMediaAt(position);
        // An index with no media is logged, and the previous currentMedia, currentIndex and badge
        // all stay.
        if (mediaModel == null) {
            CreativeToolLog.warn("MediaPreviewFragment",
                    "selectMedia, getItem null, index: " + position);
            return;
        }
        
        this.currentMedia = mediaModel;
        this.updateSelectionBadge(mediaModel.selected, mediaModel.position);
        // Example: moving from index 2 to 3 with scrolling reports one swipe; the same index, or a
        // call with false, reports nothing.
        if (this.currentIndex != position && scrollToPosition) {
            PreviewEventReporter.reportAlbumPreview("swip");
        }
        
        // Updated only after the comparison, so the report compares against the previous index.
        this.currentIndex = position;
    }
    
    public final PreviewPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManagerCompat = this.getChildFragmentManager();
        LazyInitializer resolverInit = new LazyInitializer(this, 226);
        ActionBindingHandler changeListener = new ActionBindingHandler(this, 187);
        // Handler 187 maps a page index to its CommonPreviewConfig; its declared Function1 type is
        // the generic one of all handlers, so it is passed raw.
        return new PreviewPagerAdapter(fragmentManagerCompat, resolverInit, (Function1) changeListener);
    }
    
    public final void updateSelectionBadge(boolean isSelected, int position) {
        // A selected item shows its position on the a8q background; an unselected one shows empty
        // text on a8r.
        if (isSelected) {
            selectionBadge.setBackgroundResource(R.drawable.a8q);
            selectionBadge.setText(String.valueOf(position));
            return;
        }
        
        selectionBadge.setBackgroundResource(R.drawable.a8r);
        selectionBadge.setText("");
    }
    public HashMap cachedViews;
    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public final boolean isInterceptingBack() {
        // Only a user-visible preview consumes the back press; otherwise it passes on.
        if (getUserVisibleHint()) {
            clearPageCallback();
            // Without an attached context the page callback is still cleared, but selecting is
            // left as it is.
            if (this.getContext() != null) {
                getViewModel().setSelecting(false);
            }
            return true;
        }
        return false;
    }
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View findViewById = (View)cachedViews.get(id);
        if (findViewById == null) {
            View view = getView();
            if (view != null) {
                findViewById = view.findViewById(id);
                this.cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        viewPager = rootView.findViewById(R.id.cao);
        playButton = rootView.findViewById(R.id.caj);
        muteButton = rootView.findViewById(R.id.cam);
        selectionBadge = rootView.findViewById(R.id.can);
        selectButton = rootView.findViewById(R.id.cal);
        removeButton = rootView.findViewById(R.id.cak);
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        muteButton.setOnClickListener(new ThrottledBackClick(this));
        playButton.setOnClickListener(new SharedViewClickDispatcher(this, 84));
        selectButton.setOnClickListener(new SharedViewClickDispatcher(this, 85));
        removeButton.setOnClickListener(new SharedViewClickDispatcher(this, 86));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        
        int index = getViewModel().previewIndex;
        // The badge and currentIndex are set before the pager moves, and false keeps this first
        // selection from being reported as a swipe.
        selectMedia(index, false);
        viewPager.setCurrentItem(index);
        getViewModel().mediaChange.observe(this, new ChangeObserver(this, 114));
        getViewModel().selectedList.observe(this, new ChangeObserver(this, 115));
        getViewModel().listState.observe(this, new ChangeObserver(this, 116));
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
