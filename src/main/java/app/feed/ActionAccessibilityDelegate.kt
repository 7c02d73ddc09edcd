/*
 * Wraps a view's accessibility behaviour so one flag can silence it while the description, role
 * and click action are set from constructor values. While enabled is false, every superclass call
 * is skipped: the view exposes no node provider, sends and populates no events and refuses child
 * event requests. Node info still gets the description, role, click state and extra actions.
 * Accessibility clicks go straight to clickListener, gated only by enabledProvider.
 */
package app.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat

internal class ActionAccessibilityDelegate(
  private val contentDescription: CharSequence?,
  private val role: AccessibilityRole,
  private val clickListener: View.OnClickListener?,
  private val actionLabel: CharSequence?,
  private val enabledProvider: (() -> Boolean)?,
  private val nodeInfoCallback: ((AccessibilityNodeInfoCompat) -> Unit)?,
) : AccessibilityDelegateCompat() {
  
  /**
   * Action ids added to the node with no label; being a set, adding an id twice has no effect.
   * Performing these actions is left to the superclass, which only runs while enabled.
   */
  val extraActionIds = HashSet<Int>()
  
  /**
   * Read on every call, so changing it takes effect on the next accessibility query without
   * replacing the delegate.
   */
  var enabled = true
  
  override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProviderCompat? {
    return if (enabled) super.getAccessibilityNodeProvider(host) else null
  }
  
  override fun sendAccessibilityEvent(host: View, eventType: Int) {
    if (enabled) super.sendAccessibilityEvent(host, eventType)
  }
  
  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat,
  ) {
    if (enabled) super.onInitializeAccessibilityNodeInfo(host, info)
    contentDescription?.let(info::setContentDescription)
    if (role != AccessibilityRole.NONE) info.className = role.className
    
    // Three-way result, null when there is no provider. With false the click is removed even if a
    // listener exists; with null and no listener or label, the node keeps whatever the superclass
    // set.
    val isActionEnabled = enabledProvider?.invoke()
    when {
      isActionEnabled == false -> {
        // Clear the click action and expose a disabled state.
        info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
        info.isEnabled = false
      }
      isActionEnabled == true ||
        clickListener != null ||
        actionLabel != null -> {
        val customLabel = actionLabel
        info.addAction(
          if (customLabel != null) {
            AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, customLabel)
          } else {
            AccessibilityActionCompat.ACTION_CLICK
          },
        )
        info.isEnabled = true
      }
    }
    extraActionIds.forEach { id -> info.addAction(AccessibilityActionCompat(id, null)) }
    // Runs last, so the callback can override the description, class name, enabled state and
    // actions set above.
    nodeInfoCallback?.invoke(info)
  }
  
  override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
    if (enabled) super.onPopulateAccessibilityEvent(host, event)
  }
  
  override fun performAccessibilityAction(
    host: View,
    action: Int,
    args: Bundle?,
  ): Boolean {
    // A click is served by the listener even while enabled is false. It returns true only when the
    // listener actually ran; otherwise the request falls through to the superclass or is refused.
    if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
      val listener = clickListener
      if (listener != null && (enabledProvider == null || enabledProvider.invoke())) {
        listener.onClick(host)
        return true
      }
    }
    return if (enabled) super.performAccessibilityAction(host, action, args) else false
  }
  
  override fun onRequestSendAccessibilityEvent(
    host: ViewGroup,
    child: View,
    event: AccessibilityEvent,
  ): Boolean {
    return enabled && super.onRequestSendAccessibilityEvent(host, child, event)
  }
  
  override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
    return enabled && super.dispatchPopulateAccessibilityEvent(host, event)
  }
  
  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    if (enabled) super.onInitializeAccessibilityEvent(host, event)
  }
  
  override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    if (enabled) super.sendAccessibilityEventUnchecked(host, event)
  }
}
