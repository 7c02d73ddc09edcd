/*
 * Immutable value holding everything the appeal popup renders: title, message, optional hyperlink,
 * two button states, an accessory style and a callback. The constructor resolves every field once,
 * with a bitmask swapping chosen arguments for defaults. Equality, hashing and toString all read
 * one ordered component array, so they stay consistent with each other.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Visual/interaction state of the appeal popup
 */
public final class AppealDialogViewState {
    public final String title;
    public final CharSequence message;
    public final DialogHyperLinkState hyperLink;
    public final AppealDialogButtonState primaryAction;
    public final AppealDialogButtonState secondaryAction;
    public final AppealAccessoryButtonState style;
    public final Function0<Unit> callback;

    /**
     * Passes mask 127 (0x7F, all seven bits set), so title and message become the empty string and
     * the other five fields become null.
     */
    public AppealDialogViewState() {
        this(null, null, null, null, null, null, null, 127);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public AppealDialogViewState(String title, CharSequence message, DialogHyperLinkState hyperLink, AppealDialogButtonState primaryAction, AppealDialogButtonState secondaryAction, AppealAccessoryButtonState style, Function0 callback, int defaultsMask) {
        // Bits follow parameter order: 1 title, 2 message, 4 hyperLink, 8 primaryAction, 0x10
        // secondaryAction, 0x20 style, 0x40 callback. For example, mask 0x18 (8|16) nulls only the
        // two buttons and keeps the other five arguments.
        String resolvedTitle = (defaultsMask & 1) != 0 ? "" : title;
        CharSequence resolvedMessage = (defaultsMask & 2) != 0 ? "" : message;
        DialogHyperLinkState resolvedHyperLink = (defaultsMask & 4) != 0 ? null : hyperLink;
        AppealDialogButtonState resolvedPrimary = (defaultsMask & 8) != 0 ? null : primaryAction;
        AppealDialogButtonState resolvedSecondary = (defaultsMask & 0x10) != 0 ? null : secondaryAction;
        AppealAccessoryButtonState resolvedStyle = (defaultsMask & 0x20) != 0 ? null : style;
        // Written as == 0 with the branches swapped, so it is the same rule as the lines above:
        // bit 0x40 set gives null.
        Function0 resolvedCallback = (defaultsMask & 0x40) == 0 ? callback : null;
        this.title = resolvedTitle;
        this.message = resolvedMessage;
        this.hyperLink = resolvedHyperLink;
        this.primaryAction = resolvedPrimary;
        this.secondaryAction = resolvedSecondary;
        this.style = resolvedStyle;
        this.callback = resolvedCallback;
    }

    /**
     * Shared order for equals, hashCode and toString; a new field must be added here to count in
     * any of them.
     */
    private Object[] components() {
        return new Object[]{title, message, hyperLink, primaryAction, secondaryAction, style, callback};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppealDialogViewState)) {
            return false;
        }
        return FormatUtils.contentEquals(((AppealDialogViewState) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("AppealDialogViewState:%s,%s,%s,%s,%s,%s,%s", components());
    }
}
