package app.feed;

public final class ProfileViewModelHelper {
    /**
     * Returns the CropViewModel for the given host activity.
     */
    public static CropViewModel obtainViewerModel(HostActivity hostActivity) {
        return ViewModelProvider.of(hostActivity, null).get(CropViewModel.class);
    }
}
