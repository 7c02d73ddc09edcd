/*
 * Value object for one toolbar entry: icon and name resources, slot position, callbacks for click,
 * long press, pre-click and dismiss, and display state. equals, hashCode and toString all go
 * through propertyValues, so they compare, hash and print the same sixteen fields in the same
 * order. Many fields stay mutable after construction, and changing one alters equals and hashCode;
 * a model already stored in a hash-based collection should not be changed.
 */
package app.feed;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolBarItemModel {
    /**
     * The callbacks accept supertypes of View and ToolBarItemModel and are stored under the
     * narrower exact types through unchecked casts, which generic erasure leaves unchecked at run
     * time.
     */
    public ToolBarItemModel(int iconRes, int nameRes, String name, int position, boolean dismissOnClick,
                            Function2<? super View, ? super ToolBarItemModel, Unit> onClick,
                            Function2<? super View, ? super ToolBarItemModel, Unit> onLongClick,
                            Function2<? super View, ? super ToolBarItemModel, Unit> onAltLongClick,
                            Function1<? super View, Unit> onPreClick,
                            Function1<? super View, Unit> onDismiss, boolean selected, float alpha, float scale,
                            float rotation, int flags, boolean visible) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.name = name;
        this.position = position;
        this.dismissOnClick = dismissOnClick;
        this.onClick = (Function2<View, ToolBarItemModel, Unit>) onClick;
        this.onLongClick = (Function2<View, ToolBarItemModel, Unit>) onLongClick;
        this.onAltLongClick = (Function2<View, ToolBarItemModel, Unit>) onAltLongClick;
        this.onPreClick = (Function1<View, Unit>) onPreClick;
        this.onDismiss = (Function1<View, Unit>) onDismiss;
        this.selected = selected;
        this.alpha = alpha;
        this.scale = scale;
        this.rotation = rotation;
        this.flags = flags;
        this.visible = visible;
    }

    /**
     * Fixes the field order: toString's sixteen %s slots and the hash both depend on this order
     * and count, so a new field must be added here and to the format string.
     */
    private final Object[] propertyValues() {
        return new Object[]{this.iconRes, this.nameRes, this.name,
            this.position, this.dismissOnClick, this.onClick, this.onLongClick,
            this.onAltLongClick, this.onPreClick, this.onDismiss,
            this.selected, this.alpha, this.scale, this.rotation, this.flags,
            this.visible};
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToolBarItemModel)) {
            return false;
        } else {
            return FormatUtils.arraysEqual(((ToolBarItemModel) other).propertyValues(),
                this.propertyValues());
        }
    }

    public int hashCode() {
        // Passing the array as the varargs array makes Objects.hash combine each element in order
        // rather than hash the array's identity.
        return Objects.hash(this.propertyValues());
    }

    public String toString() {
        // The array fills the sixteen %s slots in propertyValues order.
        return FormatUtils.format2("ToolBarItemModel:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.propertyValues());
    }

    // Bits set in defaultMask replace the matching optional arguments with their defaults.
    public ToolBarItemModel(int iconRes, int nameRes, int position, boolean dismissOnClick,
                            Function2 onClick, Function2 onLongClick, Function2 onAltLongClick, Function1 onPreClick,
                            Function1 onDismiss, boolean selected, boolean visible, int defaultMask) {
        // Mask bits 32, 64, 128, 256 and 512 null out onClick, onLongClick, onAltLongClick,
        // onPreClick and onDismiss, bit 1024 clears selected, and 32768 forces visible to true. No
        // bit touches iconRes, nameRes, position or dismissOnClick, while name is always null and
        // alpha, scale, rotation and flags are always 0. For example, mask 96 (32|64) drops both
        // click callbacks but keeps onAltLongClick.
        this(iconRes, nameRes, (String) null, position, dismissOnClick,
            (defaultMask & 32) != 0 ? null : onClick, (defaultMask & 64) != 0 ? null : onLongClick,
            (defaultMask & 128) != 0 ? null : onAltLongClick, (defaultMask & 256) != 0 ? null : onPreClick,
            (defaultMask & 512) != 0 ? null : onDismiss, (defaultMask & 1024) != 0 ? false : selected,
            0.0F, 0.0F, 0.0F, 0, (defaultMask & 32768) != 0 ? true : visible);
    }

    /**
     * Fixed at construction along with the five callbacks; every other field can be reassigned
     * later.
     */
    public final int iconRes;
    public int nameRes;
    public String name;
    public int position;
    /**
     * ToolBarLongClickListener branches on this: true runs onPreClick and then onLongClick and
     * consumes the press, while false runs only onAltLongClick.
     */
    public boolean dismissOnClick;
    /**
     * May be null, and the mask constructor sets it to null when bit 32 is set.
     */
    public final Function2<View, ToolBarItemModel, Unit> onClick;
    public final Function2<View, ToolBarItemModel, Unit> onLongClick;
    public final Function2<View, ToolBarItemModel, Unit> onAltLongClick;
    public final Function1<View, Unit> onPreClick;
    public final Function1<View, Unit> onDismiss;
    public boolean selected;
    public float alpha;
    public float scale;
    public float rotation;
    public int flags;
    public boolean visible;

}
