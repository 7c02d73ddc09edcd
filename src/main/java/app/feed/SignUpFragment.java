package app.feed;

import androidx.fragment.app.Fragment;

/**
 * An email sign-up page: its "more" menu (ActionBindingHandler.configureMoreMenu) offers a
 * submit that is refused with a toast while no email is entered and otherwise logs
 * click_sign_up and submits the form. No page of this kind is built in the tree; a concrete page
 * supplies the submit itself.
 */
public abstract class SignUpFragment extends Fragment {
    /** The email typed so far; null or empty while none is. */
    public String email;
    /** The screen that hosts the page, for its strings and toasts. */
    public Host hostActivity;

    /** Sends the sign-up form. */
    protected abstract void submitForm();

    public static void submit(SignUpFragment fragment) {
        fragment.submitForm();
    }

    /** What the page needs from its screen. */
    public interface Host {
        String getString(int resId);

        void showToast(int type, String message);
    }
}
