/*
 * Lifecycle callback that a ContentSheet registers on its child fragment manager. When a child
 * fragment's activity is created, it refreshes the sheet's nav bar from that fragment. For a
 * SheetContent fragment it also moves the fragment's content view into the dialog's R.id.btm
 * container, removing the previous content view first so only the latest one is shown. Cancelable
 * content is then aligned above the R.id.bvj view through an AlignTask.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zhiliaoapp.musically.tg.R;

public final class ChildFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public ContentSheet sheet;

    @Override
    public final void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        Context context = sheet.getContext();
        // Stays null when the fragment is not a NavConfigProvider or the sheet has no context, and
        // that null is still passed to the nav bar.
        TransitionBuilder navConfig = null;
        if (f instanceof NavConfigProvider && context != null) {
            navConfig = ((NavConfigProvider) f).getNavConfig();
        }

        NavBarView navBarView = sheet.navBar;
        if (navBarView != null) {
            navBarView.setNavActions(navConfig);
        }

        if (f instanceof SheetContent) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                ViewGroup viewGroup = dialog.findViewById(R.id.btm);
                if (viewGroup != null) {
                    View view = sheet.contentView;
                    if (view != null) {
                        viewGroup.removeView(view);
                    }

                    SheetContent sheetFragment = (SheetContent) f;
                    View contentView = sheetFragment.getContentView();
                    // A null view returns after the old view has been removed, which leaves the
                    // container empty.
                    if (contentView == null) {
                        return;
                    }

                    sheet.contentView = contentView;
                    viewGroup.addView(contentView);
                    if (sheetFragment.isCancelable()) {
                        Dialog sheetDialog = sheet.getDialog();
                        if (sheetDialog != null) {
                            View anchor = sheetDialog.findViewById(R.id.bvj);
                            if (anchor != null) {
                                // Posting defers the alignment until the anchor's queue runs, and
                                // AlignTask then defers once more on the content view.
                                anchor.post(new AlignTask(contentView, anchor));
                            }
                        }
                    }
                }
            }
        }

    }

    public ChildFragmentCallback(ContentSheet contentSheet) {
        super();
        this.sheet = contentSheet;
    }
}
