/*
 * Function1 that starts the page for a tag on the FragmentStarter it receives, then removes that
 * tag from the rigger's stack.
 */
package app.feed;

import com.bytedance.android.rigger.impl.BaseRigger;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RiggerTransactionAction extends Lambda implements Function1 {
    public BaseRigger rigger;
    public String tag;
    public Function1 callback;

    public RiggerTransactionAction(BaseRigger rigger, String tag, Function1 callback) {
        super(1);
        this.rigger = rigger;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object obj) {
        final BaseRigger baseRigger;
        baseRigger = this.rigger;
        ((FragmentStarter) obj).startPage(this.tag, Boolean.valueOf(baseRigger.tagStack.contains(this.tag)), Boolean.valueOf(true), Boolean.valueOf(false), this.callback);
        // Stack membership is read for startPage before this removal; with the steps swapped,
        // startPage would always be passed false.
        baseRigger.tagStack.remove(this.tag);
        return Unit.INSTANCE;
    }
}
