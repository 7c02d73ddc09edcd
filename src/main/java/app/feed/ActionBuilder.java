package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * fragment show and hide operations plus page popping; RiggerActionBuilder implements them against its
 * rigger.
 */
public interface ActionBuilder {
    void hideFragmentThen(String tag, Function1<? super Fragment, ?> callback);

    void hideFragment(String tag);

    void showFragment(String tag);

    void popPage();

    /** Starts (shows) the fragment tagged tag; callback, when given, configures it. */
    default void show(String tag, Function1<? super Fragment, ?> callback) {
        hideFragmentThen(tag, callback);
    }

    default void hide(String tag) {
        hideFragment(tag);
    }
}
