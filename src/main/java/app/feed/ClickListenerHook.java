/*
 * Walks an activity's view tree and swaps chosen views' click listeners for ClickListenerProxy
 * wrappers that route clicks through the interceptor first. install looks up the hidden View
 * getListenerInfo method and the ListenerInfo mOnClickListener field by reflection, caches them in
 * static fields, then starts hookChildren at the decor view. hookChildren recurses over visible
 * views and calls hookView, which replaces the listener and tags the view with its depth under
 * clickTagKey. Lookup and call failures are swallowed, and a listener already wrapped is left
 * alone, so running install again does not wrap twice.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Wraps the click listeners of visible views under the activity's decor view in ClickListenerProxy instances
public final class ClickListenerHook {
    public static Method getListenerInfoMethod;
    public static Field clickListenerField;
    /**
     * Taken from this hook's identity hash code, so each hook keeps its tags under its own key.
     */
    public int clickTagKey = System.identityHashCode(this);
    public ClickInterceptor interceptor = com.bytedance.ies.ugc.common.click.DefaultClickInterceptor.INSTANCE;
    public Activity activity;
    public ViewGroup decorView;

    public ClickListenerHook(Activity activity) {
        this.activity = activity;
        // Null when the window's decor view is not a ViewGroup.
        this.decorView = this.activity.getWindow().getDecorView() instanceof ViewGroup ?
                (ViewGroup) this.activity.getWindow().getDecorView() : null;
    }

    public final void install() {
        // Each lookup is retried on a later install while its static field is still null.
        if (getListenerInfoMethod == null) {
            try {
                Class<?> viewClass = Class.forName("android.view.View");
                if (viewClass != null) {
                    getListenerInfoMethod = viewClass.getDeclaredMethod("getListenerInfo");
                    if (getListenerInfoMethod != null) {
                        getListenerInfoMethod.setAccessible(true);
                    }
                }
            } catch (Exception e) {
            }
        }
        if (clickListenerField == null) {
            try {
                Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
                if (listenerInfoClass != null) {
                    clickListenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
                    if (clickListenerField != null) {
                        clickListenerField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
            }
        }
        hookChildren(this.decorView, 0);
    }

    private void hookView(View view, int depth, boolean required) {
        // A view is hooked when required, or when it is clickable and either below the top level
        // or not yet tagged by this hook; at depth 0 a tag from an earlier pass keeps the view
        // from being hooked again.
        if (required || (view.isClickable() && (depth != 0 || !(view.getTag(clickTagKey) instanceof Object)))) {
            try {
                Object listenerInfo = getListenerInfoMethod.invoke(view);
                if (listenerInfo != null) {
                    View.OnClickListener clickListener = (View.OnClickListener) clickListenerField.get(listenerInfo);
                    // Views with no click listener, or one already wrapped, are left untouched and
                    // are not tagged.
                    if (clickListener != null && !(clickListener instanceof ClickListenerProxy)) {
                        clickListenerField.set(listenerInfo, new ClickListenerProxy(clickListener, interceptor));
                        view.setTag(clickTagKey, depth);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void hookChildren(View view, int depth) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            // Views at depth 1 are hooked even when they are not clickable.
            boolean hookSelf = depth == 1;
            if (view instanceof ViewGroup) {
                boolean isContainer = depth > 0;
                ViewGroup viewGroup = (ViewGroup) view;
                // Depth stays 0 through ordinary top-level groups and starts counting only under a
                // list met at depth 0. Example: decor at 0, a list under it, a row group at 1 is
                // hooked whatever its clickability, and the row's children at 2 are hooked only if
                // clickable.
                if ((!(viewGroup instanceof AbsListView) && !(viewGroup instanceof RecyclerView)) || isContainer) {
                    hookView(view, depth, hookSelf);
                    depth = isContainer ? depth + 1 : depth;
                } else {
                    // Children of a list found at the top level start at depth 1
                    depth = 1;
                }
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    hookChildren(viewGroup.getChildAt(i), depth);
                }
                return;
            }
            // Leaf views go through the same depth rules as groups.
            hookView(view, depth, hookSelf);
        }
    }
}
