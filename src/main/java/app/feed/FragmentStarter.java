/*
 * Declares two start operations, one for pages and one for fragments. Each takes a tag, Boolean
 * flags and a callback, and returns a TransitionQueue.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FragmentStarter {
    TransitionQueue startPage(String tag, Boolean replace, Boolean forceStart, Boolean reuseParams, Function1<? super PageAction, Unit> callback);

    TransitionQueue startFragment(String tag, Boolean replace, Boolean forceStart, Function1<? super Fragment, Unit> callback);


}
