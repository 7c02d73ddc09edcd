/*
 * Helpers that give a RoundedBottomSheet dialog a DialogCallback and then dismiss its fragment.
 * The owning fragment is found either through the R.id.buk tag that ContentSheet puts on its
 * custom view, or as the parent fragment of a content fragment.
 */
package app.feed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zhiliaoapp.musically.tg.R;

public final class SheetCallbacks {

    /**
     * Only RoundedBottomSheet dialogs take the listener; any other dialog, or null, is ignored.
     */
    public static void setDialogCallback(Dialog dialog, DialogCallback callback) {
        if (dialog instanceof RoundedBottomSheet) {
            RoundedBottomSheet sheet = (RoundedBottomSheet) dialog;
            sheet.sheetListener = callback;
        }
    }

    public static void applyToTagSheet(View content, DialogCallback callback) {
        // Only a ContentSheet's custom view gets this tag; an untagged view returns with no
        // change.
        DialogFragment dialog = (DialogFragment) content.getTag(R.id.buk);
        if (dialog == null) {
            return;
        }

        // The callback is set before dismiss, so the dialog holds it during dismissal.
        assignDialogCallback(dialog.getDialog(), callback);
        dialog.dismiss();
    }

    public static void applyToParentSheet(Fragment fragment, DialogCallback callback) {
        DialogFragment dialog = findParentSheet(fragment);

        // Passing a null dialog does nothing, so a fragment with no parent sheet changes nothing.
        assignDialogCallback(dialog == null ? null : dialog.getDialog(), callback);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null when there is no parent, the parent is not added, or the parent is not a
     * ContentSheet.
     */
    public static ContentSheet findParentSheet(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent == null) {
            return null;
        } else if (!parent.isAdded()) {
            return null;
        } else {
            return parent instanceof ContentSheet ? (ContentSheet) parent : null;
        }
    }

    /**
     * Same as setDialogCallback; both write the sheetListener field.
     */
    public static void assignDialogCallback(Dialog dialog, DialogCallback callback) {
        if (dialog instanceof RoundedBottomSheet) {
            RoundedBottomSheet sheet = (RoundedBottomSheet) dialog;
            sheet.sheetListener = callback;
        }
    }
}
