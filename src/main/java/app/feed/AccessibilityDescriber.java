/*
 * Callback that copies the tab layout's content description onto the accessibility node it is
 * given and returns Unit.
 */
package app.feed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityDescriber extends LambdaBase implements Function1 {
    public MusicTabLayout tabLayout;

    public AccessibilityDescriber(MusicTabLayout musicTabLayout) {
        super(1);
        this.tabLayout = musicTabLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) obj;
        String str = tabLayout.contentDescription;
        // A null description leaves the node's existing description in place.
        if (str != null) {
            accessibilityNodeInfoCompat.setContentDescription(str);
        }
        return Unit.INSTANCE;
    }
}
