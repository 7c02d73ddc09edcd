/*
 * Function0 that creates a new RiggerController for the stored FragmentActivity each time it is
 * invoked; it caches nothing between calls.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RiggerViewModelFactory extends Lambda implements Function0 {
    public FragmentActivity host;

    public RiggerViewModelFactory(FragmentActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        FragmentActivity host;
        host = this.host;
        RiggerController riggerController = new RiggerController(host);
        return riggerController;
    }
}
