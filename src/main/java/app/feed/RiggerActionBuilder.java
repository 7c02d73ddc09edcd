/*
 * Provides show, hide and pop operations on top of the controller's rigger. Hiding clears
 * visibility, queues a hide in the transaction and marks the record invisible. Showing, and
 * showing with a callback, delegate to startPage and startFragment. Popping hands a
 * HideFragmentAction for the current tag to the root rigger, which applies it through
 * configureStack.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import com.bytedance.android.rigger.impl.BaseRigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RiggerActionBuilder extends RiggerPageController implements ActionBuilder {
    /**
     * hides the fragment with the given tag; the tag must not be in the tag stack
     */
    @Override
    public final void hideFragment(String tag) {
        // A tag that is in tagStack is refused with an IllegalStateException before anything is
        // logged or changed.
        if (rigger.tagStack.contains(tag)) {
            throw new IllegalStateException("");
        }
        LoggerHolder.logger.info("Rigger", "hideFragment, tag: " + tag);
        FragmentRecord fragmentOption = this.rigger.findConfiguration(tag);
        // An inactive fragment only draws a warning; the hide still goes ahead.
        if (!this.rigger.isFragmentActive(tag)) {
            LoggerHolder.logger.warn("Rigger", "Fragment " + tag + " is not added, maybe the hide op will be dropped");
        }

        // These three updates keep the visible state, the transaction and the record flag in step.
        this.setVisible(fragmentOption.tag, false);
        this.getTransaction().hide(this.rigger.fragmentManager, tag);
        fragmentOption.visible = false;
    }


    @Override
    public final void hideFragmentThen(String tag, Function1<? super Fragment, ?> callback) {
        // delegates to startFragment with replace=false and forceStart=true, passing the callback
        // through (its result is dropped).
        this.startFragment(tag, false, true, callback == null ? null : fragment -> { callback.invoke(fragment); return Unit.INSTANCE; });
    }

    @Override
    public final void showFragment(String tag) {
        this.startPage(tag, false, true, false, null);
    }


    @Override
    public final void popPage() {
        // A Page-level rigger cannot pop. A null tag or a null root rigger makes the call do
        // nothing.
        if (this.rigger.getRigLevel() == RiggerLevel.Page) {
            throw new IllegalStateException("");
        } else {
            String topTag = this.rigger.getTag();
            if (topTag != null) {
                Rigger navigators = this.rigger.getRootRigger();
                if (navigators != null) {
                    HideFragmentAction action = new HideFragmentAction(topTag);
                    navigators.configureStack(action);
                }
            }
        }
    }

    public RiggerActionBuilder(BaseRigger rigger) {
        super(rigger);
    }
}
