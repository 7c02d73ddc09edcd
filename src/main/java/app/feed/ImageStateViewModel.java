package app.feed;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Bitmap;

/**
 * Camera screen state. ImageStateCameraCallback reads startTime to hold back early frames.
 */
public final class ImageStateViewModel extends ViewModelBase {
    public ImageStateViewModel() {
        super();
    }

    public final MutableLiveData<Boolean> cameraOpened = new MutableLiveData<>();
    public final MutableLiveData<Boolean> torchOn = new MutableLiveData<>();
    public final MutableLiveData<Boolean> frontCamera = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recording = new MutableLiveData<>();
    public final MutableLiveData<Boolean> previewing = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> frame = new MutableLiveData<>();
    /** Set to true on every camera flip by CameraPreviewFragment, whose recording observer watches it. */
    public final MutableLiveData<Boolean> cameraFlipped = new MutableLiveData<>();
    public long startTime;
    public CameraSession session = new CameraSession();
    public final LazyFactoryValue lazyHandler = LazyFactory.create(new IndexedFunction(this, 43));
}
