package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * The record page. Its option dialogs send every button press and dismissal back here to open
 * the options page.
 */
public abstract class RecordPageFragment extends Fragment {
    /** Opens the options page when it can; the callback, when given, hears the outcome. */
    public abstract void tryOpenOptionsPage(Function1 callback);
}
