/*
 * Launches and pops pages on the rigger's tag stack according to each record's launch mode.
 * startPageForResult merges the configured record with any RecordingOptions and then branches. A
 * standard launch pushes a fresh suffixed tag, and single-task moves the tag to the top.
 * Single-top removes the stack slice starting at an existing entry, and dictatorial hides every
 * other visible tag. The show step in each mode is a callback object that runs at once or after
 * the previous page's hide or remove. popTo pops the top tag, hides it through startPage and calls
 * resumeAll.
 */
package app.feed

import app.feed.LoggerHolder.logger
import androidx.fragment.app.Fragment
import com.bytedance.android.rigger.impl.BaseRigger
import java.util.UUID
import kotlin.jvm.internal.Ref

class StackNavigator(rigger: BaseRigger) : RiggerActionBuilder(rigger), PageNavigator {

  private fun singleDictatorialTask(
    tag: String,
    fragmentRecord: FragmentRecord<*>,
    container: Int,
    setup: (Fragment.() -> Unit)?
  ) {
    // Moves tag to the top before anything else, so it ends up as the last entry even if it was
    // already present.
    rigger.tagStack.remove(tag)
    rigger.tagStack.push(tag)
    val visibleTags = getVisibleTags(container)
    // The launched tag itself is excluded, so only the other visible pages are hidden.
    val otherTags = visibleTags.toList().filter { it != tag }
    val callback = SingleTaskLambda(this, tag, setup, otherTags, fragmentRecord)

    if (otherTags.isNotEmpty()) {
      val topTaggedPage = otherTags.last()
      for (t in otherTags) {
        // Each hide uses the record's animation with roles swapped: enter with exit and popEnter
        // with popExit.
        val animation = fragmentRecord.animation?.run {
          AnimationSpec().also {
            it.enter = this.exit
            it.exit = this.enter
            it.popEnter = this.popExit
            it.popExit = this.popEnter
          }
        }
        setAnimator(animation, false)

        val op = transaction.hide(rigger.fragmentManager, t)
        if (op != null) {
          // The show callback runs once, during the iteration for the last visible tag, and only
          // if that tag's hide returned an operation.
          if (topTaggedPage == t) {
            callback()
          }
        }

        // Hidden tags leave the stack, so afterwards it keeps tag but none of the other pages that
        // were visible in container.
        rigger.tagStack.remove(t)
        logger.i(
          "Rigger",
          "singleDictatorialTask, find other visible fragment, exec hide op, tag: $t"
        )
      }
    } else {
      callback()
    }
  }

  private fun singleTopLaunch(tag: String, fragmentRecord: FragmentRecord<*>, setup: (Fragment.() -> Unit)?) {
    val position = rigger.tagStack.indexOf(tag)
    val shouldRemove = Ref.BooleanRef()
    shouldRemove.element = true
    val callback = SingleTopLaunchAction(this, tag, setup, fragmentRecord, shouldRemove)

    if (position >= 0) {
      // The slice runs from tag's position up to but not including the last stack entry. With
      // stack [a, b, c, d] and tag b it is [b, c]. With tag d it is empty, so the callback runs at
      // once and nothing is removed.
      val removing =
        rigger.tagStack.subList(position, rigger.tagStack.size - 1).toList()
      // The callback reads shouldRemove only when it runs, so this value sets its animation
      // choice. An empty slice leaves it false, and the immediate callback then uses the pop pair.
      shouldRemove.element = removing.size > 0
      val topTaggedPage = removing.lastOrNull()
      if (topTaggedPage == null) {
        callback()
      }

      for (t in removing) {
        val animation = fragmentRecord.animation
        setAnimator(animation, true)

        val op = transaction.remove(rigger.fragmentManager, t)
        if (op != null) {
          if (t == topTaggedPage) {
            // With a non-empty slice, the show step waits until the last removed fragment reports
            // paused; if that remove returns null, the step does not run.
            op.addAction(FragmentLifecycleEvent.ON_FRAGMENT_PAUSED) { callback() }
          }
        }
        rigger.tagStack.remove(t)
        logger.i(
          "Rigger",
          "singleTopLaunch, find the amend fragment after current stack, exec remove op, tag: $t"
        )
      }
    } else {
      callback()
    }
  }

  /**
   * Set container id before using startFragment
   */
  override fun startForResult(
    tag: String,
    key: String,
    requestCode: Int,
    setup: (RecordingOptions.() -> Unit)?,
    resultCallback: (Fragment.() -> Unit)?
  ) {
    startPageForResult(
        tag,
        setup,
        ResultRequestLambda(resultCallback, requestCode, key)
    )
  }

  override fun startPageForResult(
    tag: String,
    setup: (RecordingOptions.() -> Unit)?,
    config: (Fragment.() -> Unit)?
  ) {
    val fragmentRecord = rigger.findConfiguration(tag)
    var launchMode = fragmentRecord.launchMode
    var animation = fragmentRecord.animation
    var retainState = fragmentRecord.retainState

    if (setup != null) {
      val action = RecordingOptions()
      action.setup()

      launchMode = action.launchMode
      retainState = action.retainState
      animation = action.animation ?: animation
    }

    // The record's type must equal the configured containerId; a null containerId or a mismatch
    // throws IllegalAccessException.
    if (rigger.configuration.containerId == null ||
      rigger.configuration.containerId != fragmentRecord.type
    ) {
      throw IllegalAccessException("")
    }

    // A new record carries this launch's merged options, and fragmentRecord itself is not written
    // here; launchMode stays a local.
    val newFragmentRecord = FragmentRecord<Any>(fragmentRecord.provider).also {
      it.retainState = retainState
      it.type = fragmentRecord.type
      it.animation = animation
      it.visible = fragmentRecord.visible
      it.containerId = fragmentRecord.containerId
    }

    logger.i("Rigger", "startFragment, tag: $tag, launchMode: ${fragmentRecord.launchMode}, configLaunchMode: ${fragmentRecord.launchMode}")

    when (launchMode) {
      LaunchMode.STANDARD -> {
        // standard launch mode
        val container = fragmentRecord.type
        // Each standard launch gets its own stack tag: the configured tag, an underscore, and the
        // first four characters of a random UUID.
        val tagMock = "${tag}_${UUID.randomUUID().toString().substring(0, 4)}"
        // Only the first visible tag of the container is hidden.
        val tagToBeHid = getVisibleTags(container).firstOrNull()
        rigger.tagStack.push(tagMock)

        val callback = ShowTaggedPageLambda(
          this,
          tagMock,
          config,
          tagToBeHid,
          newFragmentRecord
        )

        if (tagToBeHid != null) {
          setAnimator(newFragmentRecord.animation, false)
          // retainState picks replace, and otherwise detach, to take the old page off screen. The
          // show step then waits for that page's pause, wrapped in RunThenShowLambda.
          val hideOp = if (newFragmentRecord.retainState) {
            transaction.replace(rigger.fragmentManager, tagToBeHid)
          } else {
            transaction.detach(rigger.fragmentManager, tagToBeHid)
          }
          if (hideOp != null) {
            hideOp.addAction(FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, RunThenShowLambda(this, callback) as () -> Unit)
          }
          logger.i(
            "Rigger",
            "standardLaunch, find other visible fragment, exec hide op, tag: $tagToBeHid"
          )
        } else {
          callback.invoke()
        }

        logger.i(
          "Rigger",
          "standardLaunch, show fragment, tag: $tagMock, configTag: $tag"
        )
      }
      LaunchMode.SINGLE_TASK -> {
        val container = fragmentRecord.type
        // A tag that is already at the top produces no transaction.
        if (rigger.tagStack.contains(tag) && rigger.tagStack.peek() == tag) {
          // singleTaskLaunch
        } else {
          val tagToBeHid = getVisibleTags(container).firstOrNull()

          rigger.tagStack.remove(tag) // bring fragment to front
          rigger.tagStack.push(tag)

          val callback = ShowPageLambda(
            this,
            tag,
            config,
            tagToBeHid,
            newFragmentRecord
          )

          if (tagToBeHid != null) {
            setAnimator(newFragmentRecord.animation, false)
            val hideOp = if (newFragmentRecord.retainState) {
              transaction.replace(rigger.fragmentManager, tagToBeHid)
            } else {
              transaction.detach(rigger.fragmentManager, tagToBeHid)
            }
            // Here the show callback runs right away, followed by transaction.show, without
            // waiting for a pause; a null hide operation skips both.
            if (hideOp != null) {
              callback()
              transaction.show(rigger.fragmentManager)
            }
            logger.i(
              "Rigger",
              "singleTaskLaunch, find other visible fragment, exec hide op, tag: $tagToBeHid"
            )
          } else {
            callback()
          }

          logger.i("Rigger", "singleTaskLaunch, show fragment, tag: $tag")
        }
      }
      LaunchMode.SINGLE_TOP -> {
        singleTopLaunch(tag, newFragmentRecord, config)
      }
      LaunchMode.DICTATORIAL_TASK -> {
        singleDictatorialTask(tag, newFragmentRecord, fragmentRecord.type, config)
      }
      else -> {
        // Noop
      }
    }
  }

  override fun popTo(callback: (PageAction.() -> Unit)?): Boolean {
    logger.i("Rigger", "popBack, tag: ${rigger.tag}")
    // Returns false only for an empty stack; every other path returns true.
    if (rigger.tagStack.isEmpty()) {
      return false
    }
    // With keepRoot set and a single entry, the rigger is closed instead of popping its last page.
    if (rigger.tagStack.size == 1 && rigger.configuration.keepRoot) {
      rigger.close(null)
      return true
    }

    val topTag = rigger.tagStack.pop()
    logger.i("Rigger", "popBack, topTag: $topTag")
    var animation = rigger.findConfiguration(topTag).animation
    // A callback block replaces the configured animation with the PageAction's; setAnimator with
    // true then uses its pop pair.
    if (callback != null) {
      val rp = PageAction()
      rp.callback()
      animation = rp.animation
    }
    setAnimator(animation, true)

    val topF = rigger.findFragmentByTag(topTag)
    // A popped tag with no fragment is logged and reported as a rigger_popback_error event, with
    // the tag as the error code. The rigger then closes, and the tag stays popped.
    if (null == topF) {
      logger.e("Rigger", "popBack, topF not found, topTab: $topTag, stack: ${rigger.tagStack}")
      EventReporter.report(
        "tool_performance_api",
        mapOf("api_type" to "rigger_popback_error", "error_code" to topTag)
      )
      rigger.close(null)
      return true
    }
    // toBack true hides the page instead of removing it, and shouldAnimate false keeps the pop
    // animation set above. TopPausedLambda runs once the hidden page pauses.
    val op = startPage(topTag, shouldFinish = true, shouldAnimate = false, toBack = true, setup = null)
    op?.addAction(FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, TopPausedLambda(this, topF, animation) as () -> Unit)
    transaction.resumeAll()

    return true
  }
}
