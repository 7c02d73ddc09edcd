package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;
import Y.ACallableS2S0200000_1;

import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.comment.handler.ICommentService;
import com.ss.android.ugc.aweme.comment.service.CommentServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class QuickCommentView extends LinearLayout {
    public final AwemeViewModel viewModel;
    public TextView textView;
    public final View.OnClickListener clickListener;
    public FeedContext liteContext;

    public QuickCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public QuickCommentView(Context context, AttributeSet attrs, byte defStyle) {
        this(context, attrs, '\u0000');
    }

    public QuickCommentView(Context context, AttributeSet attrs, char defStyle) {
        super(context, attrs, 0);
        AwemeViewModel viewModel = new AwemeViewModel();
        viewModel.cachedText = String.valueOf(context.hashCode());
        this.viewModel = viewModel;
        this.clickListener = new SharedViewClickDispatcher(this, 162);

        try {
            ViewInflater.inflate(context, R.layout.z7, this, true);
            TextView textView = (TextView) this.findViewById(R.id.text);
            if (textView != null) {
                textView.setOnClickListener(this.clickListener);
            } else {
                textView = null;
            }

            this.textView = textView;
            ImageView imageView = (ImageView) this.findViewById(R.id.byo);
            if (imageView != null) {
                imageView.setOnClickListener(this.clickListener);
            }

            ImageView bmqView = (ImageView) this.findViewById(R.id.bmq);
            if (bmqView != null) {
                if (!AccountServiceDelegate.instance.isEnabled()) {
                    ICommentService commentService = CommentServiceImpl.getService();
                    if (commentService != null && commentService.shouldHideEntry()) {
                        bmqView.setVisibility(GONE);
                    }
                }

                bmqView.setOnClickListener(this.clickListener);
            }
        } catch (Throwable t) {
            LogcatLogger.logThrowable(t);
        }

    }

    public final void setLiteContext(FeedContext liteContext) {
        this.liteContext = liteContext;
    }

    public final void setAt(ImageView view) {
    }

    public final void observeLiveData() {
        LiveData descriptionVisible = this.viewModel.descriptionVisible;
        Context context = this.getContext();
        Objects.requireNonNull(context, "");
        descriptionVisible.observe((LifecycleOwner) context, new ChangeObserver(this, 386));
        LiveData descriptionText = this.viewModel.descriptionText;
        Context context1 = this.getContext();
        Objects.requireNonNull(context1, "");
        descriptionText.observe((LifecycleOwner) context1, new ChangeObserver(this, 387));
    }

    public final void onQuickAction(int viewId, boolean selected) {
        if (viewId == R.id.text) {
            this.openCommentPanel(new TextCommentSource(selected));
        } else if (viewId == R.id.bmq) {
            this.openCommentPanel(new BmqCommentSource(selected));
        } else {
            if (viewId == R.id.byo) {
                this.openCommentPanel(new ByoCommentSource(selected));
            }
        }
    }

    private void openCommentPanel(CommentSource source) {
        Aweme aweme = viewModel.aweme;

        String enterFrom = EnterFromConstants.enterFrom;
        String pageId = String.valueOf(getContext().hashCode());
        CommentPageInfo pageInfo = new CommentPageInfo(enterFrom, source, pageId, null, null, 0L, null, 120);

        PanelLauncher launcher = PanelLauncher.holder.getTracker();
        Context ctx = getContext();
        Activity activity = ContextUtils.getActivity(ctx);
        FragmentActivity hostActivity = null;
        if (activity instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) activity;
        }
        if (hostActivity == null) {
            return;
        }

        CommentPanelParams params = new CommentPanelParams(aweme, pageInfo);
        UrlKey comment = UrlKey.COMMENT;
        launcher.openPanel(hostActivity, LynxUrlResolver.INSTANCE.resolveUrl(comment), params);
    }

    public static void setClickSource(String source) {
        EnterFromConstants.enterFrom = source;
        EnterFromConstants.enterFromSource = "click_quick_comment";
    }

    public final void preloadAweme(Aweme aweme) {
        if (aweme != null) {
            TaskExecutor.submit(new ACallableS2S0200000_1(viewModel, aweme, 39));
        }
    }
}
