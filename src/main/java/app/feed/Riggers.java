package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Finds the rigger that runs a fragment's page operations (the one kept for it by
 * FragmentStackHelper).
 */
public final class Riggers {
    private Riggers() {
    }

    /** The fragment's rigger, or null when no rigger owns it. */
    public static Rigger find(Fragment fragment) {
        return FragmentStackHelper.forFragment(fragment);
    }

    /** The fragment's rigger; throws IllegalStateException when no rigger owns it. */
    public static Rigger require(Fragment fragment) {
        Rigger rigger = find(fragment);
        if (rigger == null) {
            throw new IllegalStateException("No rigger owns " + fragment);
        }
        return rigger;
    }

    /** The page-level rigger the fragment belongs to, or null when no rigger owns it. */
    public static Rigger findPageRigger(Fragment fragment) {
        Rigger rigger = find(fragment);
        return rigger != null ? rigger.getParentRigger() : null;
    }
}
