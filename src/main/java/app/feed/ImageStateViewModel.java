package app.feed;

import X._0Bn;

import android.graphics.Bitmap;

/**
 * Camera screen state. BitmapCallback2 reads startTime to hold back early frames.
 */
public final class ImageStateViewModel extends ViewModelBase {
    public ImageStateViewModel() {
        super();
    }

    public final _0Bn<Boolean> cameraOpened = new _0Bn<>();
    public final _0Bn<Boolean> torchOn = new _0Bn<>();
    public final _0Bn<Boolean> frontCamera = new _0Bn<>();
    public final _0Bn<Boolean> recording = new _0Bn<>();
    public final _0Bn<Boolean> previewing = new _0Bn<>();
    public final _0Bn<Bitmap> frame = new _0Bn<>();
    public long startTime;
    public CameraSession session = new CameraSession();
    public final LazyValue3 lazyHandler = LazyFactory.create(new ActionCallback7(this, 43));
}
