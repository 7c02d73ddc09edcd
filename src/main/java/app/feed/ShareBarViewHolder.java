/*
 * Builds and drives a title bar for a Spark page. createView inflates the layout and caches the
 * title, share, close and report views. onCreate keeps a weak reference to the Spark context and
 * registers a ShareButtonBinder on it. The on* callbacks then apply the title, colors, visibility
 * and click handlers. onDestroy notifies the runtime for the context's session with ShareTracker.
 * Any cached view may be null if inflation returned nothing, so every setter checks it first.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.hybrid.ui.WebShareInfoBusiness;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class ShareBarViewHolder extends SparkStateBase {
    public View closeButton;
    public ShareRootView contentView;
    /**
     * Weak, so this holder does not keep the Spark context reachable; a cleared reference makes
     * onNavType and onDestroy do nothing with it.
     */
    public WeakReference<SparkContext> contextRef;
    public View reportButton;
    public View rootView;
    /**
     * Set by ShareButtonBinder once it has handled the share bridge, so the bridge is registered
     * at most once.
     */
    public boolean registered;
    public View shareButton;
    /**
     * Created in createView; ShareButtonBinder registers it on the page's JsCallView.
     */
    public WebShareInfoBusiness shareBusiness;
    public TuxTextView titleView;

    @Override
    public final void onTitleColor(int n) {
        TuxTextView textView = this.titleView;
        if (textView != null) {
            textView.setTextColor(n);
        }
    }

    @Override
    public final void onNavType(NavBtnType navBtnType) {
        WeakReference<SparkContext> weakReference = this.contextRef;
        if (weakReference != null) {
            SparkContext sparkContext = weakReference.get();
            if (sparkContext != null) {
                View view = this.shareButton;
                if (view != null) {
                    // Share clicks go to a listener built with this holder and the context; the
                    // report button gets a shared no-op listener.
                    view.setOnClickListener(new SharedTwoTargetClickListener(this, sparkContext, 24));
                }
                View view1 = this.reportButton;
                if (view1 != null) {
                    view1.setOnClickListener(ShareBarNoOpClickListener.instance);
                }
                // Only the button matching the type is made visible; nothing is hidden here, so
                // earlier visibility stays.
                switch (navBtnType) {
                    case TYPE_REPORT: {
                        View view2 = this.reportButton;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    case TYPE_SHARE: {
                        View view2 = this.shareButton;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override
    public final void onRootClick(View.OnClickListener onClickListener) {
        View view = this.contentView;
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WeakReference<SparkContext> weakReference = this.contextRef;
        // The context is read as a PageContext to reach its sessionKey; without a session key
        // nothing is notified.
        PageContext context = weakReference != null ? (PageContext) weakReference.get() : null;
        if (context != null) {
            String str = context.sessionKey;
            if (str != null) {
                SparkRuntimeContext.companion.getSparkContext().notifySession(str, ShareTracker.class);
            }
        }
    }

    @Override
    public final void onBackgroundColor(int n) {
        View view = this.rootView;
        if (view != null) {
            view.setBackgroundColor(n);
        }
    }

    @Override
    public final void onCloseClick(View.OnClickListener onClickListener) {
        View view = this.closeButton;
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onTitle(String string) {
        TuxTextView textView = this.titleView;
        if (textView != null) {
            textView.setText((CharSequence)string);
        }
    }

    @Override
    public final void onCloseVisible(boolean bl) {
        View view = this.closeButton;
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden close button takes no space.
            int n = bl ? 0 : 8;
            view.setVisibility(n);
        }
    }

    @Override
    public final View createView(Context context) {
        ShareRootView view = null;
        // The layout is inflated without a parent, so layout params are set here: full width and a
        // height taken from a dimension resource.
        View newView = LayoutInflater.from((Context)context).inflate(R.layout.a3e, null);
        if (newView != null) {
            Resources res = context.getResources();
            int n = (int)res.getDimension(R.dimen.va);
            newView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, n));
            // contentView stays null when inflation returned nothing.
            view = (ShareRootView)newView.findViewById(R.id.cd5);
        }
        this.contentView = view;
        this.titleView = newView != null ? (TuxTextView)newView.findViewById(R.id.cde) : null;
        this.shareButton = newView != null ? newView.findViewById(R.id.cdc) : null;
        this.closeButton = newView != null ? newView.findViewById(R.id.c77) : null;
        this.reportButton = newView != null ? newView.findViewById(R.id.cda) : null;
        this.shareBusiness = new WebShareInfoBusiness();
        this.rootView = newView;
        return newView;
    }

    @Override
    public final void onCreate(SparkContext context) {
        super.onCreate(context);
        this.contextRef = new WeakReference<SparkContext>(context);
        // The binder receives this holder so it can register the share bridge and set the
        // registered flag.
        context.registerCallback(new ShareButtonBinder(this, context));
    }
}
