/*
 * Builds, in code, a white picker screen and wires it to four lazily created view models. The
 * screen has a header with a back icon and a tappable title-plus-chevron, a spaced grid, an
 * overlay list that starts invisible, and a spinner that starts hidden. onViewCreated subscribes
 * four observers to the gallery view model's live values and asks it to load; onDestroyView
 * cancels running animators and removes those same observers. The view tree is built once and kept
 * in rootView, so later onCreateView calls return it as is. onVisibilityChanged produces the
 * chevron animator, and findViewById memoizes lookups in a map that clearViewCache empties.
 */
package app.feed;

import Y.ProfileObserver;
import app.lambdas.ViewRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;
import com.ss.android.ugc.aweme.common.widget.WrapLinearLayoutManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class CameraFilterFragment extends BaseVisibilityFragment {

    /**
     * Each lazy value is built on first getValue from an IndexedFunction bound to this fragment
     * and a distinct index. The typed getters below cast the result, so the index decides what
     * comes back, and a mismatch surfaces as a ClassCastException in the getter.
     */
    public final LazyFactoryValue galleryViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 34));
    public final LazyFactoryValue cameraViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 36));
    public final LazyFactoryValue pageViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 33));
    public final LazyFactoryValue effectViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 35));

    public FrameLayout contentContainer;
    public CircularProgressLoadingView loadingView;
    public TuxTextView titleView;
    public TuxIconView chevronView;
    public View rootView;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    /**
     * Each observer is created once per fragment instance, so the exact object passed to observe
     * in onViewCreated is the one removeObserver later finds; a fresh instance would not be
     * removed.
     */
    public final ChangeListener<Boolean> bitmapObserver =
            new ProfileObserver(this, 16);
    public final ChangeListener<AlbumEntry> stateObserver =
            new ProfileObserver(this, 14);
    public final ChangeListener<SelectAlbumState> selectAlbumObserver =
            new ProfileObserver(this, 13);
    public final ChangeListener<BitmapHolder> effectObserver =
            new ProfileObserver(this, 15);

    /**
     * Maps view id to view and is created on the first findViewById. A null result is stored too,
     * but get then returns null again, so that lookup is retried on the next call.
     */
    public HashMap viewCache77;

    // Animates the chevron from its current rotation (in half turns) towards open or closed.
    public final ValueAnimator onVisibilityChanged(boolean visible) {
        // Degrees modulo 360, divided by 180 below, gives half turns. For example, rotation 180
        // gives a start of 1.0, so closing animates 1→0. Java's % keeps the sign, so -90 gives
        // -0.5.
        float start = (chevronView != null ? chevronView.getRotation() : 0.0f) % 360.0f;
        float end = visible ? 1.0f : 0.0f;

        ValueAnimator anim = ValueAnimator.ofFloat(start / 180.0f, end);
        anim.setDuration(300L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each animated value goes to an AnimatorUpdateDispatcher bound to this fragment, and the
        // end and cancel events go to a listener that is told the target state.
        anim.addUpdateListener(new AnimatorUpdateDispatcher(this, 26));
        anim.addListener(new FilterPanelVisibilityAnimatorListener(this, visible));

        return anim;
    }

    public final ProfileStateViewModel getGalleryViewModel() {
        return (ProfileStateViewModel) galleryViewModel.getValue();
    }

    public final CropViewModel getCameraViewModel() {
        return (CropViewModel) cameraViewModel.getValue();
    }

    public final FriendSuggestionAdapter getPageViewModel() {
        return (FriendSuggestionAdapter) pageViewModel.getValue();
    }

    public final ImagePagerAdapter getEffectViewModel() {
        return (ImagePagerAdapter) effectViewModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        // Does nothing when findViewById has never run.
        if (viewCache77 != null) {
            viewCache77.clear();
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Showing this screen writes 0 to the camera view model's count; setIfChanged skips the
        // write when it already holds 0.
        MainThreadUtils.setIfChanged(getCameraViewModel().count, 0);
    }

    @Override
    public final View findViewById(int id) {
        if (viewCache77 == null) {
            viewCache77 = new HashMap();
        }

        // When the fragment has no view, the method returns null without caching, so a lookup made
        // before onCreateView is retried later.
        View view = (View) viewCache77.get(id);
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(id);
            viewCache77.put(id, view);
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // rootView is never cleared, so after onDestroyView the same tree and the container, title
        // and chevron fields are reused rather than rebuilt.
        View result = rootView;
        if (result == null) {
            // Prefers the parent's context and falls back to requireContext when there is no
            // container or it has no context.
            Context context = (container == null || (context = container.getContext()) == null)
                    ? requireContext() : context;

            FrameLayout root = new FrameLayout(context);

            int statusBarHeight = DensityUtils.getStatusBarHeight(context);
            // The 52dp header height is also used as the top margin of the grid and the overlay,
            // so both start just below the header.
            int headerHeight = BoxedDpConverter.toPx(ValueWrapper.of(52));

            root.setBackgroundColor(Color.WHITE);

            // Top padding equal to the status bar height keeps every child below the status bar.
            DeviceUtil.updatePadding(root, Integer.valueOf(0),
                    Integer.valueOf(statusBarHeight), Integer.valueOf(0),
                    Integer.valueOf(0), true);

            SlowFlingRecyclerView grid = new SlowFlingRecyclerView(context);
            int spacing = ImagePagerAdapter.scaledSize;

            // On a freshly created grid the count is 0, so one spacing decoration is added; the
            // check stops a second one from stacking.
            if (grid.getItemDecorationCount() == 0) {
                grid.addItemDecoration(new GridSpacingItemDecoration(spacing));
            }

            grid.setOverScrollMode(2);
            grid.setScrollBarStyle(0);
            grid.setItemAnimator(null);
            grid.setLayoutManager(new WrapGridLayoutManager());
            // The grid is fed by the effect view model's adapter, and the overlay list below by
            // the page view model's adapter.
            grid.setAdapter(getEffectViewModel());

            FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gridParams.topMargin = headerHeight;
            root.addView(grid, gridParams);

            FrameLayout pageContainer = new FrameLayout(context);
            contentContainer = pageContainer;

            RecyclerView scrollable = new RecyclerView(context);
            // 8dp of top padding with clipToPadding off lets rows scroll up through the padding
            // instead of being cut at it.
            scrollable.setPadding(0, BoxedDpConverter.toPx(ValueWrapper.of(8)), 0, 0);
            scrollable.setOverScrollMode(2);
            scrollable.setItemAnimator(null);
            scrollable.setClipToPadding(false);
            scrollable.setLayoutManager(new WrapLinearLayoutManager());
            scrollable.setAdapter(getPageViewModel());

            FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pageContainer.addView(scrollable, scrollParams);
            pageContainer.setBackgroundColor(Color.WHITE);
            // A click listener makes the overlay clickable, so taps on it are handled there rather
            // than passing to the grid beneath.
            pageContainer.setOnClickListener(new ModeClickListener(this));
            // The container is still measured and laid out while hidden.
            // The spinner further down uses GONE.
            pageContainer.setVisibility(View.INVISIBLE);

            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.topMargin = headerHeight;
            // Children are added in z-order: grid, then overlay, then header, then spinner, so
            // later views draw above earlier ones.
            root.addView(pageContainer, contentParams);

            FrameLayout header = new FrameLayout(context);
            header.setBackgroundColor(Color.WHITE);

            // The 24dp icon sits in a 40dp square with an 8dp start margin, giving a larger touch
            // area than the icon.
            TuxIconView closeIcon = new TuxIconView(context, null, 0, 6);
            closeIcon.setTintColor(ContextCompatUtils.getColor(context, R.color.np));
            closeIcon.setIconHeight(BoxedDpConverter.toPx(ValueWrapper.of(24)));
            closeIcon.setIconWidth(BoxedDpConverter.toPx(ValueWrapper.of(24)));
            closeIcon.setIconRes(R.raw.icon_arrow_left_ltr);
            closeIcon.setOnClickListener(new ReloadClickListener(this));

            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(40)),
                    BoxedDpConverter.toPx(ValueWrapper.of(40)));
            closeParams.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.of(8)));
            closeParams.gravity = 8388627;
            header.addView(closeIcon, closeParams);

            ConstraintContainer titleContainer = new ConstraintContainer(context);
            // The ids matter because the constraint params below refer to the container, the label
            // and the arrow by id.
            titleContainer.setId(R.id.c1w);

            TuxTextView label = new TuxTextView(context, null, 0, 6);
            titleView = label;
            label.setId(R.id.c20);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setTextColor(ContextCompatUtils.getColor(context, R.color.p1));
            label.setTuxFont(33);
            label.setText(context.getString(R.string.cg1));

            TuxIconView arrow = new TuxIconView(context, null, 0, 6);
            chevronView = arrow;
            arrow.setId(R.id.c1t);
            arrow.setTintColor(ContextCompatUtils.getColor(context, R.color.np));
            arrow.setIconHeight(BoxedDpConverter.toPx(ValueWrapper.of(16)));
            arrow.setIconWidth(BoxedDpConverter.toPx(ValueWrapper.of(16)));
            arrow.setIconRes(R.raw.icon_chevron_down);

            // The label and the arrow constrain to each other (label end to arrow start, arrow
            // start to label end), forming a horizontal chain. constrainedWidth lets a long title
            // shrink and ellipsize so the arrow stays visible.
            ConstraintLayoutParams labelLayout = new ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelLayout.constrainedWidth = true;
            labelLayout.horizontalChainStyle = 2;
            labelLayout.topToTop = R.id.c1w;
            labelLayout.bottomToBottom = R.id.c1w;
            labelLayout.startToStart = R.id.c1w;
            labelLayout.endToStart = R.id.c1t;

            int arrowSize = BoxedDpConverter.toPx(ValueWrapper.of(16));
            ConstraintLayoutParams arrowLayout = new ConstraintLayoutParams(arrowSize, ViewGroup.LayoutParams.MATCH_PARENT);
            arrowLayout.topToTop = R.id.c1w;
            arrowLayout.bottomToBottom = R.id.c1w;
            arrowLayout.startToEnd = R.id.c20;
            arrowLayout.endToEnd = R.id.c1w;

            titleContainer.addView(label, labelLayout);
            titleContainer.addView(arrow, arrowLayout);
            titleContainer.setOnClickListener(new GalleryAlbumModeToggleClickListener(this));

            FrameLayout.LayoutParams titleLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 56dp on each side clears the 48dp taken by the back icon and its margin, and keeps
            // the title centred.
            titleLayout.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.of(56)));
            titleLayout.setMarginEnd(BoxedDpConverter.toPx(ValueWrapper.of(56)));
            header.addView(titleContainer, titleLayout);

            FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
            root.addView(header, headerParams);

            // The spinner is 36dp, added last so it draws above everything, and starts GONE.
            CircularProgressLoadingView spinner = new CircularProgressLoadingView(context, null, 6);
            loadingView = spinner;
            spinner.setVisibility(View.GONE);

            FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(36)),
                    BoxedDpConverter.toPx(ValueWrapper.of(36)));
            spinnerParams.gravity = 17;
            root.addView(spinner, spinnerParams);

            result = root;
            rootView = result;
        }
        return result;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Only running animators are cancelled; a finished or never-created one is left alone.
        ValueAnimator anim = showAnimator;
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
        anim = hideAnimator;
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }

        // These four calls mirror the observe calls in onViewCreated, so a new observed value must
        // be added to both places.
        getGalleryViewModel().isReady.removeObserver(bitmapObserver);
        getGalleryViewModel().albumEntry.removeObserver(stateObserver);
        getGalleryViewModel().selectAlbumState.removeObserver(selectAlbumObserver);
        getGalleryViewModel().bitmapHolder.removeObserver(effectObserver);

        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getGalleryViewModel().isReady.observe(this, bitmapObserver);
        getGalleryViewModel().albumEntry.observe(this, stateObserver);
        getGalleryViewModel().selectAlbumState.observe(this, selectAlbumObserver);
        getGalleryViewModel().bitmapHolder.observe(this, effectObserver);

        ProfileStateViewModel vm = getGalleryViewModel();
        // Starts loading through the gallery view model, passing 50 and two IndexedFunction
        // callbacks bound to that view model.
        vm.requestLoad(50, new IndexedFunction(vm, 37),
                new IndexedFunction(vm, 38));

        View content = contentContainer;
        if (content != null) {
            // Posting defers the ViewRunnable until the container's message queue runs it, after
            // the current layout work rather than during view creation.
            content.post(new ViewRunnable(content, 296));
        }
    }
}
