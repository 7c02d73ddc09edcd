/*
 * Builds fragment transactions for one BaseRigger through its fragmentHelper: add, attach, hide
 * and remove, each preceded by an optional animation from setAnimator. startFragment first makes
 * sure the fragment exists, creating it from its configured factory, then attaches it and marks
 * its record visible. startPage hides or removes a fragment that is already active. getVisibleTags
 * reports which stack tags of a container are on screen, and the stack navigation builds on that.
 */
package app.feed

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.rigger.impl.BaseRigger
import com.bytedance.android.rigger.impl.FragmentRigger
import app.feed.LoggerHolder.logger

open class RiggerPageController(@JvmField val rigger: BaseRigger) : FragmentStarter {
  val transaction
    get() = rigger.fragmentHelper

  override fun startPage(
    tag: String,
    shouldFinish: Boolean?,
    shouldAnimate: Boolean?,
    toBack: Boolean?,
    setup: (PageAction.() -> Unit)?
  ): TransitionQueue? {
    // A tag already on the stack is accepted only when shouldFinish is true; otherwise the call
    // throws.
    if (shouldFinish != true && rigger.tagStack.contains(tag)) {
      throw IllegalStateException("")
    }
    logger.info("Rigger", "removeFragment, tag: $tag")
    var animation = rigger.findConfiguration(tag).animation
    // A setup block replaces the configured animation with the PageAction's, even when that one is
    // null.
    if (setup != null) {
      val action = PageAction()
      action.setup()
      animation = action.animation
    }
    // An inactive fragment gives a null result and no operation, after the stack check and setup
    // block have already run.
    if (!rigger.isFragmentActive(tag)) {
      logger.warn("Rigger", "Fragment $tag is not added, ignore remove transaction")
      return null
    }
    if (shouldAnimate == true) {
      setAnimator(animation, shouldFinish)
    }
    // With toBack true the fragment stays in the manager, hidden; otherwise it is removed.
    return if (toBack == true) {
      transaction.hide(rigger.fragmentManager, tag)
    } else {
      transaction.remove(rigger.fragmentManager, tag)
    }
  }

  fun setAnimator(animation: AnimationSpec?, pop: Boolean?) {
    logger.debug("Rigger", "set animator, fromPop: $pop")
    if (animation != null) {
      // pop true selects the popEnter/popExit pair, false or null the enter/exit pair; a null
      // animation sets no options.
      if (pop == true) {
        // pop
        transaction.applyOptions(
          rigger.fragmentManager,
          animation.popEnter,
          animation.popExit,
          pop
        )
      } else {
        transaction.applyOptions(
          rigger.fragmentManager,
          animation.enter,
          animation.exit,
          pop
        )
      }
    }
  }

  override fun startFragment(
    tag: String,
    shouldFinish: Boolean?,
    shouldAnimate: Boolean?,
    setup: (Fragment.() -> Unit)?
  ): TransitionQueue? {
    if (shouldFinish != true && rigger.tagStack.contains(tag)) {
      throw IllegalStateException("")
    }
    logger.info("Rigger", "showFragment, tag: $tag, hideOthers: false")
    val fragmentRecord = rigger.findConfiguration(tag)

    val animation = fragmentRecord.animation
    ensureFragmentAdded(tag, RiggerLevel.Widget, setup)

    if (shouldAnimate == true) {
      setAnimator(animation, shouldFinish)
    }
    val op = transaction.attach(rigger.fragmentManager, tag)
    fragmentRecord.visible = true
    return op
  }

  fun ensureFragmentAdded(
    tag: String,
    level: RiggerLevel,
    setup: (Fragment.() -> Unit)?
  ) {
    val rigger = rigger
    LayeredConfigManager.getInstance()
    // Adding is skipped when the config switch is on, the level is not Page, and the parent rigger
    // is a FragmentRigger that is ready.
    val bindParent = (
      LayeredConfigManager.getBoolean(
        true,
        "rigger_no_child_after_parent_destruction",
        false
      ) && level != RiggerLevel.Page &&
        rigger.parentRigger.let { it is FragmentRigger && it.ready }
      )
    if (bindParent) {
      logger.warn("Rigger", "ensureFragmentAdded,The parent of Fragment $tag has been destroyed")
      return
    }
    if (!rigger.isFragmentActive(tag)) {
      val rs = rigger.findConfiguration(tag)
      // The factory result is cast to Fragment, so a factory that returns anything else throws
      // ClassCastException here.
      val fm =
        rs.factory() as Fragment
      setup?.invoke(fm)

      // The level name is stored only if the factory or setup left the fragment with an arguments
      // bundle.
      fm.arguments?.putString("@rigger.level", level.name)
      rigger.fragmentHelper.add(rigger.fragmentManager, rs.type, fm, tag)

      logger.info("Rigger", "ensureFragmentAdded, Add Fragment $tag")
    } else {
      logger.debug("Rigger", "ensureFragmentAdded, Fragment $tag is already added")
    }
  }

  /**
   * Sets the user-visible hint of the fragment tagged tag, the flag getVisibleTags reads. A tag
   * with no fragment changes nothing.
   */
  fun setVisible(tag: String?, visible: Boolean) {
    transaction.findFragment(rigger.fragmentManager, tag)?.userVisibleHint = visible
  }

  /**
   * First collects stack tags whose configured type equals container, in stack order. It then
   * keeps those whose fragment exists, is not hidden, and has a VISIBLE view and a true visible
   * hint. For example, stack [a, b] in container 7 with b hidden returns [a].
   */
  fun getVisibleTags(container: Int): Array<String> {
    val tagList = mutableListOf<String>()
    for (tag in rigger.tagStack) {
      val fr = rigger.findConfiguration(tag)
      if (fr.type == container) {
        tagList.add(tag)
      }
    }

    val fragments = mutableListOf<String>()
    for (tag in tagList) {
      val f = transaction.findFragment(rigger.fragmentManager, tag)
      if (f != null && !f.isHidden && f.view != null &&
        f.view!!.visibility == View.VISIBLE && f.userVisibleHint
      ) {
        fragments.add(tag)
      }
    }

    return fragments.toTypedArray()
  }
}
