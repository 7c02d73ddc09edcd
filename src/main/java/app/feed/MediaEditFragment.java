/*
 * Builds a media edit page. onActivityCreated binds views from the root layout, optionally
 * inflates an adjust bar, builds a thumbnail strip when shouldShowTutorial allows it, attaches one
 * shared click listener, fills in the title and observes several view-model signals. All four view
 * models and the click listener are created through LazyFactory, so each one is built on its first
 * getValue. refreshMediaList turns the media view model's segments into MediaModelWrap entries for
 * the strip. The fields for the containers and background view must be set before
 * setupThumbnailBar runs, which is why it is called after those lookups.
 */
package app.feed;

import Y.ChangeObserver;
import app.lambda.PostRunnable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MediaEditFragment extends CreationFragment {
    public String pendingFragmentTag;
    /**
     * One list instance is cleared and refilled by refreshMediaList, and the same instance is
     * handed to the strip each time.
     */
    public final List<MediaModelWrap> mediaWrappers = new ArrayList<>();
    public final LazyFactoryValue clipViewModel;
    public final LazyFactoryValue mediaViewModel;
    public final LazyFactoryValue editViewModel;
    public final LazyFactoryValue pageViewModel;
    public ActionButton adjustView;
    public ActionButton adjustCloseView;
    public View backgroundView;
    public FrameLayout thumbnailContainer;
    public FrameLayout timelineContainer;
    public MediaThumbnailList mediaThumbnailBar;
    public View confirmButton;
    public TitleTextView titleView;
    public final LazyFactoryValue clickListenerLazy;
    /**
     * Read once when the fragment is constructed. A value of 2 makes onActivityCreated inflate the
     * adjust bar into the timeline container.
     */
    public int layoutMode = ResolvedModeConfig.getResolvedMode();
    public HashMap viewCache31;

    HashTagQueryViewModel getEditViewModel() {
        return (HashTagQueryViewModel)this.editViewModel.getValue();
    }

    public MediaEditFragment() {
        super(R.layout.zp);
        // Only the factories are created here. Each view model is built on its first getValue
        // call.
        this.clipViewModel = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 146));
        this.mediaViewModel = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 147));
        this.editViewModel = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 148));
        this.pageViewModel = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 149));
        this.clickListenerLazy = LazyFactory.create(new LazyInitializer(this, 292));
    }

    /**
     * The confirm, adjust and close views all receive this same listener instance, so any state it
     * keeps is shared between them.
     */
    private IntervalDebouncedClickListener getPublishManager() {
        return (IntervalDebouncedClickListener)this.clickListenerLazy.getValue();
    }

    private void bindThumbnailListeners() {
        MediaThumbnailList mediaThumbnailList = this.mediaThumbnailBar;
        if (mediaThumbnailList != null) {
            // Each listener is attached only if the strip exists. setupThumbnailBar performs the
            // same two calls inline.
            mediaThumbnailList.setMediaThumbnailItemChangeListener(new MediaSegmentEditListener(this));
        }
        mediaThumbnailList = this.mediaThumbnailBar;
        if (mediaThumbnailList != null) {
            mediaThumbnailList.setClickAddListener(new LazyInitializer(this, 293));
        }
    }

    /**
     * Returns the EditorViewModel held in clipViewModel and creates it on first call. Despite its
     * name, it checks nothing.
     */
    public EditorViewModel isPrepared() {
        return (EditorViewModel)this.clipViewModel.getValue();
    }

    public void addClip(ClipVideoResult clipVideoResult) {
        this.getMediaViewModel().postClipResult(clipVideoResult);
    }

    public EditPreviewViewModel getMediaViewModel() {
        return (EditPreviewViewModel)this.mediaViewModel.getValue();
    }

    /**
     * Builds the strip only when shouldShowTutorial returns true. Otherwise the container is
     * removed from the layout.
     */
    public void setupThumbnailBar() {
        if (this.shouldShowTutorial()) {
            RecordSettings.setShowedEditPageMedia(true);
            final ViewGroup viewGroup = this.thumbnailContainer;
            Context context = this.getContext();
            // The context is used without a null check, here and for the background colour below,
            // so this method expects an attached fragment, as it is when called from
            // onActivityCreated.
            MediaThumbnailStrip thumbnailStrip = new MediaThumbnailStrip(context, null);
            this.mediaThumbnailBar = thumbnailStrip;
            viewGroup.addView(thumbnailStrip);
            MediaThumbnailList mediaThumbnailList = this.mediaThumbnailBar;
            if (mediaThumbnailList != null) {
                mediaThumbnailList.setSelectionListener(LambdaHandler.getCached(101));
            }
            this.backgroundView.setBackgroundColor(this.getContext().getResources().getColor(R.color.ns));
            this.isPrepared().pendingAction.addItem(new ListItem(0, new ListItemAction(new LazyInitializer(this, 294))));
            // Runs after mediaThumbnailBar is assigned, because refreshMediaList does nothing
            // while the strip is null.
            this.refreshMediaList();
            mediaThumbnailList = this.mediaThumbnailBar;
            if (mediaThumbnailList != null) {
                mediaThumbnailList.setMediaThumbnailItemChangeListener(new MediaSegmentEditListener(this));
            }
            mediaThumbnailList = this.mediaThumbnailBar;
            if (mediaThumbnailList != null) {
                mediaThumbnailList.setClickAddListener(new LazyInitializer(this, 293));
            }
            ViewGroup view = this.timelineContainer;
            // requireNonNull throws a NullPointerException with an empty message if the container
            // has no layout params. The cast then assumes they are MarginLayoutParams. The top
            // margin becomes 16 dp converted to pixels and rounded.
            Objects.requireNonNull(view.getLayoutParams(), "");
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            marginLayoutParams.topMargin = BoxedDpConverter.roundToInt(ValueWrapper.dpToPx(16));
            view.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        } else {
            // GONE rather than INVISIBLE, so the empty container takes up no space.
            this.thumbnailContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the fragment with tag s that is found under the root rigger. A null tag, a missing
     * root rigger, no fragment with that tag, or a fragment without a rigger each make the call do
     * nothing.
     */
    public void openFragment(String s) {
        if (s != null) {
            Rigger rigger = this.requirePageRigger().getRootRigger();
            if (rigger != null) {
                Fragment fragment = rigger.findFragmentByTag(s);
                if (fragment != null) {
                    Rigger rigger2 = FragmentStackHelper.getRigger(fragment);
                    if (rigger2 != null) {
                        rigger2.close((Function1)null);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View layoutInflater2 = this.rootView;
        LayoutInflater layoutInflater3 = LayoutInflater.from(this.getContext());
        this.confirmButton = layoutInflater2.findViewById(R.id.cv6);
        this.timelineContainer = (FrameLayout)layoutInflater2.findViewById(R.id.cvd);
        this.backgroundView = layoutInflater2.findViewById(R.id.cv4);
        this.thumbnailContainer = (FrameLayout)layoutInflater2.findViewById(R.id.cv5);
        // With attachToRoot set to true, inflate returns the container itself, so the two lookups
        // that follow search the whole timeline container. The filter flag chooses which of the
        // two layouts is added.
        if (this.layoutMode == 2) {
            View adjustView;
            if (LazyFilterFlag.isFilterEnabled()) {
                adjustView = layoutInflater3.inflate(R.layout.a5v, (ViewGroup)this.timelineContainer, true);
            } else {
                adjustView = layoutInflater3.inflate(R.layout.a5u, (ViewGroup)this.timelineContainer, true);
            }
            this.adjustView = (ActionButton)adjustView.findViewById(R.id.cvf);
            ActionButton closeView = (ActionButton)adjustView.findViewById(R.id.cvg);
            this.adjustCloseView = closeView;
            // The close view may be missing from the inflated layout. In that case, and whenever
            // layoutMode is not 2, both adjust fields stay null and the null checks below skip
            // them.
            if (closeView != null) {
                closeView.setActionHandler(new ActionBindingHandler(this, 230));
            }
        }
        this.setupThumbnailBar();
        this.titleView = (TitleTextView)layoutInflater2.findViewById(R.id.cvm);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setOnClickListener(this.getPublishManager());
        View adjustButton = this.adjustView;
        if (adjustButton != null) {
            adjustButton.setOnClickListener(this.getPublishManager());
        }
        View adjustCloseButton = this.adjustCloseView;
        if (adjustCloseButton != null) {
            adjustCloseButton.setOnClickListener(this.getPublishManager());
        }
        // The runnable is queued on the view's message queue and runs after this method returns.
        this.rootView.findViewById(R.id.bxv).post(new PostRunnable(this, 117));
        // The title is only touched when the editor is ready and an edit context exists.
        if (this.isPrepared().isEditorReady() && this.isPrepared().editContext != null) {
            PublishSetting setting = this.isPrepared().editContext.publishSetting;
            // With marketplace enabled and the publish setting both enabled and checked, the
            // caption is replaced by a copy carrying the marketplace tag (ContextCopier.createCopier(),
            // as MarketplaceFormListener and PublishLogicFragment add it).
            if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled() && setting.enabled && setting.allowMarketplace) {
                this.isPrepared().editContext.publishTitleInfo = ContextCopier.copy(ContextCopier.createCopier(), this.isPrepared().editContext.publishTitleInfo);
            }
            CharSequence sequence = this.isPrepared().editContext.publishTitleInfo.getText();
            // Empty text leaves whatever text the title view already shows from the layout.
            if (sequence.length() > 0) {
                this.titleView.setText(sequence);
            }
        }
        // Each observer is registered with this fragment as its owner.
        this.getEditViewModel().query.observe(this, new ChangeObserver(this, 217));
        this.getEditViewModel().reset.observe(this, new ChangeObserver(this, 218));
        this.getMediaViewModel().exportResult.observe(this, new ChangeObserver(this, 219));
        this.isPrepared().getDismiss().observe(this, new ChangeObserver(this, 220));
        ResourceCacheHolder.cache.get("edit_page_media_adjust_finished").observe(this, new ChangeObserver(this, 221));
        ResourceCacheHolder.cache.get("edit_page_media_adjust_finished_close_media").observe(this, new ChangeObserver(this, 222));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap p = this.viewCache31;
        if (p != null) {
            p.clear();
        }
    }

    /**
     * Works the same way as the other fragments' caches: built lazily, stored nulls are searched
     * for again, and null is returned before the view exists.
     */
    @Override
    public View findViewById2(int p) {
        if (this.viewCache31 == null) {
            this.viewCache31 = new HashMap();
        }
        View p2 = (View)this.viewCache31.get(p);
        if (p2 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            p2 = view.findViewById(p);
            this.viewCache31.put(p, p2);
        }
        return p2;
    }

    /**
     * Does nothing without a strip. Otherwise it rebuilds mediaWrappers in segment order. Each
     * segment keeps only its file path, mime type and play duration; the other numeric fields are
     * 0 and the string fields are empty. isImage picks IMAGE or VIDEO. The capacity hint is the
     * segment count when segments is a collection, and 10 otherwise.
     */
    public void refreshMediaList() {
        final MediaThumbnailList mediaThumbnailList = this.mediaThumbnailBar;
        if (mediaThumbnailList != null) {
            this.mediaWrappers.clear();
            List<MediaModelWrap> wrappers = this.mediaWrappers;
            Iterable<VideoSegmentInfo> segments = this.getMediaViewModel().editPreviewInfo.segments;
            Collection<MediaModelWrap> arrayList = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(segments, 10));
            Iterator<VideoSegmentInfo> iterator = segments.iterator();
            while (iterator.hasNext()) {
                VideoSegmentInfo videoSegmentInfo = iterator.next();
                String filePath2 = videoSegmentInfo.getFilePath();
                long playDuration = videoSegmentInfo.getPlayDuration();
                String mimeType2 = videoSegmentInfo.getMimeType();
                MediaModel mediaModel = new MediaModel(0L, filePath2, "", 0L, 0L, mimeType2, playDuration, 0L, 0, 0, "", 0L, "", 0, "");
                AlbumMediaType mediaType = videoSegmentInfo.isImage() ? AlbumMediaType.IMAGE : AlbumMediaType.VIDEO;
                arrayList.add(new MediaModelWrap(mediaModel, mediaType));
            }
            wrappers.addAll(arrayList);
            mediaThumbnailList.setMediaList(this.mediaWrappers);
        }
    }

    /**
     * Returns true only when all of the following hold: the count flag is active with count 2, or
     * with count 1 while key_showed_edit_page_media is still false; the media view model has edit
     * info; the two segment counts add up to less than 35; either ResolvedStringConfig is set or
     * the pair's first count is below the limit; and the edit state is available and not disabled.
     * Example: count 1, key unset, counts 3 and 2 give a total of 5, which is under 35. With a
     * limit of 12, 3 < 12 passes. With a limit of 1 it fails unless ResolvedStringConfig is set.
     */
    public final boolean shouldShowTutorial() {
        if (((LazyCountFlag.isCountFlagActive() && LazyCountFlag.getCount() == 2)
                || (LazyCountFlag.isCountFlagActive() && LazyCountFlag.getCount() == 1
                        && !RecordSettings.repo.getBoolean("key_showed_edit_page_media", false)))
                && this.getMediaViewModel().hasEditInfo()) {
            Pair totalSegments = EditSegmentCounter.countVideosAndPictures(this.getMediaViewModel().editPreviewInfo);
            int first = ((Number)totalSegments.getFirst()).intValue();
            if (((Number)totalSegments.getSecond()).intValue() + first < 35) {
                // Segment limit: 1 unless one of the multi-video features is on, then 12
                int limit = !BuildInCameraMultiVideoConfig.isBuildInCameraMultiVideo() && !FeatureCheck.isEnabled() ? 1 : 12;
                if ((ResolvedStringConfig.isResolvedStringSet() || first < limit)
                        && this.isPrepared().editContext.editState.isAvailable()
                        && !this.isPrepared().editContext.editState.disabled) {
                    return true;
                }
            }
        }
        return false;
    }
}
