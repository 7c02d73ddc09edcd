/*
 * Finishes one pending fragment operation once its target fragment reports that its activity was
 * created. At that point it unregisters itself, marks the target's arguments, and hands the
 * manager, transaction and operation back to the TransactionExecutor to show or hide. Other
 * fragments that share the target's tag are only logged, and flagged when the multi-fragment check
 * is on. The other two hooks log the time elapsed since startTime.
 */
package app.feed

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.feed.LoggerHolder.logger

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

internal class OperationLifecycleCallbacks(
  val controller: TransactionExecutor,
  val op: FragmentOperation,
  val startTime: Long,
  val targetF: Fragment,
  val listener: FragmentTransaction
) : FragmentLifecycleCallbacks() {

  override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
    super.onFragmentActivityCreated(fm, f, savedInstanceState)
    // Unregisters from the target's manager once the target's activity-created callback arrives.
    if (f == targetF) targetF.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
    // A different fragment with the target's tag means the manager holds a second instance; it
    // never runs the operation, and the early return leaves that to the target alone.
    if (f != targetF) {
      if (f.tag == targetF.tag) {
        logger.e(
          controller.getLogTag(),
          "activityCreated, Find multi fragments, old: $targetF, new: $f, op: $op"
        )
        if (
          FeatureFlags.multiFragmentCheck.value &&
          f.tag == targetF.tag
        ) {
          if (op.command == FragmentOpCommand.OP_SHOW) {
            FragmentRiggerKt.setFlag(f, true)
          } else if (op.command == FragmentOpCommand.OP_HIDE) {
            FragmentRiggerKt.setFlag(f, false)
          }
        }
      }
      return
    }

    logger.i(
      controller.getLogTag(),
      "activityCreated, op: $op, coast: ${System.currentTimeMillis() - startTime}"
    )

    // Records in the target's arguments that the operation ran from this path; if safeArguments is
    // null, nothing is stored.
    f.safeArguments?.putBoolean(
      "rigger:transaction.fragment.from_attache",
      true
    )

    if (op.command == FragmentOpCommand.OP_SHOW) {
      controller.applyOperation(fm, listener, op)
    } else if (op.command == FragmentOpCommand.OP_HIDE) {
      controller.hideFragment(fm, listener, op)
    }
  }

  override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
    super.onFragmentPreAttached(fm, f, context)
    // The fragment starts with a false visible hint, so getVisibleTags skips it until the hint is
    // set true again.
    f.userVisibleHint = false
    logger.i(
      controller.getLogTag(),
      "onFragmentPreAttached, op: $op, coast: ${System.currentTimeMillis() - startTime}"
    )
  }

  override fun onFragmentViewCreated(
    fm: FragmentManager,
    f: Fragment,
    v: View,
    savedInstanceState: Bundle?
  ) {
    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
    logger.i(
      controller.getLogTag(),
      "viewCreated, op: $op, coast: ${System.currentTimeMillis() - startTime}"
    )
  }
}
