/*
 * Deferred show step for a single-top launch. If tag already tops the stack, it only logs.
 * Otherwise it adds the fragment at Page level when missing, sets the animation and shows it.
 * StackNavigator sets shouldRemove after building this action, and the pop pair is used only when
 * that flag is false.
 */
package app.feed

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import app.feed.LoggerHolder.logger

internal class SingleTopLaunchAction(
  private val navigator: StackNavigator,
  private val tag: String,
  private val setup: (Fragment.() -> Unit)?,
  private val fragmentRecord: FragmentRecord<*>,
  private val shouldRemove: Ref.BooleanRef
) : Function0<kotlin.Unit> {
  override operator fun invoke() {
    if (navigator.rigger.tagStack.isNotEmpty() && navigator.rigger.tagStack.peek() == tag) {
      logger.warn("Rigger", "singleTopLaunch, fragment is already at stack top position, ignore show op, tag: $tag")
    } else {
      navigator.ensureFragmentAdded(tag, RiggerLevel.Page, setup)
      navigator.setAnimator(fragmentRecord.animation, !shouldRemove.element)
      navigator.rigger.fragmentHelper.showFragment(navigator.rigger.fragmentManager, tag)
      logger.info("Rigger", "singleTopLaunch, show fragment, tag: $tag")
    }
  }
}
