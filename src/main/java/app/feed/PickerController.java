package app.feed;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick media for a page: start (or execute) opens the system picker, or the camera
 * when the source type is "camera", from the activity held weakly, and the picked files come back
 * through onMessage (empty when cancelled); a pick that cannot start goes to onError. The two
 * hooks are also offered as onMessageReceived and onStatusChanged, for subclasses that use those
 * names.
 */
public abstract class PickerController {
    public static final int REQUEST_CODE = 4096;

    public final WeakReference<Activity> activityRef;

    public PickerController(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    public void start(PickerParams params) {
        execute(params);
    }

    public void execute(PickerParams params) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            onError(0, "Activity not found");
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.controller = this;
        fragment.intent = createIntent(params);
        activity.getFragmentManager().beginTransaction().add(fragment, "media_picker").commitAllowingStateLoss();
    }

    /** Camera: a photo, or a video when "video" is the only type. Album: the types asked for. */
    public Intent createIntent(PickerParams params) {
        boolean videoOnly = params.mediaTypes.size() == 1 && "video".equals(params.mediaTypes.get(0));
        if ("camera".equalsIgnoreCase(params.sourceType)) {
            return new Intent(videoOnly ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        boolean images = params.mediaTypes.contains("image");
        boolean videos = params.mediaTypes.contains("video");
        if (images && videos) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(videos ? "video/*" : "image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params.multiSelect);
        return intent;
    }

    /** The picked files of a result; a camera photo that came back only as a bitmap is saved first. */
    public List<PickedMedia> readResult(Activity activity, int resultCode, Intent data) {
        List<PickedMedia> items = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || data == null) {
            return items;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addItem(items, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addItem(items, data.getData());
        } else if (activity != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                addItem(items, Uri.fromFile(file));
            } catch (Exception e) {
                // An unsaved photo counts as nothing picked.
            }
        }
        return items;
    }

    private static void addItem(List<PickedMedia> items, Uri uri) {
        if (uri != null) {
            PickedMedia media = new PickedMedia();
            media.path = uri.toString();
            items.add(media);
        }
    }

    public void onMessage(MediaPickResultMessage message) {
        onMessageReceived(message);
    }

    public void onMessageReceived(MediaPickResultMessage message) {
    }

    public void onError(int code, String message) {
        onStatusChanged(code, message);
    }

    public void onStatusChanged(int code, String message) {
    }

    /** Starts the picker for its controller and removes itself once the result is handed over. */
    public static final class ResultFragment extends Fragment {
        public PickerController controller;
        public Intent intent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (controller == null) {
                // Recreated by the system without its controller: nobody waits for the answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                controller.onError(0, "No app can pick this media");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || controller == null) {
                return;
            }
            Activity activity = getActivity();
            List<PickedMedia> items = controller.readResult(activity, resultCode, data);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            controller.onMessage(new MediaPickResultMessage(items));
        }
    }
}
