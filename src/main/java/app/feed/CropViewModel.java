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
}
