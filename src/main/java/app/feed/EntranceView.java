/*
 * Keeps one inflated entrance layout and its icon behind weak references, and moves that view
 * between containers. The constructor inflates and attaches at once; attach reuses the live view,
 * or inflates again with the stored icon resource once the view has been collected.
 * applyVisibility records the state first so that a re-inflated view picks it up, and
 * setClickListener wraps the listener so that clicks are reported before the listener runs.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 入口视图：负责入口视图的 inflate、挂载到容器、显隐切换以及点击监听。
 */
public final class EntranceView {

    //图标ImageView的弱引用。
    public WeakReference<ImageView> iconRef;

    //整个入口的视图，弱引用避免场景切换内存泄漏
    public WeakReference<View> viewRef;
    /**
     * The last requested state, kept even when the view is gone so that inflate2 can apply it to a
     * fresh view.
     */
    public EntranceVisibility visibility;

    //用于 inflate2() 重建时复用的图标资源 ID
    public int iconRes;

    //把入口 inflate 到页面容器里。
    public EntranceView(ViewGroup container, int iconRes, EntranceVisibility visibility) {
        super();
        // iconRes is stored before inflate2 runs, so attach can re-inflate later with the same
        // icon.
        this.iconRes = iconRes;
        this.visibility = visibility;
        inflate2(container,iconRes);
    }

    private void inflate2(ViewGroup container,int iconRes) {
        //视图不存在或已被回收时才重新 inflate
        View rootview = null;
        View iconview = null;
        WeakReference<View> viewRef = this.viewRef;
        if (viewRef == null || viewRef.get() == null) {
            // Inflated with no parent so the view can be added to containers explicitly below;
            // without a root, layout params on the layout's root element are not applied.
            rootview = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_data_free_entrance, (ViewGroup) null);
            iconview = rootview.findViewById(R.id.entrance_icon);

            this.iconRef = new WeakReference<ImageView>((ImageView) iconview);
            this.viewRef = new WeakReference<View>(rootview);
            // The new view gets the saved visibility at once, before it is added to the container.
            applyVisibility(this.visibility);
        }

        //若弱引用仍然有效，直接 reparent 到新 container
        Reference<View> attachedRef = this.viewRef;
        if(attachedRef != null){
            View view = attachedRef.get();
            if(view != null){
                ViewParent parent = view.getParent();
                //将 view 从原容器里移除
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    // A view can have only one parent, and addView on a view still attached
                    // elsewhere throws IllegalStateException, so it is detached first.
                    group.removeView(view);
                }

                //添加到新的容器
                container.addView(view);

                //刷新icon
                Reference<ImageView> iconRef = this.iconRef;
                if(iconRef != null){
                    ImageView iv = iconRef.get();
                    if (iv != null) {
                        // The icon is reset on every inflate2 call, both for a new view and for a
                        // reused one.
                        iv.setImageResource(iconRes);
                    }
                }
            }
        }
    }

    //应用显隐状态到 view
    public final void applyVisibility(EntranceVisibility visibility) {
        this.visibility = visibility;

        // A null visibility throws NullPointerException at this switch, after the field has been
        // set.
        switch (visibility) {
            case SHOW:
                WeakReference<View> viewRef = this.viewRef;
                if (viewRef != null) {
                    View view = viewRef.get();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                WeakReference<ImageView> iconRef = this.iconRef;
                if (iconRef != null) {
                    View icon = iconRef.get();
                    if (icon != null) {
                        // Showing also clears the icon's background; hiding leaves the icon
                        // untouched and uses GONE, so the entrance takes no layout space.
                        icon.setBackground(null);
                    }
                }
                break;
            case HIDE:
                Reference<View> viewRef2 = this.viewRef;
                if (viewRef2 != null) {
                    View hiddenView = viewRef2.get();
                    if (hiddenView != null) {
                        hiddenView.setVisibility(View.GONE);
                    }
                }
        }
    }

    public final void setClickListener(View.OnClickListener clickListener, EntranceSource source) {
        Reference<View> viewRef = this.viewRef;
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                // The wrapper reports ENTER before the given listener runs; if the view was
                // collected nothing is set, and a view re-inflated later by attach has no listener
                // until this is called again.
                view.setOnClickListener(new EntranceClickListener(source,clickListener));
            }
        }
    }

    //视图仍存在时直接挂到指定容器，否则重新 inflate
    public final void attach(ViewGroup container) {
        Reference<View> viewRef = this.viewRef;
        // With a live view only the parent changes and the icon is not refreshed; otherwise
        // inflate2 builds a new view with the stored icon.
        if (viewRef != null && viewRef.get() != null) {
            View view = (View) viewRef.get();
            if (view != null) {
                ViewParent parent = view.getParent();
                ViewGroup existedgroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (existedgroup != null) {
                    existedgroup.removeView(view);
                }
                container.addView(view);
            }
        } else {
            inflate2(container,this.iconRes);
        }
    }

}
