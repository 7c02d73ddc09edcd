/*
 * Looks up the CropViewModel through ViewModelProvider.of for the given host activity, with a null
 * factory.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

public final class ProfileViewModelHelper {
    public static CropViewModel obtainViewerModel(FragmentActivity hostActivity) {
        return ViewModelProvider.of(hostActivity, null).get(CropViewModel.class);
    }
}
