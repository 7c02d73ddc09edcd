package app.feed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A function holding one fragment, one body per index.
 * 29: SetUsernameFragment's suggestion list: the tapped suggestion becomes the username in the edit
 * box, with the cursor after it.
 */
public final class FragmentCallback implements Function1<String, Unit> {
    public final Object fragment;
    public final int index;

    public FragmentCallback(Object fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Unit invoke(String value) {
        switch (index) {
            case 29: {
                EditText editText = ((SetUsernameFragment) fragment).usernameEditText;
                if (editText != null && value != null) {
                    editText.setText(value);
                    editText.setSelection(value.length());
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
