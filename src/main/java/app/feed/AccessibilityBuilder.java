package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a view tells accessibility services: its description and role, a pane title with its hint,
 * a setter for further node state, and actions for focusing its header and dismissing it. Unset
 * parts leave the view's own values.
 */
public final class AccessibilityBuilder {
    public CharSequence contentDescription;
    public AccessibilityRole role = AccessibilityRole.NONE;
    public Function1<? super NodeInfoWrapper, Unit> stateSetter;
    public String title;
    public String description;
    public Function0<Unit> headerAction;
    public Function0<Unit> closeAction;

    public final AccessibilityDelegateCompat build() {
        return new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (contentDescription != null) {
                    info.setContentDescription(contentDescription);
                }
                if (role.className != null) {
                    info.setClassName(role.className);
                }
                if (title != null) {
                    info.setPaneTitle(title);
                }
                if (description != null && !description.isEmpty()) {
                    info.setHintText(description);
                }
                if (closeAction != null) {
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS);
                }
                if (stateSetter != null) {
                    stateSetter.invoke(new NodeInfoWrapper(info));
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && closeAction != null) {
                    closeAction.invoke();
                    return true;
                }
                if (action == AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS && headerAction != null) {
                    headerAction.invoke();
                }
                return super.performAccessibilityAction(host, action, args);
            }
        };
    }
}
