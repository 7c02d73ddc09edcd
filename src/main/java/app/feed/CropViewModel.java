package app.feed;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

/**
 * Page state shared by the camera, avatar and album screens: the shown page count, the taken
 * picture, the flow status and whether the flow completed.
 */
public class CropViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    public final MutableLiveData<Object> status = new MutableLiveData<>();
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    public final MutableLiveData<Object> stateLiveData = new MutableLiveData<>();

    /**
     * The album page's back arrow (CameraFilterFragment). Written with little to go on: the page
     * state is delivered again to its observers (the host's count and status observers), so they
     * load it anew. Call on the main thread.
     */
    public final void reload() {
        count.setValue(count.getValue());
        status.setValue(status.getValue());
    }

    /**
     * The camera page's back arrow (CameraPreviewFragment). Written with little to go on: the
     * taken picture is dropped, so it can be taken again. Call on the main thread.
     */
    public final void retry() {
        bitmap.setValue(null);
    }
}
