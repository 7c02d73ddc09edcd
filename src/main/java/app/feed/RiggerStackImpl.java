/*
 * Exposes a BaseRigger's tag stack as a PageHost: it gives the navigator of the top fragment and a
 * copy of the stack.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import com.bytedance.android.rigger.impl.BaseRigger;

import java.util.Stack;

public final class RiggerStackImpl
        implements PageHost {

    public final BaseRigger rigger;

    public RiggerStackImpl(BaseRigger rigger) {
        this.rigger = rigger;
    }

    @Override
    public final Rigger getNavigator() {
        // An empty stack or a null top tag gives null; a top tag whose fragment cannot be found is
        // logged and throws IllegalStateException.
        if (!rigger.tagStack.isEmpty()) {
            String tag = rigger.tagStack.peek();
            if (tag != null) {
                Fragment fragment = rigger.findFragmentByTag(tag);
                if (fragment == null) {
                    IllegalStateException ex = new IllegalStateException("");
                    LoggerHolder.logger.error("RiggerStack", "Fragment in stack with tag " + tag + " not found", ex);
                    throw ex;
                }
                return FragmentStackHelper.getRigger(fragment);
            }
        }
        return null;
    }

    @Override
    public final Stack<String> getBackStack() {
        // Returns a shallow clone, so callers can change it without touching the rigger's stack.
        Stack rawStack = (Stack) rigger.tagStack.clone();
        return rawStack;
    }

}
