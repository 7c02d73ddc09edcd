package app.feed;

public final class BadgeViewModelProvider {
    /**
     * Obtains the LockViewModel for the host activity through LockViewModelFactory.
     */
    public static LockViewModel get(HostActivity hostActivity) {
        return ViewModelLocator.of(hostActivity, new LockViewModelFactory()).get(LockViewModel.class);
    }
}
