package app.feed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's activities, each the host of the popups queued for it. Subclasses that look
 * views up often override getViewById to answer from a cache.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogHost {
    public View getViewById(int id) {
        return findViewById(id);
    }

    /** Same as getViewById, under the name some activities override. */
    public View _$_findCachedViewById(int id) {
        return getViewById(id);
    }

    /** The support fragment manager, under the name the app's activities and helpers use. */
    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }
}
