/*
 * Hosts player output in a SurfaceView and can attach its own SurfaceControl layer beneath any
 * given SurfaceView, sized and cropped to the container. Both constructors do the same steps in
 * the same order: add the view as the container's bottom child, keep the container, register
 * attach-state and pre-draw listeners on it, create the listener set, and hook the holder
 * callback. reparentSurface moves the owned layer in or out, and releaseSurface frees the layer
 * and the surface and nulls both.
 */
package app.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * SurfaceView持有者实现
 * 使用 SurfaceControl 将自有 Surface 挂到 SurfaceView 下
 */
public final class SurfaceViewHolder implements PlayerSurface {

    public final SurfaceView surfaceView;
    public ViewGroup container;
    /**
     * Insertion-ordered set: a listener added twice is held once, and iteration follows
     * registration order.
     */
    public Set<BannerRenderer> listeners;
    /**
     * Handed out by getSurface, and released and cleared by releaseSurface.
     */
    public Surface surface;

    /**
     * Built with a zero-size buffer during field initialisation, before either constructor body
     * runs; it gets a real buffer size only when reparentSurface attaches it.
     */
    public SurfaceControl surfaceControl = new SurfaceControl.Builder()
            .setName("surface_view")
            .setBufferSize(0, 0)
            .build();

    public SurfaceViewHolder(ViewGroup container) {
        Context context = container.getContext();
        surfaceView = new SurfaceView(context);

        // 添加到容器
        if (container instanceof FrameLayout) {
            container.addView(surfaceView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ));
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container.addView(surfaceView, 0, params);
        } else {
            container.addView(surfaceView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        // 初始化 container
        this.container = container;

        // 监听容器的 attach 状态与绘制前回调
        container.addOnAttachStateChangeListener(new AttachStateListener(this));
        container.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, container));

        // 初始化 listeners
        this.listeners = new LinkedHashSet<>();

        // 注册 Surface 回调
        surfaceView.getHolder().addCallback(new HolderCallback(this));
    }

    /**
     * Same setup as the one-argument constructor; the variant byte is not read.
     */
    public SurfaceViewHolder(ViewGroup container, byte variant) {
        Context context = container.getContext();
        surfaceView = new SurfaceView(context);

        // 添加到容器
        if (container instanceof FrameLayout) {
            container.addView(surfaceView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ));
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container.addView(surfaceView, 0, params);
        } else {
            container.addView(surfaceView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        // 初始化 container
        this.container = container;

        // 监听容器的 attach 状态与绘制前回调
        container.addOnAttachStateChangeListener(new AttachStateListener(this));
        container.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, container));

        // 初始化 listeners
        this.listeners = new LinkedHashSet<>();

        // 注册 Surface 回调
        surfaceView.getHolder().addCallback(new HolderCallback(this));
    }

    /**
     * 将自有 SurfaceControl 挂到给定 SurfaceView 下并按容器裁剪居中；传 null 时解除挂载并隐藏
     */
    public final void reparentSurface(SurfaceView surfaceView) {
        // Detaching removes the layer from any parent, drops its buffer to 0x0 and hides it, all
        // in one applied transaction.
        if (surfaceView == null) {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            transaction.reparent(surfaceControl, null).setBufferSize(surfaceControl, 0, 0).setVisibility(surfaceControl, false).apply();
        } else {
            SurfaceControl mainSurfaceControl = surfaceView.getSurfaceControl();
            int width = surfaceView.getWidth();
            int height = surfaceView.getHeight();
            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();
            // The target size comes from the layout params: MATCH_PARENT takes the container size,
            // an explicit pixel value is used as is, and WRAP_CONTENT keeps the view's current
            // size.
            int layoutParamsWidth = surfaceView.getLayoutParams().width;
            int layoutParamsHeight = surfaceView.getLayoutParams().height;
            if (layoutParamsWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = containerWidth;
            } else if (layoutParamsWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = layoutParamsWidth;
            }
            if (layoutParamsHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = containerHeight;
            } else if (layoutParamsHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = layoutParamsHeight;
            }

            int offsetLeft;
            int offsetTop;

            // When the target exceeds the container in a dimension, the overflow is split evenly,
            // so the layer is centred and clipped to the container; otherwise the visible size
            // shrinks to the target with no offset. For example, a 1080x1920 container with a
            // layout height of 2400 gives offsetTop (2400-1920)/2 = 240.
            if (width > containerWidth) {
                offsetLeft = (width - containerWidth) / 2;
            } else {
                containerWidth = width;
                offsetLeft = 0;
            }
            if (height > containerHeight) {
                offsetTop = (height - containerHeight) / 2;
            } else {
                containerHeight = height;
                offsetTop = 0;
            }

            // Parents the layer to the view's SurfaceControl, gives it a buffer of the target
            // size, and uses the same rectangle as crop and destination; for the example above
            // that rectangle is (0, -240, 1080, 2160). Visibility is switched on in the same
            // transaction, so every change applies together.
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            transaction.reparent(surfaceControl, mainSurfaceControl).setBufferSize(surfaceControl, width, height).setGeometry(
                            surfaceControl,
                            new Rect(-offsetLeft, -offsetTop, containerWidth + offsetLeft, containerHeight + offsetTop),
                            new Rect(-offsetLeft, -offsetTop, containerWidth + offsetLeft, containerHeight + offsetTop),
                            Surface.ROTATION_0)
                    .setVisibility(surfaceControl, true).apply();
        }
    }

    @Override
    public final View getView() {
        return surfaceView;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void releaseSurface() {
        // Each resource is released once and then nulled, so a repeated call does nothing.
        if (surfaceControl != null) {
            surfaceControl.release();
            surfaceControl = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public final void addListener(BannerRenderer listener) {
        this.listeners.add(listener);
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }
}
