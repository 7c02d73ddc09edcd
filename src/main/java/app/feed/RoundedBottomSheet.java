/*
 * Implements a BottomSheetBase dialog with rounded top corners and its own dismiss accessibility
 * action. The constructor reads a background color and two strings from styled attributes and
 * builds a GradientDrawable from them. Each setContentView variant then calls
 * attachBackgroundAndAccessibility. That method puts the drawable on the sheet frame bvj and
 * replaces the frame's dismiss action with one labelled by accessibilityLabel that cancels the
 * sheet. Focus changes hide ToastManager toasts when focus is lost and restore them when it
 * returns; detaching hides them as well. show notifies DeviceUtil with the container, but only
 * once content has been set.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.bytedance.tux.sheet.BaseSheet;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class RoundedBottomSheet extends BottomSheetBase {

    public GradientDrawable background;
    public boolean windowFocused;
    /**
     * Starts as FullState.INSTANCE.
     */
    public DialogCallback sheetListener = FullState.INSTANCE;

    public final String accessibilityLabel;
    public final String contentDescription;
    /**
     * Set only when bvj is found after setContentView. It stays null before that, and show and the
     * accessibility setup then skip their work.
     */
    public ViewGroup sheetContainer;
    public final int backgroundColor;

    public RoundedBottomSheet(Context context, int i) {
        // The fixed R.style.pv is nonzero, so BottomSheetBase uses it without consulting the theme
        // attribute. The constructor argument i is used only as the style for the attributes
        // below.
        super(context, R.style.pv);

        // No AttributeSet is passed, so the values come only from style i and the theme.
        TypedArray typedArray = context.obtainStyledAttributes(
                null,
                new int[]{R.attr.ahr, R.attr.ahs, R.attr.aht, R.attr.ahu},
                i,
                0
        );

        this.backgroundColor = typedArray.getColor(0, 1);

        // A missing string becomes "" rather than null, so the later calls to
        // setContentDescription and createReplacementAction never see null.
        String attrString = typedArray.getString(1);
        if (attrString == null) {
            attrString = "";
        }
        this.accessibilityLabel = attrString;

        String attrString2 = typedArray.getString(2);
        if (attrString2 == null) {
            attrString2 = "";
        }
        this.contentDescription = attrString2;

        typedArray.recycle();

        if (getWindow() != null) {
        }

        // From API 30, setFitInsetsSides(0) stops the window from fitting itself to any system-bar
        // insets.
        if (Build.VERSION.SDK_INT >= 30) {
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams attrs = win.getAttributes();
                if (attrs != null) {
                    attrs.setFitInsetsSides(0);
                }
            }
        }

        // Only the two top corners are rounded, using BaseSheet.defaultRadius. The bottom corners
        // stay square.
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder();
        shapeBuilder.solidColor = backgroundColor;
        shapeBuilder.topStartRadius = BaseSheet.defaultRadius;
        shapeBuilder.topEndRadius = BaseSheet.defaultRadius;

        Drawable drawable = shapeBuilder.build(context);
        // The cast requires ShapeDrawableBuilder.build to return a GradientDrawable.
        this.background = (GradientDrawable) drawable;
    }

    private final void attachBackgroundAndAccessibility() {
        // bvj exists only after BottomSheetBase has wrapped the content. For that reason this runs
        // after super.setContentView in every overload.
        ViewGroup container = (ViewGroup) findViewById(R.id.bvj);
        if (container != null) {
            container.setBackground(background);
            sheetContainer = container;
        }

        // If the lookup failed, this falls back to the container remembered from an earlier call.
        ViewGroup sheetView = sheetContainer;
        if (sheetView != null) {
            sheetView.setContentDescription(contentDescription);

            AccessibilityActionCompat baseAction = AccessibilityActionCompat.ACTION_DISMISS;
            String label = accessibilityLabel;
            BackPressDismisser handler = new BackPressDismisser(this);

            // The replacement keeps the standard dismiss id but uses accessibilityLabel as its
            // label and BackPressDismisser, which cancels this sheet, as its handler.
            AccessibilityActionCompat action = baseAction.createReplacementAction(label, handler);

            AccessibilityActions.ensureDelegate(sheetView);

            // Replace any existing action with the same id
            int targetId = action.getId();
            // Only the first action with the same id is removed before the new one is added. A
            // repeated setContentView therefore leaves a single dismiss action.
            List<AccessibilityActionCompat> actions = AccessibilityActions.getActionList(sheetView);
            int i = 0;
            while (i < actions.size()) {
                AccessibilityActionCompat current = actions.get(i);
                if (current.getId() == targetId) {
                    actions.remove(i);
                    break;
                }
                i++;
            }

            AccessibilityActions.getActionList(sheetView).add(action);
            AccessibilityActions.notifyStateChanged(sheetView, 0);
        }
    }

    /**
     * Rebuilds the same dismiss action on the remembered container without looking bvj up again.
     */
    private final void updateAccessibilityAction() {
        ViewGroup sheetView = sheetContainer;
        if (sheetView != null) {
            sheetView.setContentDescription(contentDescription);

            AccessibilityActionCompat baseAction = AccessibilityActionCompat.ACTION_DISMISS;
            String label = accessibilityLabel;
            BackPressDismisser handler = new BackPressDismisser(this);

            AccessibilityActionCompat action = baseAction.createReplacementAction(label, handler);

            AccessibilityActions.ensureDelegate(sheetView);

            int targetId = action.getId();
            List<AccessibilityActionCompat> actions = AccessibilityActions.getActionList(sheetView);
            int i = 0;
            while (i < actions.size()) {
                AccessibilityActionCompat current = actions.get(i);
                if (current.getId() == targetId) {
                    actions.remove(i);
                    break;
                }
                i++;
            }

            AccessibilityActions.getActionList(sheetView).add(action);
            AccessibilityActions.notifyStateChanged(sheetView, 0);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The flag is reset here so that the next focus gain after reattaching passes the change
        // check and restores the toasts.
        windowFocused = false;
        ToastManager.dismissAll();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // ToastManager is called only on a real change of focus. A repeated callback with the same
        // value does nothing.
        if (windowFocused != hasFocus) {
            if (hasFocus) {
                ToastManager.restore(this);
            } else {
                ToastManager.dismissAll();
            }
            windowFocused = hasFocus;
        }
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Each overload wraps the content first and then styles the new container. Calling it
        // again repeats both steps on the new container.
        attachBackgroundAndAccessibility();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        attachBackgroundAndAccessibility();
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        attachBackgroundAndAccessibility();
    }

    @Override
    public final void show() {
        super.show();
        // sheetContainer is null if no content was ever set, in which case DeviceUtil is not
        // called.
        ViewGroup container = sheetContainer;
        if (container != null) {
            DeviceUtil.onSheetShown(container);
        }
    }
}
