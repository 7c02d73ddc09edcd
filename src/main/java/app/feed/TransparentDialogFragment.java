/*
 * Dialog fragment that inflates its own layout. Once the view exists, it makes the dialog window
 * background transparent and sets a click listener on one child. The listener is a
 * SharedViewClickDispatcher built with this fragment.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zhiliaoapp.musically.tg.R;

public final class TransparentDialogFragment extends DialogFragment {
    public DraftCallback clickHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vj, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null, so both are checked before the background is set.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout draws anything
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        view.findViewById(R.id.cto).setOnClickListener(new SharedViewClickDispatcher(this, 66));
    }
}
