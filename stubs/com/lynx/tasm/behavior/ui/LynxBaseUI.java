// Stand-in for the outside hybrid page framework (Lynx): the base of every element of a page,
// whether it draws into its own view (LynxUI) or into its parent's (LynxFlattenUI).
package com.lynx.tasm.behavior.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.view.Window;

import app.feed.HostContext;
import app.feed.Props;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LynxBaseUI {
    private static final AtomicInteger NEXT_SIGN = new AtomicInteger(1);

    /** The page's host context, through which the element sends its events. */
    public final HostContext mContext;
    public final int mSign = NEXT_SIGN.getAndIncrement();
    public String mTagName;
    public UIGroup mParent;
    public final List<LynxBaseUI> mChildren = new ArrayList<>();
    public Map<String, ?> mEvents;
    public int mOverflow;
    public int mPseudoStatus;
    public int mWidth;
    public int mHeight;
    public int mPaddingLeft;
    public int mPaddingTop;
    public int mPaddingRight;
    public int mPaddingBottom;
    public boolean mEnableScrollMonitor;
    public String mScrollMonitorTag;
    // Image element props the image loader reads.
    public int mImageRendering;
    public boolean mSkipRedirection;
    public boolean mUseLocalCache;

    public LynxBaseUI(Context context) {
        this.mContext = context instanceof HostContext ? (HostContext) context : new HostContext(context);
    }

    /** The element's id within its page. */
    public int getSign() {
        return mSign;
    }

    public String getTagName() {
        return mTagName;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public LynxBaseUI getParentBaseUI() {
        return mParent;
    }

    /** The window the element is shown in: its activity's, or null outside an activity. */
    public Window getWindow() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    public void setParent(UIGroup parent) {
        this.mParent = parent;
    }

    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(index < 0 || index > mChildren.size() ? mChildren.size() : index, child);
        child.setParent(this instanceof UIGroup ? (UIGroup) this : null);
    }

    /** The names of the events the page listens to on this element. */
    public void setEvents(Map<String, ?> events) {
        this.mEvents = events;
    }

    public int getOverflow() {
        return mOverflow;
    }

    public void onLayoutUpdated() {
    }

    /** Called when the page draws; an element with deferred drawing work does it here. */
    public void renderIfNeeded() {
    }

    /** Called once all props of one update are set. */
    public void onPropsUpdated() {
    }

    /** Called once all props of one update are set, with those props. */
    public void afterPropsUpdated(Props props) {
        onPropsUpdated();
    }

    public void onBorderRadiusUpdated(int radius) {
    }

    public void beforeDispatchDraw(Canvas canvas) {
    }

    /** Pseudo status bits (such as 8, active) changed. */
    public void onPseudoStatusChanged(int preStatus, int currentStatus) {
        this.mPseudoStatus = currentStatus;
    }

    public void destroy() {
        for (LynxBaseUI child : new ArrayList<>(mChildren)) {
            child.destroy();
        }
        mChildren.clear();
    }
}
