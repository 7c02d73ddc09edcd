/*
 * Contract for loading an Aweme in a FragmentActivity, with one callback for an empty result and
 * one for the loaded item. The provider and both callbacks also have setters, and release ends its
 * use.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AwemeLoader {
    void loadAweme(FragmentActivity hostActivity, Function0<Unit> onEmpty, Function1<? super Aweme, Unit> onLoaded);

    void setProvider(AwemeFutureProvider provider);

    void setOnEmpty(Function0<Unit> onEmpty);

    void setOnLoaded(Function1<? super Aweme, Unit> onLoaded);

    void release();
}
