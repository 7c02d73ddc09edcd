/*
 * Runs the entry page of an album picker around an AlbumViewModel. Without the creative permission
 * onActivityCreated only calls runWithPageRigger(null). With it, it resets ImportState, sizes a
 * status-bar spacer, and loads a MediaSelectConfig from the arguments (or a default). It then
 * seeds pendingMedia, logs and reports page entry, and registers observers. confirmMediaSelection
 * checks that every file exists, classifies the media, and passes it to the MediaLoadCallback
 * registered under mediaConfig.key before sending analytics. onDestroy removes that registry
 * entry, and createAnimator supplies the vertical slide used in page transitions.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.zhiliaoapp.musically.tg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MediaSelectFragment extends CreationFragment implements AnimatorFactory {
    /**
     * Taken from the enum constant's name and used as the prefix of the config log line in
     * onActivityCreated.
     */
    public static final String TAG = CreationPageType.Media.name();
    /**
     * shouldShowStatusBar returns this flag; it starts false.
     */
    public boolean ready;
    public View capView;
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 83));
    public HashMap viewCache;

    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final Animator createAnimator(int animType) {
        // POP_ENTER and EXIT get no animator. ENTER runs from 1 to 0, and every other type runs
        // from 0 to 1.
        int i = 0;
        int i2 = 1;
        if (animType == TransitionAnimType.POP_ENTER) {
            return null;
        }
        if (animType == TransitionAnimType.EXIT) {
            return null;
        }
        if (animType == TransitionAnimType.ENTER) {
            i = 1;
            i2 = 0;
        }
        IntRef2 callback = new IntRef2();
        // The height sits in a mutable holder that TranslationYUpdater reads on every frame. A
        // rootView not yet laid out reports 0, so the screen height is used instead.
        int height = this.rootView.getHeight();
        callback.element = height;
        if (callback.element == 0) {
            callback.element = DisplayUtils.getScreenHeight(this.rootView.getContext());
        }
        // Runs for 230 ms with an accelerate-decelerate curve. The listener receives the fraction
        // on each frame together with the height holder.
        ValueAnimator duration = ValueAnimator.ofFloat((float) i, (float) i2).setDuration(230);
        duration.setInterpolator(new AccelerateDecelerateInterpolator());
        duration.addUpdateListener(new TranslationYUpdater(this, callback));
        return duration;
    }

    public final void confirmMediaSelection(List<MediaModelWrap> list) {
        // Unwraps each MediaModel; the wrappers in list are still used below for their mediaType.
        List<MediaModel> arrayList = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(list, 10));
        for (MediaModelWrap mediaModelWrap : list) {
            arrayList.add(mediaModelWrap.mediaModel);
        }
        getViewModel();
        // Selection goes on only when it is non-empty and every item is valid.
        boolean allValid = !arrayList.isEmpty();
        // An empty list never enters the loop and keeps allValid false. Any single missing file
        // stops the scan and leads to the toast at the end.
        for (MediaModel mediaModel : arrayList) {
            if (!mediaModel.isFileExists()) {
                allValid = false;
                break;
            }
        }
        if (allValid) {
            getViewModel();
            // Classification is VIDEO if every item is a video, IMAGE if every item is an image,
            // and MIX otherwise. For example, two videos and one photo give MIX. The list is known
            // to be non-empty here, so these all-checks are not vacuous.
            boolean allVideo = true;
            for (MediaModelWrap mediaModelWrap : list) {
                if (mediaModelWrap.mediaType != AlbumMediaType.VIDEO) {
                    allVideo = false;
                    break;
                }
            }
            int contentType;
            if (allVideo) {
                contentType = SelectedMediaContentType.VIDEO;
            } else {
                boolean allImage = true;
                for (MediaModelWrap mediaModelWrap : list) {
                    if (mediaModelWrap.mediaType != AlbumMediaType.IMAGE) {
                        allImage = false;
                        break;
                    }
                }
                contentType = allImage ? SelectedMediaContentType.IMAGE : SelectedMediaContentType.MIX;
            }
            String str = getViewModel().mediaConfig.key;
            // The callback receives its own ArrayList, so changes it makes do not reach arrayList.
            ArrayList arrayList2 = new ArrayList(arrayList);
            FragmentActivity requireActivity = requireActivity();
            String str2 = this.getTag();
            getViewModel();
            // Looks the callback up by mediaConfig.key. With no entry the selection is handed to
            // no one, but the analytics below are still sent.
            MediaLoadCallback listener = MediaLoadCallbackRegistry.registry.get(str);
            if (listener != null) {
                listener.onResult(contentType, arrayList2, requireActivity, str2);
            }
            EventParams eventParams = new EventParams();
            eventParams.put("creation_id", getViewModel().mediaConfig.creationId);
            String str5;
            // contentType - 1 indexes the switch map, so a content type below 1 throws
            // ArrayIndexOutOfBoundsException. Map value 1 reports "video", 2 reports "slideshow",
            // and any other value reports "mix".
            switch (SelectedMediaContentTypeSwitchMap.mediaTypeIndex[contentType - 1]) {
                case 1:
                    str5 = "video";
                    break;
                case 2:
                    str5 = "slideshow";
                    break;
                default:
                    str5 = "mix";
                    break;
            }
            eventParams.put("content_type", str5);
            // The multi-content flag and both counts below come from the view model's
            // selectedMedia, not from the list passed in.
            eventParams.put("is_multi_content", getViewModel().selectedMedia.size() > 1 ? 1 : 0);
            eventParams.put("shoot_way", getViewModel().mediaConfig.shootWay);
            Iterable selectedMedia = getViewModel().selectedMedia;
            int picCount = 0;
            // An empty Collection skips the loop. The ++count < 0 test catches int overflow and
            // throws rather than reporting a negative count.
            if (!(selectedMedia instanceof Collection) || !((Collection) selectedMedia).isEmpty()) {
                for (MediaModelWrap next : (Iterable<MediaModelWrap>) selectedMedia) {
                    if (next.mediaType == AlbumMediaType.IMAGE && ++picCount < 0) {
                        MutableListUtils.throwCountOverflow();
                    }
                }
            }
            eventParams.put("pic_cnt", picCount);
            Iterable selectedMedia2 = getViewModel().selectedMedia;
            int videoCount = 0;
            if (!(selectedMedia2 instanceof Collection) || !((Collection) selectedMedia2).isEmpty()) {
                for (MediaModelWrap next2 : (Iterable<MediaModelWrap>) selectedMedia2) {
                    if (next2.mediaType == AlbumMediaType.VIDEO && ++videoCount < 0) {
                        MutableListUtils.throwCountOverflow();
                    }
                }
            }
            eventParams.put("video_cnt", videoCount);
            EventAnalytics.sendEvent("upload_content_next", eventParams.params);
            // Both paths return after the event. Only enableLoadAll also calls
            // runWithPageRigger(null).
            if (getViewModel().mediaConfig.enableLoadAll) {
                runWithPageRigger((Function1) null);
                return;
            }
            return;
        }
        // Reached when the list is empty or any file is missing.
        ToastHelper.create(requireContext(), getString(R.string.dca)).show();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the permitted path configures the view model and registers observers. The denied
        // path reaches runWithPageRigger(null) at the end.
        if (CreativePermissionManager.instance.hasPermission(requireContext())) {
            // Clears the import timestamps, enables auto-play, zeroes startTime and sets endTime
            // to the current wall-clock time.
            ImportState.timestamps.clear();
            ImportState.autoPlay = true;
            ImportState.startTime = 0L;
            ImportState.endTime = System.currentTimeMillis();
            View findViewById = this.rootView.findViewById(R.id.cap);
            this.capView = findViewById;
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            // Sizing the spacer to the status bar height keeps the content below the bar.
            layoutParams.height = StatusBarHelper.getStatusBarHeight(getContext());
            findViewById.setLayoutParams(layoutParams);
            AlbumViewModel viewModel = getViewModel();
            Bundle hostArgument = this.getArguments();
            Serializable serializable;
            if (hostArgument != null) {
                serializable = hostArgument.getSerializable("key_media_choose_config");
            } else {
                serializable = null;
            }
            // The instanceof check covers both a missing argument and one of another type, and
            // either case falls back to a fresh default config.
            MediaSelectConfig mediaSelectConfig = !(serializable instanceof MediaSelectConfig) ? null : (MediaSelectConfig) serializable;
            if (mediaSelectConfig == null) {
                mediaSelectConfig = new MediaSelectConfig();
            }
            viewModel.mediaConfig = mediaSelectConfig;
            AlbumViewModel viewModel2 = getViewModel();
            // Fills the list with one null per config item. An ArrayList given only a capacity
            // would have size 0, and set(index, ...) on it would throw.
            int size = getViewModel().mediaConfig.items.size();
            ArrayList<MediaModelWrap> arrayList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(null);
            }
            viewModel2.pendingMedia = arrayList;
            Number number = getViewModel().mediaConfig.maxVideoDuration;
            // A null value leaves the media type unposted. A value of 1 posts IMAGE, and any other
            // value posts VIDEO.
            if (number != null) {
                int intValue = number.intValue();
                getViewModel().postMediaType(true, intValue == 1 ? AlbumMediaType.IMAGE : AlbumMediaType.VIDEO);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TAG);
            stringBuilder.append(", mediaConfig: ");
            stringBuilder.append(getViewModel().mediaConfig.toString());
            CreativeToolLog.info(stringBuilder.toString());
            // The config's cacheKey is sent as the enter_from field of the page-entry event.
            String enterFrom = getViewModel().mediaConfig.cacheKey;
            EventParams eventParams = new EventParams();
            eventParams.put("creation_id", getViewModel().mediaConfig.creationId);
            eventParams.put("shoot_way", getViewModel().mediaConfig.shootWay);
            eventParams.put("enter_from", enterFrom);
            EventAnalytics.sendEvent("enter_album_page", eventParams.params);
            FragmentStackHelper.attach(this, null, LambdaHandler.getCached(84));
            FragmentStackHelper.of(this).setCallback(new ActionBindingHandler(this, 195));
            // The fragment is the LifecycleOwner for all five observers, so they stay until the
            // fragment itself is destroyed.
            getViewModel().refresh.observe(this, new ChangeObserver(this, 130));
            getViewModel().clearEvent.observe(this, new ChangeObserver(this, 131));
            getViewModel().deleteEvent.observe(this, new ChangeObserver(this, 132));
            getViewModel().listState.observe(this, new ChangeObserver(this, 133));
            getViewModel().selectingState.observe(this, new ChangeObserver(this, 134));
            return;
        }
        runWithPageRigger((Function1) null);
    }

    @Override
    public final boolean shouldShowStatusBar() {
        return this.ready;
    }

    @Override
    public final int getStatusBarNavigationMode() {
        return 1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        String str = getViewModel().mediaConfig.key;
        // MediaLoadCallbackRegistry.registry is static, so the entry must be removed here or it outlives the
        // fragment.
        MediaLoadCallbackRegistry.registry.remove(str);
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public MediaSelectFragment() {
        super(R.layout.v0);
    }

    @Override
    public final View findViewById2(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final CreationPage getPageTarget() {
        return CreationPage.Media;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
