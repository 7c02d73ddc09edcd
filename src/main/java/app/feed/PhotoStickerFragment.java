/*
 * Fragment that manages stickers drawn over an edit preview, kept per image in photo mode and for
 * a single preview otherwise. onActivityCreated finds its containers and hooks a
 * StickerGestureHandler into the editor's pending gesture container. It then builds the sticker
 * list, text layer, delete indicator and alignment guide, sizes them to the preview area and
 * subscribes to the preview and panel LiveData. Deleting a sticker goes through the
 * StickerViewHost repository and, in photo mode, the current image's sticker lists. Tips and the
 * text layer are released on stop and destroy.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.AwS0S0100000_1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageStickerInfo;
import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PhotoStickerFragment extends CreationFragment {

    /**
     * The lazy wrappers are built in the constructor and read through the typed getters below;
     * each getter casts getValue() to its view model type, and a wrong type fails at that cast.
     */
    public final LazyValue editViewModelLazy;

    public final LazyValue editorViewModelLazy;

    public final LazyValue itemViewModelLazy;

    public final LazyValue extraViewLazy;

    public final LazyValue stickerRepositoryLazy;

    /**
     * Passed, together with interceptCheck, to the StickerGestureHandler registered in
     * onActivityCreated.
     */
    public final Function0<Boolean> busyCheck;

    /**
     * Null until addStickerListView finds its container, so callers check it before use.
     */
    public StickerListView stickerListView;

    public BaseBubbleTip primaryStickerController;

    public BaseBubbleTip secondaryStickerController;

    public ItemState selectedSticker;

    /**
     * These five containers are set in onActivityCreated; removeStickerView, applyPreviewArea and
     * the add methods expect that to have run.
     */
    public ViewGroup overlayContainer;

    public ViewGroup bottomContainer;

    public ViewGroup topContainer;

    public ViewGroup previewContainer;

    public ViewGroup bottomBarContainer;

    public RotatableBounds textStickerLayer;

    public TouchTarget indicatorView;

    public GuideOverlay bottomStickerView;

    public final Function0<Boolean> interceptCheck;

    public final LazyValue editorStateLazy;

    public final LazyValue stickerLazy;

    public final LazyValue clipInfoLazy;

    /**
     * isBusy is true while either of these flags is set; resetEditorState clears isEditing.
     */
    public boolean isEditing = false;

    public boolean isPaused;

    public PhotoStickerFragment() {
        super(R.layout.a0h);

        editViewModelLazy = LazyFactory.create(new ViewStubInflater(this, PageType.Page, 1));

        editorViewModelLazy = LazyFactory.create(new ViewStubInflater(this, PageType.Page, 2));

        itemViewModelLazy = LazyFactory.create(new ViewStubInflater(this, PageType.Page, 3));

        extraViewLazy = LazyFactory.create(new ViewStubInflater(this, PageType.Page, 4));

        stickerRepositoryLazy = LazyFactory.create(new LazyInitializer(this, 356));

        busyCheck = new LazyInitializer(this, 358);

        interceptCheck = new LazyInitializer(this, 353);

        editorStateLazy = LazyFactory.create(new LazyInitializer(this, 359));

        stickerLazy = LazyFactory.create(new LazyInitializer(this, 354));

        clipInfoLazy = LazyFactory.create(new LazyInitializer(this, 357));
    }

    public final EditPreviewViewModel isPrepared() {
        return (EditPreviewViewModel) editViewModelLazy.getValue();
    }

    public final EditorViewModel getStickerConfig() {
        return (EditorViewModel) editorViewModelLazy.getValue();
    }

    public final ItemViewModel getPanelViewModel() {
        return (ItemViewModel) itemViewModelLazy.getValue();
    }

    /** The page's panel state (extraViewLazy, the PanelViewModel whose panelShowLiveData isFlagEnabled reads). */
    public final PanelViewModel getStateViewModel() {
        return (PanelViewModel) extraViewLazy.getValue();
    }

    // Only photo mode tracks a current image; otherwise -1.
    public final int getCurrentIndex() {
        // Outside photo mode, getStickersAt, deleteSticker and updateStickerAlpha pass this -1
        // straight to the repository.
        if (getStickerConfig().isPhotoMode()) {
            return isPrepared().currentIndex;
        }
        return -1;
    }

    public final List<SegmentHolder> getStickersAt(int i) {
        return getStickerRepository().getStickerViews(i);
    }

    public final StickerViewHost getStickerRepository() {
        return (StickerViewHost) stickerRepositoryLazy.getValue();
    }

    public final StickerEventListener getEditorState() {
        return (StickerEventListener) editorStateLazy.getValue();
    }

    public final boolean isBusy() {
        return isEditing || isPaused;
    }

    /**
     * Detaches the sticker's host view from overlayContainer; deleteSticker calls this for type 2
     * stickers.
     */
    public final void removeStickerView(ItemState stickerModel) {
        StickerHost host = stickerModel.getView();
        View view = null;
        if (host != null) {
            view = host.getView();
        }
        overlayContainer.removeView(view);
    }

    /**
     * First removes the sticker from the repository at the current index. In photo mode it then
     * removes it from the current image's data: model type 0 from infoStickers, type 2 from
     * textStickers; other types leave only the repository. A null image, sticker info or list
     * skips that step without error. Finally the holder's own type decides the visible removal: 0
     * posts a REMOVE pair to the editor, 2 detaches the view. Example: deleting a type 2 text
     * sticker on image 1 removes it from image 1's textStickers and from overlayContainer.
     */
    public final void deleteSticker(ItemState stickerModel) {
        StickerViewHost repository = getStickerRepository();
        EditorViewModel editor = getStickerConfig();
        EditPreviewViewModel viewModel = isPrepared();
        int index = getCurrentIndex();
        repository.removeStickerView((SegmentHolder) stickerModel, index);
        if (editor.isPhotoMode()) {
            StickerItemModel model = stickerModel.getModel();
            switch (model.type) {
                case 0: {
                    ImageData data = viewModel.getImage(index);
                    if (data != null) {
                        ImageStickerInfo info = data.stickerInfo;
                        if (info != null) {
                            List<StickerItemModel> list = info.infoStickers;
                            if (list != null) {
                                list.remove(model);
                                break;
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    ImageData data = viewModel.getImage(index);
                    if (data != null) {
                        ImageStickerInfo info = data.stickerInfo;
                        if (info != null) {
                            List<TextStickerItemModel> list = info.textStickers;
                            if (list != null) {
                                // remove(Object) matches by equals, so the StickerItemModel is
                                // found even though the list holds text sticker models.
                                list.remove(model);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // This switch reads the holder's getType(), while the one above reads the model's type
        // field.
        switch(stickerModel.getType()) {
            case 0:
                StickerEditorHelper.addStickerPairToEditor(isPrepared(), new Pair(StickerAction.REMOVE, stickerModel.getModel()), false);
                break;
            case 2:
                removeStickerView(stickerModel);
                break;
        }
    }

    /**
     * Steps in order: leave editing, undim every sticker, turn music back on, post a ViewEvent,
     * and then, only if the list exists, post a PreviewEvent with its selected index.
     */
    public final void resetEditorState() {
        isEditing = false;
        updateStickerAlpha((ItemState) null);
        getStickerConfig().setMusicEnabled(true);
        isPrepared().postPreviewEvent(new ViewEvent((byte) 0));
        if (stickerListView != null) {
            StickerListView listView = stickerListView;
            int selectedIndex = listView.getSelectedIndex();
            PreviewEvent previewEvent = new PreviewEvent(true, selectedIndex);
            isPrepared().postPreviewEvent(previewEvent);
        }
    }

    // Dims every sticker except the given one; null restores all.
    public final void updateStickerAlpha(ItemState stickerModel) {
        // Only the current index's views are touched, compared with equals: with A, B and C shown
        // and B passed in, B stays at 1.0 while A and C drop to 0.5.
        int currentIndex = getCurrentIndex();
        for (ItemState stickerView : getStickerRepository().getStickerViews(currentIndex)) {
            if (stickerModel == null) {
                stickerView.setAlpha(1.0f);
            } else if (stickerModel.equals(stickerView)) {
                stickerView.setAlpha(1.0f);
            } else {
                stickerView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Builds the list only when a context and container cv9 exist; otherwise stickerListView stays
     * null. It starts with the stickers at the index that is current when it is created.
     */
    private void addStickerListView() {
        if (getContext() == null) {
            return;
        }
        ViewGroup viewGroup = rootView.findViewById(R.id.cv9);
        if (viewGroup != null) {
            RecordPanelCallback callback = new RecordPanelCallback(this);
            Context context = getContext();
            int currentIndex = getCurrentIndex();
            List<SegmentHolder> stickersAt = getStickersAt(currentIndex);
            PhotoStickerClipInfoProvider stickerGateway = (PhotoStickerClipInfoProvider) clipInfoLazy.getValue();
            stickerListView = new StickerListView(context, callback, stickersAt, stickerGateway);
            viewGroup.addView(stickerListView);
        }
    }

    /**
     * Creates the list if needed, then posts the show step to the list view so it runs later on
     * the UI thread. Nothing happens when the fragment has no activity or the list could not be
     * built.
     */
    public final void scheduleStickerShow(ItemState stickerModel) {
        if (stickerListView == null) {
            addStickerListView();
        }
        if (getActivity() != null) {
            View stickerListView = this.stickerListView;
            if (stickerListView != null) {
                stickerListView.post(new ARunnableS0S0200000_1(stickerModel, this, 37));
            }
        }
    }

    /**
     * The first view gets the show area only outside photo mode; the other three always get it.
     * previewContainer then takes sourceHeight as its height and offsetY as its top margin, so its
     * layout params must be margin params.
     */
    public final void applyPreviewArea(View targetView, View targetView2, View targetView3, View targetView4) {
        PreviewShowAreaInfo previewShowAreaInfo = isPrepared().showAreaInfo;
        if (!getStickerConfig().isPhotoMode()) {
            StickerLayoutHelper.applyArea(targetView, previewShowAreaInfo);
        }
        StickerLayoutHelper.applyArea(targetView2, previewShowAreaInfo);
        StickerLayoutHelper.applyArea(targetView3, previewShowAreaInfo);
        StickerLayoutHelper.applyArea(targetView4, previewShowAreaInfo);
        View view = this.previewContainer;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.height = previewShowAreaInfo.sourceHeight;
        marginLayoutParams.topMargin = previewShowAreaInfo.offsetY;
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * The guide is tied to previewContainer, so this must run after onActivityCreated sets it; it
     * fills container crz, the same container as topContainer.
     */
    public final void addBottomStickerView() {
        ViewGroup viewGroup = this.rootView.findViewById(R.id.crz);
        AlignmentGuideView alignmentGuideView = new AlignmentGuideView(getContext(), this.previewContainer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Gravity 1 is CENTER_HORIZONTAL.
        layoutParams.gravity = 1;
        alignmentGuideView.setLayoutParams(layoutParams);
        viewGroup.addView(alignmentGuideView);
        this.bottomStickerView = alignmentGuideView;
    }

    public final void addTextStickerLayer() {
        // Runs only while textStickerLayer is unset; if container cw2 is missing, the layer stays
        // null and a later call tries again.
        if (textStickerLayer == null) {
            ViewGroup viewGroup = rootView.findViewById(R.id.cw2);
            if (viewGroup != null) {
                RotatableRectView rotatableRectView = new RotatableRectView(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rotatableRectView.setLayoutParams(layoutParams);
                viewGroup.addView(rotatableRectView);
                textStickerLayer = rotatableRectView;
            }
        }
    }

    public final void addIndicatorView() {
        Context context = getContext();
        if (context != null) {
            FrameLayout layout;
            TouchTarget touchTargetView;
            // If either UI flag is on, a 104 by 72 dp TouchHintView is used; otherwise a 72 dp
            // square DeleteZoneView. Both sit just below the status bar.
            if (EditStickerUiOptimizeConfig.isEditStickerUiOptimize() || EditTextStickerUiOptimizeConfig.isTextStickerUiOptimize()) {
                TouchHintView touchHintView = new TouchHintView(context);
                layout = touchHintView;
                touchTargetView = touchHintView;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ContextDpUtils.dpToPx(context, 104.0F), (int) ContextDpUtils.dpToPx(context, 72.0F));
                layoutParams.topMargin = DisplayUtils.getStatusBarHeight();
                layout.setLayoutParams(layoutParams);
                // 49 is Gravity.TOP | CENTER_HORIZONTAL (48 | 1).
                layoutParams.gravity = 49;
                layout.setLayoutParams(layoutParams);
            } else {
                DeleteZoneView deleteZoneView = new DeleteZoneView(context);
                layout = deleteZoneView;
                touchTargetView = deleteZoneView;
                int size = (int) ContextDpUtils.dpToPx(context, 72.0F);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.topMargin = DisplayUtils.getStatusBarHeight();
                layout.setLayoutParams(layoutParams);
                layoutParams.gravity = 49;
                layout.setLayoutParams(layoutParams);
            }
            // indicatorView is kept even when container bxy is missing, so it can exist without
            // being attached to any parent.
            this.indicatorView = touchTargetView;
            ViewGroup viewGroup = this.rootView.findViewById(R.id.bxy);
            if (viewGroup != null) {
                TouchTarget touchTargetView2 = this.indicatorView;
                viewGroup.addView((View) touchTargetView2);
            }
        }
    }

    // Back closes the sticker list while editing on a visible page.
    @Override
    public boolean isInterceptingBack() {
        // Back is consumed whenever the page is visible and in editing mode, even when there is no
        // list to close.
        if (this.getUserVisibleHint() && this.isEditing) {
            StickerListView listView = this.stickerListView;
            if (listView != null) {
                listView.onBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // releaseControllers runs here and again in onDestroy, so the same tips and layer can be
        // released twice.
        releaseControllers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops findViewById2 from returning views from a destroyed layout.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.stickerListView != null) {
            StickerListView listView = this.stickerListView;
            listView.release();
        }

        this.releaseControllers();
    }

    /**
     * Each tip or layer is released only if it was ever created; the fields keep their references
     * afterwards.
     */
    public final void releaseControllers() {
        if (primaryStickerController != null) {
            primaryStickerController.dismiss();
        }

        if (secondaryStickerController != null) {
            BaseBubbleTip controller = secondaryStickerController;
            controller.dismiss();
        }

        if (textStickerLayer != null) {
            RotatableBounds layer = textStickerLayer;
            layer.release();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The containers are looked up first because every add step and applyPreviewArea below
        // reads them.
        overlayContainer = (ViewGroup) rootView.findViewById(R.id.cw3);
        bottomContainer = (ViewGroup) rootView.findViewById(R.id.cw2);
        topContainer = (ViewGroup) rootView.findViewById(R.id.crz);
        previewContainer = (ViewGroup) rootView.findViewById(R.id.cs3);
        bottomBarContainer = (ViewGroup) rootView.findViewById(R.id.bxy);
        // instanceof Object is true exactly when pendingAction is not null.
        if (getStickerConfig().pendingAction instanceof Object) {
            StickerEventHandler eventListener = new StickerEventHandler(this);
            getStickerConfig();
            GestureContainer pendingAction = getStickerConfig().pendingAction;
            Function0<Boolean> checkBlock = busyCheck;
            Function0<Boolean> interceptBlock = interceptCheck;
            LazyInitializer inner = new LazyInitializer(this, 355);
            StickerGestureHandler action = new StickerGestureHandler(eventListener, checkBlock, interceptBlock, inner);
            // The handler gets the busy and intercept checks plus another lazy initializer, and is
            // added to the pending gesture container as a ListItem.
            pendingAction.addItem(new ListItem(1, action));
        }
        // Order matters: addBottomStickerView needs previewContainer, and applyPreviewArea then
        // sizes the containers these views were just added to.
        addStickerListView();
        addTextStickerLayer();
        addIndicatorView();
        addBottomStickerView();
        applyPreviewArea(overlayContainer, bottomContainer, bottomBarContainer, topContainer);
        // Each observer uses this fragment as its lifecycle owner, so updates stop when the
        // fragment's lifecycle ends.
        isPrepared().showAreaLive.observe(this, new AwS0S0100000_1(this, 340));
        isPrepared().position.observe(this, new AwS0S0100000_1(this, 344));
        EditPreviewViewModel viewModel = isPrepared();
        viewModel.visibleLive.observe(this, new AwS0S0100000_1(this, 345));
        isPrepared().exportResult.observe(this, new AwS0S0100000_1(this, 346));
        getPanelViewModel().refreshTriggerLive.observe(this, new AwS0S0100000_1(this, 347));
        getPanelViewModel().clearTriggerLive.observe(this, new AwS0S0100000_1(this, 348));
        getPanelViewModel().compileTriggerLive.observe(this, new AwS0S0100000_1(this, 349));
        getPanelViewModel().stickerUpdateTriggerLive.observe(this, new AwS0S0100000_1(this, 350));
        getPanelViewModel().removeTriggerLive.observe(this, new AwS0S0100000_1(this, 351));
        getPanelViewModel().stickerEventLive.observe(this, new AwS0S0100000_1(this, 341));
        getPanelViewModel().visibilityTriggerLive.observe(this, new AwS0S0100000_1(this, 342));
        // containerTriggerLive is observed only in photo mode.
        if (getStickerConfig().isPhotoMode()) {
            getPanelViewModel().containerTriggerLive.observe(this, new AwS0S0100000_1(this, 343));
        }

    }

    /**
     * Maps view ids to views found under getView(); the map is created on the first lookup.
     */
    public HashMap viewCache49;

    @Override
    public void clearViewCache() {
        HashMap _$_findViewCache = this.viewCache49;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    // Looks up views by id and caches the results.
    @Override
    public View findViewById2(int i) {
        if (this.viewCache49 == null) {
            this.viewCache49 = new HashMap();
        }
        // A lookup that finds no view stores null, and since null also means "not cached", the
        // search runs again next time; with no root view the method returns null without caching.
        View view = (View) this.viewCache49.get(Integer.valueOf(i));
        if (view == null) {
            View mView2 = this.getView();
            if (mView2 == null) {
                return null;
            }
            view = mView2.findViewById(i);
            this.viewCache49.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
