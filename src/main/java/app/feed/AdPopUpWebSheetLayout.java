/*
 * A bottom sheet that holds an ad web page and moves it through an AdPopUpWebBottomSheetBehavior.
 * The constructor links the behavior's callback back to this layout and creates the web view model
 * right away. It then makes the sheet hideable, starts it in state 5 and gives the model's WebView
 * to the behavior. expand, halfExpand and collapse set states 3, 6 and 4, and isSheetOpen checks
 * for any of those states. An InterceptListener can take over the whole touch-intercept decision.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.feed.popupwebview.AdPopUpWebBottomSheetBehavior;

public final class AdPopUpWebSheetLayout extends BottomSheetContainer {

    public AdPopUpWebBottomSheetBehavior<AdPopUpWebSheetLayout> behavior;

    public SheetCallback callback;

    public InterceptListener interceptListener;

    public final LazyValue webViewModelLazy;

    /**
     * Every public constructor ends up here; the char and byte parameters only tell the overloads
     * apart.
     */
    public AdPopUpWebSheetLayout(Context context, AttributeSet attributeSet, char unused) {
        super(context, attributeSet, 0);
        AdPopUpWebBottomSheetBehavior behavior = new AdPopUpWebBottomSheetBehavior();
        behavior.callback = new SheetBehaviorCallback(behavior, this);
        this.behavior = behavior;
        // The lazy model must be assigned before the last line of the constructor, which reads it
        // through getWebViewModel() and so creates it during construction.
        webViewModelLazy = LazyFactory.create(new ViewStubInflater(this, context, 10));
        this.behavior.hideable = true;
        // sheetEnabled is static, so building any instance sets it to true for all of them.
        sheetEnabled = true;
        // Starts hidden.
        this.behavior.setState(5);
        this.behavior.setWebView(getWebViewModel().webView);
    }

    public final WebViewModel getWebViewModel() {
        return (WebViewModel) webViewModelLazy.getValue();
    }

    public final void setWebViewForDragBehavior(WebView webView) {

    }

    public final boolean isSheetOpen() {
        // Open means state 3 or 4 (set by expand or collapse) or state 6 (set by halfExpand); the
        // starting state 5 counts as closed.
        if (!(behavior.state == 3 || behavior.state == 4)) {
            if (!isHalfExpanded()) {
                return false;
            }
        }
        return true;
    }

    public final void setBehavior(AdPopUpWebBottomSheetBehavior<AdPopUpWebSheetLayout> behavior) {
        this.behavior = behavior;
    }

    public final void setCallback(SheetCallback callback) {
        this.callback = callback;
    }

    public final boolean isHalfExpanded() {
        return behavior.state == 6;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A listener's answer replaces the default check, and the event itself is not looked at;
        // setting the listener to null brings back the superclass behavior.
        if (interceptListener != null) {
            return interceptListener.shouldIntercept();
        } else {
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    public final void setOnInterceptListener(InterceptListener listener) {
        interceptListener = listener;
    }

    public final void expand() {
        behavior.setState(3);
    }

    public final void halfExpand() {
        behavior.setState(6);
    }

    public final void collapse() {
        behavior.setState(4);
    }

    public AdPopUpWebSheetLayout(Context context, AttributeSet attributeSet, byte unused) {
        this(context, attributeSet, '\000');
    }

    public AdPopUpWebSheetLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public static boolean sheetEnabled = true;
}
