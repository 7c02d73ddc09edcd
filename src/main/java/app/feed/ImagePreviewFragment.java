/*
 * Shows a full-screen pager of album images taken from a publish context, with an index indicator,
 * a close button and a VideoEditor built for that context. onActivityCreated reads a
 * CommonPreviewConfig from the arguments. A missing config, non-publish data or an empty album
 * leads to runWithPageRigger(null), while a valid one creates and prepares the editor and pushes
 * existing synthesis results to the pager adapter. When the presenter reports that synthesis is
 * needed, it also starts synthesis with a callback. The header, indicator and ViewPager are set up
 * afterwards in every case. Lifecycle hooks suspend and resume the editor, and onDestroy releases
 * it, cancels synthesis and recycles bitmaps held by the adapter's cached pages.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ImagePreviewFragment extends CreationFragment {

    /**
     * Lazy holders: the first yields the ImageSynthesisPresenter, the second the page-change
     * listener that is added to and removed from the pager.
     */
    public final LazyFactoryValue viewModel = LazyFactory.create(new LazyInitializer(this, 277));
    public final LazyFactoryValue adapterHolder = LazyFactory.create(new LazyInitializer(this, 278));

    public HashMap viewCache;

    public PublishContext publishContext;

    /**
     * Holds the same view as the indicator, cast to its controller type.
     */
    public IndexedCountController albumViewModel;

    public SwipeViewPager viewPager;

    public ImagePreviewPagerAdapter pageAdapter;

    /**
     * Taken from the config's sourceType; used as both the indicator's selected index and the
     * pager's first item.
     */
    public int startPosition;

    /**
     * Stays null when editor creation fails, so every use here checks for null.
     */
    public VideoEditor editor;

    public EditPreviewInfo previewInfo;

    private ImageSynthesisPresenter isPrepared() {
        return (ImageSynthesisPresenter) viewModel.getValue();
    }

    private ImagePreviewPageListener getPageViewModel() {
        return (ImagePreviewPageListener) adapterHolder.getValue();
    }

    public ImagePreviewFragment() {
        super(R.layout.a08);
    }

    /**
     * Pushes each image's synthesis result to the adapter at its list index. When synthesis is not
     * needed every result goes through, even a null one. When it is needed, only results whose
     * path exists as a file go through, and then synthesis starts with a callback. For example,
     * with three images where only the second file exists, only setResult(1, ...) runs before
     * synthesis starts.
     */
    private void bindImages() {
        ImageSynthesisPresenter presenter = isPrepared();
        boolean needs = presenter.needsSynthesis();
        int index = 0;
        if (!needs) {
            EditPreviewInfo editInfo = previewInfo;
            if (editInfo != null) {
                ImageAlbumData albumData = editInfo.imageAlbumData;
                if (albumData != null) {
                    Iterable images = albumData.imageList;
                    if (images != null) {
                        Iterator iterator = images.iterator();
                        while (iterator.hasNext()) {
                            int i = index + 1;
                            // index turns negative only after int overflow, so this guard throws
                            // instead of passing a negative position.
                            if (index < 0) {
                                MutableListUtils.throwIndexOverflow();
                            }
                            ImageData image = (ImageData) iterator.next();
                            ImagePreviewPagerAdapter adapter = pageAdapter;
                            if (adapter != null) {
                                adapter.setResult(index, image.synthesisResult);
                            }
                            index = i;
                        }
                    }
                }
            }
        } else {
            EditPreviewInfo editInfo = previewInfo;
            if (editInfo != null) {
                ImageAlbumData albumData = editInfo.imageAlbumData;
                if (albumData != null) {
                    Iterable images = albumData.imageList;
                    if (images != null) {
                        Iterator iterator = images.iterator();
                        while (iterator.hasNext()) {
                            int i = index + 1;
                            if (index < 0) {
                                MutableListUtils.throwIndexOverflow();
                            }
                            ImageData image = (ImageData) iterator.next();
                            if (image.synthesisResult != null) {
                                ImageSynthesisResult result = image.synthesisResult;
                                if (result != null) {
                                    String path = result.path;
                                    if (path != null && UriFileUtils.exists3(path)) {
                                        ImagePreviewPagerAdapter adapter = pageAdapter;
                                        if (adapter != null) {
                                            adapter.setResult(index, image.synthesisResult);
                                        }
                                    }
                                }
                            }
                            index = i;
                        }
                    }
                }
            }
            presenter.synthesisWithListener(new ImagePreviewSynthesisCallback(this), null);
        }
    }

    @Override
    public final void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public final View findViewById2(int id2) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(id2);
        if (v == null) {
            View view = getView();
            if (view == null) return null;
            v = view.findViewById(id2);
            viewCache.put(id2, v);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without arguments or without the key, config is null and the page takes the failure
        // path.
        Object args = getArguments() != null ? getArguments().getParcelable("key_preview_config") : null;
        CommonPreviewConfig config = (CommonPreviewConfig) args;
        if (config == null) {
            runWithPageRigger((Function1) null);
        } else {
            IPreviewPageData data = config.previewData;
            // Only PublishContext preview data is accepted; any other type is treated like a
            // missing one.
            PublishContext publish = (PublishContext) (!(data instanceof PublishContext) ? null : data);
            if (publish == null) {
                CreativeToolLog.error("ToolsImagePreviewPageFr init image ViewPager error, previewInfo null");
                runWithPageRigger((Function1) null);
            } else {
                this.publishContext = publish;
                previewInfo = publish.editPreviewInfo;
                EditPreviewInfo info = previewInfo;
                if (info == null || info.imageAlbumData == null) {
                    CreativeToolLog.error("ToolsImagePreviewPageFr init image ViewPager error, ImageAlbumData null");
                    runWithPageRigger((Function1) null);
                } else {
                    EditPreviewInfo info6 = previewInfo;
                    ImageAlbumData info2 = info6 != null ? info6.imageAlbumData : null;
                    Collection list = info2 != null ? info2.imageList : null;
                    if (list != null && !list.isEmpty()) {
                        startPosition = config.sourceType;

                        // An editor that fails to create is only logged and setup continues
                        // without one. A previous editor is released before a new one replaces it.
                        EditorInitResult initResult = PreviewEditorFactory.create(null, this.publishContext, false, null);
                        if (initResult.errorCode != 0 || initResult.editor == null) {
                            CreativeToolLog.error("ToolsImagePreviewPageFr: Failed to init editor, error: " + initResult.errorCode);
                        } else {
                            if (editor != null) {
                                editor.release();
                            }
                            editor = initResult.editor;
                            VideoEditor editor3 = this.editor;
                            if (editor3 != null) {
                                editor3.prepare();
                            }
                        }

                        // Same binding as bindImages. Each setResult runs only if pageAdapter is
                        // already set, and it is assigned further down in this method.
                        ImageSynthesisPresenter presenter = isPrepared();
                        boolean needs = presenter.needsSynthesis();
                        int index = 0;
                        if (!needs) {
                            EditPreviewInfo editInfo = previewInfo;
                            if (editInfo != null) {
                                ImageAlbumData albumData = editInfo.imageAlbumData;
                                if (albumData != null) {
                                    Iterable images = albumData.imageList;
                                    if (images != null) {
                                        Iterator iterator = images.iterator();
                                        while (iterator.hasNext()) {
                                            int i = index + 1;
                                            if (index < 0) {
                                                MutableListUtils.throwIndexOverflow();
                                            }
                                            ImageData image = (ImageData) iterator.next();
                                            ImagePreviewPagerAdapter adapter = pageAdapter;
                                            if (adapter != null) {
                                                adapter.setResult(index, image.synthesisResult);
                                            }
                                            index = i;
                                        }
                                    }
                                }
                            }
                        } else {
                            EditPreviewInfo editInfo = previewInfo;
                            if (editInfo != null) {
                                ImageAlbumData albumData = editInfo.imageAlbumData;
                                if (albumData != null) {
                                    Iterable images = albumData.imageList;
                                    if (images != null) {
                                        Iterator iterator = images.iterator();
                                        while (iterator.hasNext()) {
                                            int i = index + 1;
                                            if (index < 0) {
                                                MutableListUtils.throwIndexOverflow();
                                            }
                                            ImageData image = (ImageData) iterator.next();
                                            if (image.synthesisResult != null) {
                                                ImageSynthesisResult result = image.synthesisResult;
                                                if (result != null) {
                                                    String path = result.path;
                                                    if (path != null && UriFileUtils.exists3(path)) {
                                                        ImagePreviewPagerAdapter adapter = pageAdapter;
                                                        if (adapter != null) {
                                                            adapter.setResult(index, image.synthesisResult);
                                                        }
                                                    }
                                                }
                                            }
                                            index = i;
                                        }
                                    }
                                }
                            }
                            presenter.synthesisWithListener(new ImagePreviewSynthesisCallback(this), null);
                        }
                    } else {
                        CreativeToolLog.error("ToolsImagePreviewPageFr init image ViewPager error, ImageAlbumData null");
                        runWithPageRigger((Function1) null);
                    }
                }
            }
        }
        Context ctx = getContext();
        // The background color is set only while the fragment is attached to a context.
        if (ctx != null) {
            rootView.setBackgroundColor(ctx.getResources().getColor(R.color.np));
        }
        View header = rootView.findViewById(R.id.cul);
        Object layout = header.getLayoutParams();
        // Throws if the header has no layout params; the cast requires margin params. The top
        // margin equals the status bar height, so the header sits below it.
        Objects.requireNonNull(layout, "");
        ((ViewGroup.MarginLayoutParams) layout).topMargin = PreviewHeightCalculator.getStatusBarHeight();
        header.setLayoutParams((ViewGroup.LayoutParams) layout);
        View close = rootView.findViewById(R.id.bnb);
        close.setOnClickListener(new SharedViewClickDispatcher(this, 90));
        View indicator = rootView.findViewById(R.id.bwg);
        IndexedCountView view2 = (IndexedCountView) indicator;
        view2.setLifecycleOwner(this);
        EditPreviewInfo info8 = previewInfo;
        ImageAlbumData info4 = info8 != null ? info8.imageAlbumData : null;

        // The count falls back to 1 when no image list exists. For example, a null previewInfo
        // gives a single-dot indicator.
        int max = (info4 == null ? null : info4.imageList) != null ? info4.imageList.size() : 1;
        view2.setCount(max);
        view2.setSelectedIndex(startPosition);
        view2.setVisibility(View.VISIBLE);
        albumViewModel = (IndexedCountController) indicator;

        viewPager = (SwipeViewPager) rootView.findViewById(R.id.c4a);
        // Keeps one page on each side of the current one alive; the adapter's cached views hold
        // those pages.
        viewPager.setOffscreenPageLimit(1);
        Context ctx1 = getContext();
        EditPreviewInfo info = previewInfo;
        ImageAlbumData info5 = info != null ? info.imageAlbumData : null;
        pageAdapter = new ImagePreviewPagerAdapter(ctx1, info5);

        viewPager.setAdapter(pageAdapter);
        // This listener instance is removed in onDestroy.
        viewPager.addOnPageChangeListener(getPageViewModel());
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    public void onDestroy() {
        // Releases the editor, detaches the pager listener and cancels synthesis before recycling
        // bitmaps.
        super.onDestroy();
        VideoEditor videoEditor = editor;
        if (videoEditor != null) {
            videoEditor.release();
        }
        viewPager.removeOnPageChangeListener(getPageViewModel());
        ImageSynthesisPresenter presenter = isPrepared();
        presenter.cancel();
        ImagePreviewPagerAdapter adapter = pageAdapter;
        if (adapter != null) {
            FrameLayout[] views = adapter.cachedViews;
            int len = views.length;
            // For each cached page it looks up its image view. The bitmap of a BitmapDrawable goes
            // to CoverUpdater.recycle, and any other drawable passes null.
            for (int i = 0; i < len; i++) {
                View child = views[i];
                if (child != null) {

                    View view = child.findViewById(R.id.c49);
                    ImageView imageView = (ImageView) view;
                    if (imageView != null) {
                        Drawable drawable = imageView.getDrawable();
                        BitmapDrawable drawable2 = (BitmapDrawable) (drawable instanceof BitmapDrawable ? drawable : null);
                        Bitmap bitmap = null;
                        if (drawable2 != null) {
                            bitmap = drawable2.getBitmap();
                        }
                        CoverUpdater.recycle(bitmap);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The editor resumes only when the fragment is shown and user-visible; every other change
        // suspends it.
        if (!hidden && getUserVisibleHint()) {
            VideoEditor videoEditor = editor;
            if (videoEditor != null) {
                videoEditor.resume();
            }
        } else {
            VideoEditor videoEditor = editor;
            if (videoEditor != null) {
                videoEditor.suspend();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoEditor videoEditor = editor;
        if (videoEditor != null) {
            videoEditor.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume depends on isVisibleOnScreen, unlike onHiddenChanged, which checks the
        // user-visible hint.
        if (isVisibleOnScreen()) {
            VideoEditor videoEditor = editor;
            if (videoEditor != null) {
                videoEditor.resume();
            }
        }
    }
}
