package app.feed;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The avatar crop page: the picture to crop, the zoomable view whose crop frame marks the area
 * kept (AvatarCropClickListener crops under it), and the avatar upload model of its activity.
 */
public class AvatarCropFragment extends Fragment {
    /** The picture being cropped, or null until it is loaded. */
    public Bitmap sourceBitmap;
    /** The view showing sourceBitmap under the crop frame, or null before the view exists. */
    public ZoomableImageView cropView;

    /** The activity's avatar upload model, shared with the pages of the avatar flow. */
    public final AvatarUploadViewModel getUploadViewModel() {
        return new ViewModelProvider(requireActivity()).get(AvatarUploadViewModel.class);
    }
}
