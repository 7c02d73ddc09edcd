package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Stack;

public class BaseCreationActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Carries the launch time to the next screen. The value is -1 when the intent has none.
     */
    public final Bundle getLaunchBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("key_creation_launch_time", getIntent().getLongExtra("key_creation_launch_time", -1L));
        return bundle;
    }

    /**
     * The page at the bottom of this activity's page stack (the first one shown), as
     * FragmentStackHelper.getTopFragment finds the top one. Null while no rigger is attached or
     * the stack is empty, as it is right after onCreate drops the saved fragments.
     */
    public Fragment getRootFragment() {
        Rigger rigger = FragmentStackHelper.forActivity(this);
        if (rigger == null) {
            return null;
        }
        Stack<String> stack = rigger.createCallback().getBackStack();
        return stack.isEmpty() ? null : rigger.findFragmentByTag(stack.firstElement());
    }

    @Override
    public final void onBackPressed() {
        // With no fragment on top, back finishes the activity. Otherwise the active fragment
        // handles it first, and the default runs only if the fragment does not consume it.
        if (FragmentStackHelper.getTopFragment(this) == null) {
            finish();
        } else if (!FragmentStackHelper.getActiveFragment(this).consumeBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which is where the platform restores fragments from the
        // saved state.
        FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        super.onCreate(savedInstanceState);
        FragmentRiggerKt.safeArguments(getRootFragment());
    }
}
