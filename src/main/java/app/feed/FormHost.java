package app.feed;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * A fragment holding a two-field form (a phone number and a second field) whose next button
 * FormTextWatcher enables. ready turns true once the form's views are set up; until then edits are
 * ignored.
 */
public abstract class FormHost extends Fragment {
    public boolean ready;
    public EditText primaryInput;
    public EditText secondaryInput;
    public HashMap<Integer, View> viewCache;

    /** The view of the given id in this fragment's layout, looked up once and then kept. */
    public final View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
