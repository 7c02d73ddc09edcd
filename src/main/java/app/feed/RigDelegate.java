package app.feed;

import androidx.fragment.app.FragmentActivity;

/** The activity a rigger drives, and its registration with the rigger stack. */
public interface RigDelegate {
    FragmentActivity getActivity();

    void register();

    void unregister();

    void finishActivity();
}
