package app.feed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A dialog fragment shown as a bottom sheet (BottomSheetBase in the fragment's theme). When the
 * fragment stops, onStopSafely runs with its exceptions caught, so a subclass's stop work cannot
 * crash the host.
 */
public class BaseBottomSheetDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetBase(requireContext(), getTheme());
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            onStopSafely();
        } catch (Exception ignored) {
        }
    }

    /** Stop work of subclasses; none here. */
    public void onStopSafely() {
    }
}
