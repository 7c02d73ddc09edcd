/*
 * Shows saved drafts in a RecyclerView under a title bar that switches between a normal state and
 * an edit (selection) state. It also has a delete panel that slides down out of view when
 * selection ends. onViewCreated binds the views, builds the adapter and registers updateListener
 * with the draft manager; onStart then empties the list, refreshes the loader and submits a
 * background task whose continuation runs on the UI executor. refreshDraftList replaces the
 * adapter's rows, updateEditMode applies isEditMode to the title bar and adapter, and hideDelete
 * clears selectedDrafts and animates the panel away. onDestroyView unregisters that same listener
 * and cancels the animators before the view goes.
 */
package app.feed;

import Y.PublishDraftCallable;
import Y.TitleBarRunnable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class DraftListFragment extends ViewCacheFragment {
    /**
     * Cache of views keyed by boxed resource id, created on the first findViewById call and
     * emptied by clearViewCache when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    public DraftAdapter adapter;
    public Dialog deleteDialog;
    public FrameLayout deleteLayout;
    public TextView editText;
    /**
     * Holds the animator built by the most recent hideDelete call that got past its early return;
     * cancelAnimations strips its listeners and stops it.
     */
    public ObjectAnimator hideAnimator;
    /**
     * Set to true by hideDelete just before the slide-out starts; the early-return path in
     * hideDelete leaves it unchanged.
     */
    public boolean isDeleteHidden;
    public boolean isDraftReady;
    public boolean isEditMode;
    public RecyclerView draftList;
    public BaseBuilderView loadingView;
    public long startTime;
    /**
     * Read only through getViewModel, which casts its value to MusicSegmentLoader.
     */
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(MusicSegmentLoader::new);
    public ViewGroup rootView;
    public DraftTitleBar titleBar;
    public View topSpace;
    public ObjectAnimator deleteAnimator;
    /**
     * Built around this fragment and handed to the DraftAdapter in onViewCreated.
     */
    public final DraftActionListener adapterCallback = new DraftListActions(this);
    /**
     * Drafts picked while in edit mode; every hideDelete call empties it, even when the delete
     * panel is already gone.
     */
    public final HashSet<DraftItemEvent> selectedDrafts = new HashSet<>();
    /**
     * Added to the draft manager in onViewCreated and removed in onDestroyView; removal is done
     * with this field, so it should hold the same object across both calls.
     */
    public DraftListener updateListener = new DraftChangeObserver(this);

    public final MusicSegmentLoader getViewModel() {
        return (MusicSegmentLoader) viewModelLazy.getValue();
    }

    /**
     * Expects a mutable list, because a header row is inserted at index 0 of the caller's own list
     * before the adapter's rows are replaced with it. Three drafts therefore become four rows,
     * with the header at position 0 and the drafts at 1 to 3. An empty list leaves the adapter
     * untouched; after onStart's clear, that means no rows are shown.
     */
    public final void refreshDraftList(List<DraftItem> drafts) {
        CreativeToolLog.debug("DraftLogicFragment", "refreshDraftList, size: " + drafts.size());
        // The loader is hidden even when no drafts came back.
        loadingView.setVisibility(View.GONE);
        if (!drafts.isEmpty()) {
            // the header row goes first
            drafts.add(0, new DraftHeaderItem());
            // Clearing before addAll makes this a replacement rather than an append, so repeated
            // refreshes don't duplicate rows.
            adapter.items.clear();
            adapter.items.addAll(drafts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * getActivity returns null once the fragment is detached, in which case nothing happens.
     */
    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Callers set isEditMode before calling; this method only reflects it. Entering edit mode
     * shows the done label in the active color and hides the cancel and select buttons. Leaving
     * restores the select label and both buttons and calls hideDelete, which also empties
     * selectedDrafts.
     */
    public final void updateEditMode() {
        if (isEditMode) {
            titleBar.actionText.setTextColor(getResources().getColor(R.color.draft_action_active));
            titleBar.actionText.setText(getText(R.string.draft_action_done));
            titleBar.cancelButton.setVisibility(View.GONE);
            titleBar.selectButton.setVisibility(View.GONE);
        } else {
            titleBar.actionText.setTextColor(getResources().getColor(R.color.draft_action_normal));
            titleBar.actionText.setText(getText(R.string.draft_action_select));
            titleBar.cancelButton.setVisibility(View.VISIBLE);
            titleBar.selectButton.setVisibility(View.VISIBLE);
            hideDelete();
        }
        // The adapter keeps its own copy of the flag, so it is updated here and followed by a full
        // rebind so every row redraws in the new mode.
        adapter.editMode = isEditMode;
        adapter.notifyDataSetChanged();
    }

    /**
     * The selection is cleared before the visibility check, so a call made while the panel is
     * already GONE still empties selectedDrafts but builds no animator.
     */
    public final void hideDelete() {
        CreativeToolLog.debug("DraftLogicFragment", "hideDelete");
        selectedDrafts.clear();
        if (deleteLayout.getVisibility() == View.GONE) {
            CreativeToolLog.warn("DraftLogicFragment", "hideDelete skip");
            return;
        }
        isDeleteHidden = true;
        // A delete dialog that is still showing is dismissed first, so it doesn't stay on screen
        // while the panel slides away.
        if (deleteDialog != null) {
            Dialog dialog = deleteDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = deleteDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        }
        // Animates translationY from its current value to the panel's measured height over 200 ms.
        // A panel measured at 160 px ends up moved down by 160 px, its full height. If the panel
        // was never measured, the target is 0 and nothing visibly moves.
        ObjectAnimator duration = ObjectAnimator.ofFloat(
                deleteLayout,
                "translationY",
                (float) deleteLayout.getMeasuredHeight()
        ).setDuration(200);
        hideAnimator = duration;
        if (duration != null) {
            // The listener is attached before start so it receives the animation's start and end
            // events.
            duration.addListener(new DeleteHideAnimListener(this));
        }
        ObjectAnimator objectAnimator = hideAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    /**
     * Listeners are removed before cancel because ObjectAnimator.cancel reports onAnimationCancel
     * and onAnimationEnd to them. Stripping them first keeps those callbacks from running during
     * view teardown.
     */
    public final void cancelAnimations() {
        if (hideAnimator != null) {
            CreativeToolLog.debug("DraftLogicFragment", "Cancel delete hide animation");
            ObjectAnimator objectAnimator = hideAnimator;
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        if (deleteAnimator != null) {
            CreativeToolLog.debug("DraftLogicFragment", "Cancel delete show animation");
            ObjectAnimator objectAnimator = deleteAnimator;
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
    }

    @Override
    public final void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Looks up each id in the fragment's view once and serves later calls from _$_findViewCache.
     * Without a fragment view it returns null and caches nothing. A lookup that finds no view
     * stores null, which the next call treats as a miss and repeats.
     */
    @Override
    public final View findViewById(int id) {
        View view;
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view2 = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view2 == null) {
            if (getView() == null) {
                view = null;
                return view;
            }
            view2 = getView().findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view2);
        }
        view = view2;
        return view;
    }

    /**
     * Records startTime when the view is created. The inflated root is cast to ViewGroup, so the
     * layout's top element must be a ViewGroup; requireNonNull throws with an empty message if
     * inflation returns null.
     */
    @Override
    public final View onCreateView(
            android.view.LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        startTime = System.currentTimeMillis();
        View root = inflater.inflate(R.layout.fragment_draft_list, container, false);
        Objects.requireNonNull(root, "");
        rootView = (ViewGroup) root;
        return root;
    }

    /**
     * The draft-manager listener is removed and the animators are cancelled before
     * super.onDestroyView, so neither can act on views being torn down; the view cache is cleared
     * last.
     */
    @Override
    public final void onDestroyView() {
        CreativeServicesHolder.defaultService
                .getDraftManager()
                .removeListener(updateListener);
        cancelAnimations();
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Each start resets the screen: the delete panel is hidden, the adapter emptied and the loader
     * refreshed before the reload task is submitted. The session id list is logged and passed to
     * PublishDraftCallable, which runs on the default thread pool. DraftListLoadContinuation is
     * chained onto its result and runs on TaskExecutor.uiExecutor.
     */
    @Override
    public final void onStart() {
        super.onStart();
        hideDelete();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        loadingView.refresh();
        List nonPublishingIds = PublishSessionManager.getSessionIdsList();
        CreativeToolLog.debug("DraftLogicFragment", "publishing draft size: " + nonPublishingIds.size() + ", ids: " + nonPublishingIds);
        TaskExecutor.submit(
                new PublishDraftCallable(
                        this,
                        nonPublishingIds,
                        7
                ),
                ThreadPools.getDefaultExecutor(),
                null
        ).continueWith(
                new DraftListLoadContinuation(this, 24),
                TaskExecutor.uiExecutor,
                null
        );
    }

    /**
     * Runs before onStart, which relies on adapter, loadingView and deleteLayout being set here.
     * The title bar starts in the state updateEditMode gives when isEditMode is false: select
     * label, normal color, cancel button visible.
     */
    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topSpace = rootView.findViewById(R.id.top_space);
        // topSpace is given the screen's top inset as its height, so the title bar below it starts
        // under that inset.
        topSpace.getLayoutParams().height = ScreenUtils.getTopInset((Context) getActivity());
        DraftTitleBar titleBar = (DraftTitleBar) rootView.findViewById(R.id.title_bar);
        this.titleBar = titleBar;
        titleBar.setTitle(getText(R.string.draft_title));
        titleBar.cancelButton.setVisibility(View.VISIBLE);
        titleBar.actionText.setVisibility(View.VISIBLE);
        titleBar.actionText.setTextColor(titleBar.getResources().getColor(R.color.draft_action_normal));
        titleBar.actionText.setText(getText(R.string.draft_action_select));
        titleBar.actionText.setTypeface(Typeface.DEFAULT);
        titleBar.actionText.setBackgroundColor(Color.TRANSPARENT);
        titleBar.panelListener = new DraftPanelCallback(this);
        titleBar.post(new TitleBarRunnable(titleBar, 74));
        titleBar.setVisibility(View.VISIBLE);
        // The adapter is created here, so refreshDraftList and updateEditMode must not run before
        // onViewCreated.
        this.adapter = new DraftAdapter(this.adapterCallback);
        adapter.changeListener = new DraftListEditModeExitListener(this);
        this.draftList = (RecyclerView) rootView.findViewById(R.id.draft_list);
        this.draftList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        RecyclerView recyclerView = this.draftList;
        int color = getResources().getColor(R.color.draft_divider);
        recyclerView.addItemDecoration(new DividerDecoration(color));
        this.draftList.setAdapter(adapter);
        FrameLayout delete = (FrameLayout) rootView.findViewById(R.id.delete_layout);
        this.deleteLayout = delete;
        this.editText = (TextView) rootView.findViewById(R.id.draft_edit_text);
        this.editText.setOnClickListener(new SharedViewClickDispatcher(this, 65));
        BaseBuilderView loadingView = (BaseBuilderView) rootView.findViewById(R.id.loading_view);
        this.loadingView = loadingView;
        loadingView.setBuilder(
                BuilderFactory.create(getContext())
        );
        // Registration comes after the views and adapter are bound; onDestroyView removes this
        // same listener.
        CreativeServicesHolder.defaultService
                .getDraftManager()
                .addListener(updateListener);
    }
}
