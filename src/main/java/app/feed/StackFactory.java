/*
 * Function0 that builds a fresh StackNavigator for the stored BaseRigger on each invoke; nothing
 * is cached between calls.
 */
package app.feed;

import com.bytedance.android.rigger.impl.BaseRigger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StackFactory extends Lambda implements Function0 {
    public BaseRigger rigger;

    public StackFactory(BaseRigger rigger) {
        super(0);
        this.rigger = rigger;
    }

    @Override
    public final Object invoke() {
        StackNavigator navigator;
        navigator = new StackNavigator(this.rigger);
        return navigator;
    }
}
