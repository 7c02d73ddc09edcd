/*
 * Prepares a fragment for a start-for-result. It runs the caller's callback, then writes a result
 * flag, the request code and the request tag into the fragment's arguments.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartForResultArgsLambda extends LambdaBase implements Function1 {
    public Function1 callback;
    public String requestTag;
    public int requestCode;

    public StartForResultArgsLambda(Function1 callback, int requestCode, String requestTag) {
        super(1);
        this.callback = callback;
        this.requestCode = requestCode;
        this.requestTag = requestTag;
    }

    @Override
    public final Object invoke(Object o) {
        Fragment it = (Fragment) o;
        // A null callback is skipped. Because the callback runs first, anything it writes under
        // the same three keys is overwritten below.
        if (this.callback != null) {
            this.callback.invoke(it);
        }

        Bundle args = it.getArguments();
        // Existing arguments are reused and kept; a new Bundle is created only when none are set.
        if (args == null) {
            args = new Bundle();
        }

        args.putBoolean("@rigger.startRorResult", true);
        args.putInt("@rigger.startRorResult:requestCode", this.requestCode);
        args.putString("@rigger.startRorResult:requestTag", this.requestTag);
        it.setArguments(args);
        return Unit.INSTANCE;
    }
}
