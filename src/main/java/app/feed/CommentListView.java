/*
 * Comment panel view: it inflates its layout, wires the recycler (cell factory, render-complete
 * layout manager, its own view pool, an AutoLoadConfig of 10 and a tracker) and picks which of the
 * spinner, status view, empty text or list is visible. The status view is built lazily and
 * configured once, guarded by hasInitOptErrorView. A NetworkChangeMonitor is created lazily the
 * first time a status is shown with comments enabled. hasClickRetry is set from outside and
 * consumed by updateVisibility, which then shows a toast and clears it.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.list.CommentListCloseClickListener;
import com.ss.android.ugc.aweme.comment.list.CommentListRenderCompleteLayoutManager;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentListView extends ConstraintContainer {
    public final TuxTextView titleView;
    public final TuxIconView closeButton;
    public final CommentRecycler commentRecyclerView;
    public final TuxTextView emptyView;
    public final LoadingSpinner loadingView;
    public final View backgroundView;
    public final LazyValue commentEnabled;
    public NetworkChangeMonitor loadController;
    public final LazyValue statusViewLazy;
    public final FrameLayout container;
    public boolean hasClickRetry;
    public Function0<Unit> onRenderComplete;
    public final CommentViewPool viewPool;
    public final CommentListRenderCompleteLayoutManager layoutManager;
    public boolean hasInitOptErrorView;
    public ReportDialogHost commentDataSource;

    /**
     * Both short constructors funnel into the char-marker constructor, which does all the setup.
     */
    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public CommentListView(Context context, AttributeSet attrs, byte marker) {
        this(context, attrs, '\0');
    }

    public CommentListView(Context context, AttributeSet attrs, char marker) {
        super(context, attrs, 0);
        // The layout has to be inflated before the findViewById calls below, or each view field
        // would be null.
        ConstraintContainer.inflate(context, R.layout.a28, this);
        this.titleView = (TuxTextView) findViewById(R.id.cup);
        this.closeButton = (TuxIconView) findViewById(R.id.bso);
        this.commentRecyclerView = (CommentRecycler) findViewById(R.id.bt7);
        this.emptyView = (TuxTextView) findViewById(R.id.byy);
        this.loadingView = (LoadingSpinner) findViewById(R.id.c_g);
        this.backgroundView = findViewById(R.id.ca8);
        // Read as a Boolean through isCommentEnabled; the status view on the next line, by
        // contrast, is built only on its first getStatusView call.
        this.commentEnabled = LazyFactory.lazy(StringTable.getArray(206));
        this.statusViewLazy = LazyFactory.lazy(new EditorItemFactory(context, this, 7));
        this.container = (FrameLayout) findViewById(R.id.cw7);
        // The pool is built on the recycler and attached to it a few lines down, along with the
        // render-complete layout manager.
        this.viewPool = new CommentViewPool(this.commentRecyclerView);
        this.layoutManager = new CommentListRenderCompleteLayoutManager(this);
        setBackground(ColorUtils.getDrawable(context, R.drawable.a7f));
        this.closeButton.setOnClickListener(new CommentListCloseClickListener(context));
        LazyInitializer loader = new LazyInitializer(context, 99);
        this.commentRecyclerView.autoLoadConfig = new AutoLoadConfig(10, loader);
        this.commentRecyclerView.setCellFactory(new CommentHolderFactory());
        this.commentRecyclerView.setLayoutManager(this.layoutManager);
        this.commentRecyclerView.setRecycledViewPool(this.viewPool);
        TrackerFactory.getTracker("comment_list").attachRecyclerView(this.commentRecyclerView);
        this.backgroundView.setOnClickListener(new SharedTwoTargetClickListener(this, context, 9));
    }

    // Shows the loading, status or empty view, or the list when none of them is requested.
    public static final void updateVisibility(CommentListView listView, boolean showLoading, boolean showStatus, boolean showEmpty) {
        // The status view is configured only once and only while comments are enabled;
        // hasInitOptErrorView blocks later runs, and the action button gets a rounded background
        // of radius toPx(4) in color n3.
        if (showStatus && listView.isCommentEnabled() && !listView.hasInitOptErrorView) {
            TuxStatusView statusView = listView.getStatusView();
            Context context = statusView.getContext();
            StatusViewState state = new StatusViewState(0, ColorUtils.getDrawable(context, R.drawable.aja), context.getString(R.string.dpg), context.getString(R.string.cna), context.getString(R.string.c_c), 1, null, 65);
            EditorItemFactory copyWithAction = new EditorItemFactory(statusView, listView, 8);
            statusView.setStatus(StatusViewState.create(state.icon, state.title, state.subtitle, state.buttonText, state.actionStyle, copyWithAction));
            View actionButton = listView.getStatusView().actionButton;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ValueWrapper.toPx(4));
            drawable.setColor(ColorUtils.getColor(listView.getContext(), R.color.n3));
            actionButton.setBackground(drawable);
            listView.hasInitOptErrorView = true;
        }

        // While the monitor is paused and no retry click is pending, a request to show loading or
        // status changes nothing at all, neither visibilities nor monitor calls.
        if ((showLoading || showStatus) && listView.loadController != null && listView.loadController.paused && !listView.hasClickRetry) {
        } else {
            listView.loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            listView.getStatusView().setVisibility(showStatus ? View.VISIBLE : View.GONE);
            listView.emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
            // The list shows only when all three flags are false; e.g. (false, false, true) shows
            // just the empty text.
            listView.commentRecyclerView.setVisibility(!showLoading && !showStatus && !showEmpty ? View.VISIBLE : View.GONE);
            if (showStatus) {
                // The monitor is created once, the first time a status is shown with comments
                // enabled, and reused afterwards.
                if (listView.isCommentEnabled() && listView.loadController == null) {
                    TuxStatusView statusView = listView.getStatusView();
                    CommentDismissListener dismissListener = new CommentDismissListener(listView);
                    listView.loadController = new NetworkChangeMonitor(statusView, dismissListener);
                }

                // A pending retry click skips start(); checking is cleared whenever a monitor
                // exists.
                if (!listView.hasClickRetry && listView.loadController != null) {
                    listView.loadController.start();
                }

                if (listView.loadController != null) {
                    listView.loadController.checking = false;
                }

                // A pending retry click is consumed here: a 3000 ms toast shows when comments are
                // enabled, the flag is cleared and sendThird fires, before the sendSecond below
                // that runs on every status show.
                if (listView.hasClickRetry) {
                    if (listView.isCommentEnabled()) {
                        AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(listView);
                        toastBuilder.setTextRes(R.string.cw5);
                        toastBuilder.setDuration(3000L);
                        toastBuilder.show();
                    }

                    listView.hasClickRetry = false;
                    NearbyActionDispatcher.sendThird("comment");
                }

                NearbyActionDispatcher.sendSecond("comment");
            }
        }
    }

    private final boolean isCommentEnabled() {
        return (Boolean) this.commentEnabled.getValue();
    }

    private final TuxStatusView getStatusView() {
        return (TuxStatusView) this.statusViewLazy.getValue();
    }

    /**
     * With smooth true the item is placed at the top at offset 0, and nothing happens when the
     * layout manager is not a LinearLayoutManager; false uses the recycler's jumpToPosition.
     */
    public final void scrollToPosition(int position, boolean smooth) {
        if (smooth) {
            RecyclerView.LayoutManager current = this.commentRecyclerView.layoutManager;
            LinearLayoutManager manager = current instanceof LinearLayoutManager ? (LinearLayoutManager) current : null;
            if (manager != null) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        } else {
            this.commentRecyclerView.jumpToPosition(position);
        }

    }

    /**
     * updateVisibility reads this flag on a status show and resets it to false.
     */
    public final void setHasClickRetry(boolean hasClickRetry) {
        this.hasClickRetry = hasClickRetry;
    }

    /**
     * Clearing this lets the next status show configure the status view again.
     */
    public final void setHasInitOptErrorView(boolean hasInitOptErrorView) {
        this.hasInitOptErrorView = hasInitOptErrorView;
    }

    /**
     * Does the same as the direct field write CommentActionHandler makes in its constructor.
     */
    public final void setOnCommentRenderCompleteListener(Function0<Unit> onRenderComplete) {
        this.onRenderComplete = onRenderComplete;
    }
}
