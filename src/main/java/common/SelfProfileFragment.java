package common;

/**
 * The signed-in user's own profile page: the concrete form of the shared self profile fragment,
 * shown by the profile activity and the profile tab.
 */
public class SelfProfileFragment extends app.feed.SelfProfileFragment {

    /** Page type 1 is the personal homepage (0 is another user's). */
    @Override
    public int getPageType() {
        return 1;
    }
}
