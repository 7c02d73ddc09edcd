package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zhiliaoapp.musically.tg.R;

import java.io.InputStream;

/**
 * The avatar crop page: the picture to crop, the zoomable view whose crop frame marks the area
 * kept (AvatarCropClickListener crops under it), and the avatar upload model of its activity.
 * The picture comes from the arguments: the camera's bitmap ("from_bitmap"), a file path ("file"),
 * a content uri ("uri") or a path or uri given to the avatar flow ("url").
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(0xFF000000);
        cropView = new ZoomableImageView(inflater.getContext());
        cropView.setId(R.id.profile_avatar_crop_view);
        root.addView(cropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView cancel = actionText(bar, R.id.profile_avatar_crop_cancel, R.string.profile_cancel);
        cancel.setOnClickListener(v -> requireActivity().finish());
        TextView confirm = actionText(bar, R.id.profile_avatar_crop_confirm, R.string.profile_avatar_save);
        confirm.setOnClickListener(new AvatarCropClickListener(this));
        return root;
    }

    private static TextView actionText(LinearLayout bar, int id, int text) {
        TextView view = new TextView(bar.getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        int pad = RoundedDpUtils.dpToPx(16.0);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sourceBitmap = loadPicture();
        // With no readable picture there is nothing to crop: the flow ends unchanged.
        if (sourceBitmap == null) {
            AvatarFlowTracker.finishWithSource("Load Bitmap error");
            requireActivity().finish();
            return;
        }
        cropView.setImageBitmap(sourceBitmap);
        // A committed avatar completes the flow; the activity then closes and reports it.
        getUploadViewModel().commitResult.observe(getViewLifecycleOwner(), commit -> {
            if (commit != null) {
                // The committed user, the signed-in user as it now stands, goes the way a fetched
                // one goes: to the account's current user and the profile's listeners (the open page).
                com.ss.android.ugc.aweme.profile.model.User user = commit.user == null ? null
                        : AppGsonConverter.fromJson(commit.user.toString(), com.ss.android.ugc.aweme.profile.model.User.class);
                if (user != null) {
                    com.ss.android.ugc.aweme.mini_account_impl.AccountManager.getInstance().setCurrentUser(user);
                    ProfileRepository.INSTANCE.updateUser(user);
                }
                ProfileViewModelHelper.obtainViewerModel(requireActivity()).completed.setValue(true);
            }
        });
    }

    private Bitmap loadPicture() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        if (args.getBoolean("from_bitmap")) {
            return ProfileViewModelHelper.obtainViewerModel(requireActivity()).bitmap.getValue();
        }
        String uri = args.getString("file");
        if (TextUtils.isEmpty(uri)) {
            uri = args.getString("uri");
        }
        if (TextUtils.isEmpty(uri)) {
            uri = args.getString("url");
        }
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // A plain path is read as a file, anything else through the content resolver.
        Uri parsed = Uri.parse(uri);
        if (parsed.getScheme() == null) {
            parsed = Uri.fromFile(new java.io.File(uri));
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(parsed)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
