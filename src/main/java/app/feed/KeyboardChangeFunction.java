/*
 * Function adapter that moves the bottom-sheet container of the bound HalfDialogFragment up by the
 * reported keyboard height. It acts only when adjustForKeyboard is set and the dialog is a
 * BottomSheetBase whose sheet view is a FrameLayout. It always returns Unit.
 */
package app.feed;

import androidx.appcompat.app.AppCompatDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardChangeFunction extends FunctionReferenceBase implements Function1 {
    public KeyboardChangeFunction(HalfDialogFragment receiver) {
        super(1, receiver, HalfDialogFragment.class, "onKeyboardChange", "onKeyboardChange(I)V");
    }

    @Override
    public final Object invoke(Object value) {
        int keyboardHeight = ((Number) value).intValue();
        HalfDialogFragment fragment = (HalfDialogFragment) this.receiver;
        if (fragment.adjustForKeyboard) {
            Dialog dialog = fragment.getDialog();
            View sheetView = null;
            // Any other dialog type, or no dialog at all, leaves sheetView null, so nothing moves.
            AppCompatDialog sheetDialog = (AppCompatDialog) (dialog instanceof BottomSheetBase ? dialog : null);
            if (sheetDialog != null) {
                sheetView = sheetDialog.findViewById(R.id.bvj);
            }

            if (sheetView instanceof FrameLayout && sheetView != null) {
                // Lift the sheet by the keyboard height
                float keyboardOffset = -(float) keyboardHeight;
                if (sheetView.getTranslationY() != keyboardOffset) {
                    // Example: height 600 gives translationY -600, and height 0 returns the sheet
                    // to 0; an equal value is not set again.
                    sheetView.setTranslationY(keyboardOffset);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
