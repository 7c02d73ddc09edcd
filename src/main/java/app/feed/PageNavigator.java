/*
 * Declares result-oriented navigation: starting a page, or a tagged request with a code, with a
 * config callback and a result callback, and popping to a configured target.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PageNavigator {

    void startPageForResult(String tag, Function1<? super RecordingOptions, Unit> config, Function1<? super Fragment, Unit> onResult);

    void startForResult(String tag, String requestTag, int requestCode, Function1<? super RecordingOptions, Unit> config, Function1<? super Fragment, Unit> onResult);

    boolean popTo(Function1<? super PageAction, Unit> config);

}
