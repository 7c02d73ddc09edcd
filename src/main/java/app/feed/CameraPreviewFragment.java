/*
 * Builds, in code, a full-screen camera screen. It has a black root with a SurfaceView preview, a
 * ring-shaped capture button, a back icon, and a vertical stack of two controls that start GONE.
 * The capture button and both controls send clicks through onClick to ClickDebouncer, which calls
 * onDebouncedClick; that method branches on view id to capture a bitmap, flip camera facing, or
 * toggle the torch on the CameraSession held by the image view model. onShow reattaches the
 * session surface and reopens a CLOSED session, onHideInvisible closes it, and onDestroyView marks
 * it DESTROYED and releases the camera and recorder. onViewCreated registers the surface callback
 * and six observers, and onDestroyView removes those six observers.
 */
package app.feed;

import Y.ProfileObserver;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.vesdklite.utils.VESize;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class CameraPreviewFragment extends BaseVisibilityFragment
        implements ClickDebouncerListener {

    /**
     * Each lazy value is created on first use from an IndexedFunction bound to this fragment and
     * its own index. The surface callback is cast to SurfaceHolder.Callback in onViewCreated, so
     * its factory must return one.
     */
    public final LazyFactoryValue cameraViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 40));
    public final LazyFactoryValue pageViewModel =
            LazyFactory.lazy(new IndexedFunction(this, 41));
    public final LazyFactoryValue surfaceCallback =
            LazyFactory.lazy(new IndexedFunction(this, 42));

    public SurfaceView surfaceView;
    public View rootView;
    public Surface surface;

    public int previewWidth;
    public int previewHeight;

    public ViewGroup flashSwitchContainer;
    public ImageView flashIcon;
    public ViewGroup cameraSwitchContainer;
    public ImageView cameraSwitchIcon;
    public TuxTextView flashLabel;
    public ScaleAnimation pressAnimation;
    public Animator exitAnimator;

    /**
     * Each observer is created once per fragment instance, so removeObserver in onDestroyView
     * removes exactly the instance that onViewCreated registered.
     */
    public final ChangeListener<Bitmap> bitmapObserver =
            new ProfileObserver(this, 19);
    public final ChangeListener<Boolean> switchObserver =
            new ProfileObserver(this, 20);
    public final ChangeListener<Boolean> flashObserver =
            new ProfileObserver(this, 21);
    public final ChangeListener<Boolean> recordingObserver =
            new ProfileObserver(this, 22);
    public final ChangeListener<Boolean> visibleObserver =
            new ProfileObserver(this, 23);
    public final ChangeListener<Boolean> readyObserver =
            new ProfileObserver(this, 24);

    /**
     * Maps view id to view for findViewById and is emptied by clearViewCache at the end of
     * onDestroyView.
     */
    public HashMap viewCache78;

    @Override
    public final void onDebouncedClick(View view) {
        // Ids are assigned in onCreateView: c8t is the capture button, c8s is the first control in
        // the stack (flashSwitchContainer), and c8r is the second (cameraSwitchContainer).
        int id = view.getId();

        if (id == R.id.c8t) {
            ImageStateViewModel vm = getCameraViewModel();
            // The start time is recorded on every tap, before checking whether the session can
            // capture at all.
            vm.startTime = System.currentTimeMillis();

            // Take picture
            CameraSession session = vm.session;
            // A capture needs an active session, a camera and a scheduler; if any is missing, the
            // tap still plays the press animation and haptic below.
            if (session.isActive() && session.camera != null) {
                CameraRecorder scheduler = session.scheduler;
                if (scheduler != null) {
                    FrameEffectMode effectType = FrameEffectMode.NO_EFFECT;
                    ProcessSourceType sourceType = ProcessSourceType.BITMAP;

                    // The request uses the session's preview size, for example 1280×720 becomes
                    // VESize(1280, 720), with BITMAP as the source and no effect. The result goes
                    // to a CameraSessionBitmapListener bound to the session.
                    FrameCaptureConfigBuilder builder = new FrameCaptureConfigBuilder();
                    int w = session.previewSize.x;
                    int h = session.previewSize.y;
                    VESize previewSize = new VESize(w, h);
                    builder.config.size = previewSize;
                    builder.config.sourceType = sourceType;
                    builder.config.effect = effectType;

                    scheduler.capture(builder.config,
                            new CameraSessionBitmapListener(session));
                }
            }

            // press animation
            Animation currentAnim = pressAnimation;
            // Cancelling the previous press animation lets rapid taps restart the shrink from full
            // size instead of stacking animations.
            if (currentAnim != null) {
                currentAnim.cancel();
            }
            // Shrinks the button from 1.0 to 0.9 over 150ms with deceleration; fillAfter is not
            // set, so the view returns to full size when it ends.
            ScaleAnimation scaleAnim = new ScaleAnimation(
                    1.0f, 0.9f, 1.0f, 0.9f,
                    1, 0.5f, 1, 0.5f);
            pressAnimation = scaleAnim;
            scaleAnim.setInterpolator(new DecelerateInterpolator());
            scaleAnim.setDuration(150L);
            view.startAnimation(scaleAnim);

            try {
                // The second argument depends on whether the SDK is 33 or newer. Any Throwable
                // from the haptic call is reported, so a failure cannot break click handling.
                view.performHapticFeedback(1,
                        Build.VERSION.SDK_INT >= 33 ? 1 : 2);
            } catch (Throwable e) {
                KotlinResultErrorReporter.report(e);
            }

        } else if (id == R.id.c8s) {
            // Flip camera
            ImageStateViewModel vm = getCameraViewModel();
            CameraSession session = vm.session;
            if (session.isActive()) {
                FocusController camera = session.camera;
                if (camera != null) {
                    // FRONT switches to BACK, and any other facing, including BACK, switches to
                    // FRONT.
                    RecordCameraFacing newFacing;
                    if (camera.config.facing == RecordCameraFacing.FACING_FRONT) {
                        newFacing = RecordCameraFacing.FACING_BACK;
                    } else {
                        newFacing = RecordCameraFacing.FACING_FRONT;
                    }
                    CameraOpenParams currentConfig = camera.config;
                    // The current options are copied into a new CameraConfig, only the facing
                    // changes, and the result is applied to the live camera.
                    CameraConfig cameraconfig = new CameraConfig(currentConfig);
                    cameraconfig.setFacing(newFacing);
                    camera.applyConfig(cameraconfig.config);
                    // selectFrontCamera is called after every flip, whichever facing was chosen.
                    session.selectFrontCamera();
                }
            }
            // cameraFlipped is set to true even when the session is inactive and no flip happened.
            vm.cameraFlipped.setValue(true);

        } else if (id == R.id.c8r) {
            // Toggle flash
            CameraSession session = getCameraViewModel().session;
            // The torch toggles only when the session is both ready and active; it inverts the
            // current torchEnabled value.
            if (session.ready && session.isActive()) {
                session.setTorch(!session.torchEnabled);
            }
        }
    }

    public final ImageStateViewModel getCameraViewModel() {
        return (ImageStateViewModel) cameraViewModel.getValue();
    }

    public final CropViewModel getPageViewModel() {
        return (CropViewModel) pageViewModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        if (viewCache78 != null) {
            viewCache78.clear();
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        CameraSession session = getCameraViewModel().session;
        // The surface is handed to the scheduler only when both exist; after onDestroyView the
        // scheduler is null, so this step is skipped.
        if (session.surface != null) {
            CameraRecorder scheduler = session.scheduler;
            if (scheduler != null) {
                scheduler.setTarget(session.surface);
            }
        }
        // Only a CLOSED session reopens here; a DESTROYED session set by onDestroyView stays shut.
        if (session.state == CameraLifecycleState.CLOSED) {
            session.open();
        }
        // Showing this screen writes 1 to the page view model's count; the filter screen writes 0
        // to its count when it shows.
        MainThreadUtils.setIfChanged(getPageViewModel().count, 1);
    }

    @Override
    public final void onHideInvisible() {
        super.onHideInvisible();
        // Hiding closes the session, which puts it in the state that onShow reopens.
        getCameraViewModel().session.close();
    }

    @Override
    public final View findViewById(int id) {
        if (viewCache78 == null) {
            viewCache78 = new HashMap();
        }

        // A null lookup is stored but returns null again, so it is retried; without a fragment
        // view the method returns null and caches nothing.
        View view = (View) viewCache78.get(id);
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(id);
            viewCache78.put(id, view);
        }
        return view;
    }

    @Override
    public final void onClick(View view) {
        // All three ids route through the debouncer, so onDebouncedClick, not this method, holds
        // the click logic.
        ClickDebouncer.dispatchDebouncedClick(this, view);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View result = rootView;
        if (result == null) {
            // Uses the parent's context when there is one and falls back to requireContext
            // otherwise.
            Context context = (container == null || (context = container.getContext()) == null)
                    ? requireContext() : context;

            FrameLayout root = new FrameLayout(context);

            // The status bar height becomes the top margin of the back icon and the controls
            // rather than root padding, so the preview fills the area behind the status bar.
            int statusBarHeight = DensityUtils.getStatusBarHeight(context);
            // Opaque black behind the preview.
            root.setBackgroundColor(Color.BLACK);

            SurfaceView sv = new SurfaceView(context);
            surfaceView = sv;
            // The preview fills the root and is added first, so every control draws above it.
            root.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Capture button
            View captureBtn = new View(context);

            // Two layers: a filled circle and a 5dp stroke ring, each with colour -1, which as an
            // ARGB int is opaque white.
            GradientDrawable[] layerDrawables = new GradientDrawable[2];
            GradientBuilder circleBuilder = ShapeBuilderFactory.builder();
            circleBuilder.setFillColor(-1);
            circleBuilder.setShape(1);
            layerDrawables[0] = circleBuilder.build();

            GradientBuilder ringBuilder = ShapeBuilderFactory.builder();
            ringBuilder.setShape(1);
            int ringWidth = BoxedDpConverter.toPx(ValueWrapper.of(5));
            ringBuilder.strokeColor = -1;
            ringBuilder.strokeWidth = ringWidth;
            layerDrawables[1] = ringBuilder.build();

            LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
            int inset8 = BoxedDpConverter.toPx(ValueWrapper.of(8));
            // The 8dp inset on all sides applies only to the filled layer. On the 80dp button, the
            // disc is 80 − 2·8 = 64dp wide inside the full-size ring.
            layerDrawable.setLayerInset(0, inset8, inset8, inset8, inset8);

            captureBtn.setId(R.id.c8t);
            captureBtn.setBackground(layerDrawable);
            TouchFeedbackHelper.setTouchFeedback(captureBtn);
            captureBtn.setOnClickListener(this);

            FrameLayout.LayoutParams captureParams = new FrameLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(80)),
                    BoxedDpConverter.toPx(ValueWrapper.of(80)));
            captureParams.gravity = 81;
            // The button sits 72dp above the bottom edge of the root.
            captureParams.bottomMargin = BoxedDpConverter.toPx(ValueWrapper.of(72));
            root.addView(captureBtn, captureParams);

            // Back button
            TuxIconView backIcon = new TuxIconView(context, null, 0, 6);
            backIcon.setTintColor(ContextCompatUtils.getColor(context, R.color.nx));
            backIcon.setIconHeight(BoxedDpConverter.toPx(ValueWrapper.of(24)));
            backIcon.setIconWidth(BoxedDpConverter.toPx(ValueWrapper.of(24)));
            backIcon.setIconRes(R.raw.icon_arrow_left_ltr);
            backIcon.setOnClickListener(new RetryClickListener(this));

            FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(40)),
                    BoxedDpConverter.toPx(ValueWrapper.of(40)));
            backParams.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.of(8)));
            int inset6 = BoxedDpConverter.toPx(ValueWrapper.of(6));
            // The back icon sits 6dp below the status bar, for example 24px plus 6dp converted to
            // px.
            backParams.topMargin = statusBarHeight + inset6;
            backParams.gravity = 8388659;
            root.addView(backIcon, backParams);

            // Flash/camera switch controls
            LinearLayout controlsLayout = new LinearLayout(context);
            // Icon and label stack centred.
            controlsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            controlsLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout flashBtn = new LinearLayout(context);
            flashSwitchContainer = flashBtn;
            // Both controls start GONE; their images, labels and click routing are set up here
            // regardless.
            flashBtn.setVisibility(View.GONE);
            flashBtn.setGravity(Gravity.CENTER_HORIZONTAL);
            flashBtn.setOrientation(LinearLayout.VERTICAL);
            flashBtn.setId(R.id.c8s);
            flashBtn.setOnClickListener(this);
            TouchFeedbackHelper.setTouchFeedbackLinked(flashBtn, null);

            ImageView flashImg = new ImageView(context);
            flashIcon = flashImg;
            flashImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            flashImg.setImageResource(R.drawable.act);

            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(32)),
                    BoxedDpConverter.toPx(ValueWrapper.of(32)));
            flashBtn.addView(flashImg, iconParams);

            TuxTextView flashText = new TuxTextView(context, null, 0, 6);
            flashText.setGravity(Gravity.CENTER);
            flashText.setTuxFont(92);
            flashText.setTextColor(Color.WHITE);
            flashText.setText(context.getString(R.string.e3g));
            flashBtn.addView(flashText);

            LinearLayout.LayoutParams flashParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flashParams.bottomMargin = BoxedDpConverter.toPx(ValueWrapper.of(16));
            controlsLayout.addView(flashBtn, flashParams);

            LinearLayout switchBtn = new LinearLayout(context);
            cameraSwitchContainer = switchBtn;
            switchBtn.setVisibility(View.GONE);
            switchBtn.setGravity(Gravity.CENTER_HORIZONTAL);
            switchBtn.setOrientation(LinearLayout.VERTICAL);
            switchBtn.setId(R.id.c8r);
            switchBtn.setOnClickListener(this);
            TouchFeedbackHelper.setTouchFeedbackLinked(switchBtn, null);

            ImageView switchImg = new ImageView(context);
            cameraSwitchIcon = switchImg;
            switchImg.setImageResource(R.drawable.acr);

            LinearLayout.LayoutParams switchIconParams = new LinearLayout.LayoutParams(
                    BoxedDpConverter.toPx(ValueWrapper.of(32)),
                    BoxedDpConverter.toPx(ValueWrapper.of(32)));
            switchBtn.addView(switchImg, switchIconParams);

            TuxTextView switchText = new TuxTextView(context, null, 0, 6);
            // flashLabel is the label of the second control (c8r), which toggles the torch in
            // onDebouncedClick.
            flashLabel = switchText;
            switchText.setGravity(Gravity.CENTER);
            switchText.setTuxFont(92);
            switchText.setTextColor(Color.WHITE);
            switchText.setText(context.getString(R.string.che));
            switchBtn.addView(switchText);

            controlsLayout.addView(switchBtn,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            FrameLayout.LayoutParams controlsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            controlsParams.gravity = 8388661;
            controlsParams.setMarginEnd(BoxedDpConverter.toPx(ValueWrapper.of(12)));
            int inset8b = BoxedDpConverter.toPx(ValueWrapper.of(8));
            // The controls stack sits 8dp below the status bar with a 12dp end margin.
            controlsParams.topMargin = statusBarHeight + inset8b;

            root.addView(controlsLayout, controlsParams);

            result = root;
            rootView = result;
        }
        return result;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // These six calls mirror the observe calls in onViewCreated, so both lists must stay in
        // step.
        getCameraViewModel().cameraOpened.removeObserver(readyObserver);
        getCameraViewModel().previewing.removeObserver(visibleObserver);
        getCameraViewModel().cameraFlipped.removeObserver(recordingObserver);
        getCameraViewModel().torchOn.removeObserver(flashObserver);
        getCameraViewModel().frontCamera.removeObserver(switchObserver);
        getCameraViewModel().frame.removeObserver(bitmapObserver);

        // Release camera session
        CameraSession session = getCameraViewModel().session;
        // The state becomes DESTROYED rather than CLOSED, so onShow will not reopen this
        // session.
        session.released = false;
        session.state = CameraLifecycleState.DESTROYED;

        // The flash is turned off before stopping the preview, closing and releasing. Clearing
        // session.camera afterwards makes the null checks in onDebouncedClick skip later taps.
        FocusController camera = session.camera;
        if (camera != null) {
            camera.setFlashMode(CameraFlashMode.CAMERA_FLASH_OFF);
            camera.stopPreview();
            camera.close();
            camera.release();
            session.camera = null;
        }

        CameraRecorder scheduler = session.scheduler;
        if (scheduler != null) {
            // The scheduler's target is detached before release, and the field is cleared so
            // onShow skips it.
            scheduler.setTarget((NativeCallback) null);
            scheduler.release();
            // With the scheduler null, a later onShow cannot attach a surface to a released
            // recorder.
            session.scheduler = null;
        }

        // Both animations are cancelled so none outlives the view; each null check covers an
        // animation that never ran.
        Animation anim = pressAnimation;
        if (anim != null) {
            anim.cancel();
        }
        Animator exitAnim = exitAnimator;
        if (exitAnim != null) {
            exitAnim.cancel();
        }

        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback is added only when the view and its holder exist. Because the callback
        // comes from a lazy value, the same instance is used each time.
        SurfaceView sv = surfaceView;
        if (sv != null) {
            SurfaceHolder holder = sv.getHolder();
            if (holder != null) {
                holder.addCallback(
                        (SurfaceHolder.Callback) surfaceCallback.getValue());
            }
        }

        // Each observer is tied to this fragment as lifecycle owner; onDestroyView also removes
        // them explicitly.
        getCameraViewModel().cameraOpened.observe(this, readyObserver);
        getCameraViewModel().previewing.observe(this, visibleObserver);
        getCameraViewModel().cameraFlipped.observe(this, recordingObserver);
        getCameraViewModel().torchOn.observe(this, flashObserver);
        getCameraViewModel().frontCamera.observe(this, switchObserver);
        getCameraViewModel().frame.observe(this, bitmapObserver);
    }
}
