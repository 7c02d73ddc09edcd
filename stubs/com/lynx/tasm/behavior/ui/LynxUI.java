// Stand-in for the outside hybrid page framework (Lynx): an element drawn by its own Android view,
// made by createView when the element is made. The UI methods a page script calls answer through
// the callback with a code (0 done, 3 no such method, 5 no view yet, 6 failed) and a result.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;

import java.io.ByteArrayOutputStream;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
    public T mView;

    public LynxUI(Context context) {
        super(context);
        T view = createView(context);
        if (mView == null) {
            mView = view;
        }
    }

    public abstract T createView(Context context);

    public Rect getClipBounds() {
        return mView == null ? new Rect() : new Rect(0, 0, mView.getWidth(), mView.getHeight());
    }

    @Override
    public void insertChild(LynxBaseUI child, int index) {
        super.insertChild(child, index);
        if (mView instanceof ViewGroup && child instanceof LynxUI && ((LynxUI<?>) child).mView != null) {
            ViewGroup group = (ViewGroup) mView;
            View childView = ((LynxUI<?>) child).mView;
            group.addView(childView, Math.min(Math.max(index, 0), group.getChildCount()));
        }
    }

    private JavaOnlyMap rect() {
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        JavaOnlyMap map = new JavaOnlyMap();
        map.put("id", mView.getId());
        map.put("left", location[0]);
        map.put("top", location[1]);
        map.put("right", location[0] + mView.getWidth());
        map.put("bottom", location[1] + mView.getHeight());
        map.put("width", mView.getWidth());
        map.put("height", mView.getHeight());
        return map;
    }

    public void innerText(ReadableMap params, Callback callback) {
        if (mView == null) {
            callback.invoke(5);
            return;
        }
        CharSequence text = mView instanceof TextView ? ((TextView) mView).getText() : "";
        callback.invoke(0, String.valueOf(text));
    }

    public void boundingClientRect(ReadableMap params, Callback callback) {
        if (mView == null) {
            callback.invoke(5);
            return;
        }
        callback.invoke(0, rect());
    }

    /** Answers with {width, height, data}: the view drawn as a PNG data url. */
    public void takeScreenshot(ReadableMap params, Callback callback) {
        if (mView == null || mView.getWidth() == 0 || mView.getHeight() == 0) {
            callback.invoke(5);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        JavaOnlyMap result = new JavaOnlyMap();
        result.put("width", mView.getWidth());
        result.put("height", mView.getHeight());
        result.put("data", "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        callback.invoke(0, result);
    }

    /** Answers with the signs of this element and its descendants that have a view. */
    public void fetchAccessibilityTargets(ReadableMap params, Callback callback) {
        JavaOnlyArray targets = new JavaOnlyArray();
        collectTargets(this, targets);
        callback.invoke(0, targets);
    }

    private static void collectTargets(LynxBaseUI ui, JavaOnlyArray targets) {
        if (ui instanceof LynxUI && ((LynxUI<?>) ui).mView != null) {
            JavaOnlyMap target = new JavaOnlyMap();
            target.put("element-id", ui.getSign());
            target.put("a11y-id", String.valueOf(((LynxUI<?>) ui).mView.getContentDescription()));
            targets.add(target);
        }
        for (LynxBaseUI child : ui.mChildren) {
            collectTargets(child, targets);
        }
    }

    public void requestUIInfo(ReadableMap params, Callback callback) {
        if (mView == null) {
            callback.invoke(5);
            return;
        }
        JavaOnlyMap info = rect();
        info.put("tag", getTagName());
        info.put("sign", getSign());
        callback.invoke(0, info);
    }

    public void requestAccessibilityFocus(ReadableMap params, Callback callback) {
        if (mView == null) {
            callback.invoke(5);
            return;
        }
        boolean done = mView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        callback.invoke(done ? 0 : 6);
    }

    /** Scrolls the enclosing scrollers until the view is shown. */
    public void scrollIntoView(ReadableMap params) {
        if (mView == null || mView.getParent() == null) {
            return;
        }
        boolean smooth = params != null && params.hasKey("behavior") && "smooth".equals(params.getString("behavior"));
        mView.getParent().requestChildRectangleOnScreen(mView, new Rect(0, 0, mView.getWidth(), mView.getHeight()), !smooth);
    }
}
