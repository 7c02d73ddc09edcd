/*
 * Runs after the top fragment pauses. If the tag stack still holds a tag, it applies
 * animationSpec, starts the fragment for the top tag as a replacement without forcing, then
 * resumes the top; with an empty stack it only logs.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopPausedLambda extends LambdaBase implements Function0 {
    public StackNavigator rigger;
    public Fragment fragment;
    public AnimationSpec animationSpec;

    public TopPausedLambda(StackNavigator controller, Fragment fragment, AnimationSpec anim) {
        super(0);
        this.rigger = controller;
        this.fragment = fragment;
        this.animationSpec = anim;
    }

    @Override
    public final Object invoke() {
        LoggerHolder.logger.debug("Rigger", "Top fragment " + this.fragment + " onPaused, show next page fragment");
        // Stack.peek throws EmptyStackException on an empty stack, so this size check guards the
        // peek below.
        if (this.rigger.rigger.tagStack.size() > 0) {
            this.rigger.setAnimator(this.animationSpec, true);
            RiggerPageController fragmentRigger = this.rigger;
            // setAnimator has already run, and resumeTop follows only after this start returns.
            fragmentRigger.startFragment(fragmentRigger.rigger.tagStack.peek(), true, false, null);
            this.rigger.rigger.getFragmentHelper().resumeTop(this.rigger.rigger.fragmentManager);
        }

        return Unit.INSTANCE;
    }
}
