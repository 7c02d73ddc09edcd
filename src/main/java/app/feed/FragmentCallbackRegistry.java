/*
 * Holds one process-wide static map from string keys to callbacks that receive a FragmentActivity.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentCallbackRegistry {
    public static final HashMap<String, Function1<FragmentActivity, Unit>> callbacks = new HashMap<>();
}
