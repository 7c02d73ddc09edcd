package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The config callback of a start-for-result: marks the started fragment's arguments with the
 * request code and the tag of the fragment awaiting the result (read back by the rigger's
 * setResult), then runs the caller's own config callback, if any.
 */
public final class ResultRequestLambda implements Function1<Fragment, Unit> {
    public final Function1<? super Fragment, Unit> callback;
    public final int requestCode;
    public final String requestTag;

    public ResultRequestLambda(Function1<? super Fragment, Unit> callback, int requestCode, String requestTag) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.requestTag = requestTag;
    }

    @Override
    public Unit invoke(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putBoolean("@rigger.startRorResult", true);
        args.putInt("@rigger.startRorResult:requestCode", requestCode);
        args.putString("@rigger.startRorResult:requestTag", requestTag);
        if (callback != null) {
            callback.invoke(fragment);
        }
        return Unit.INSTANCE;
    }
}
