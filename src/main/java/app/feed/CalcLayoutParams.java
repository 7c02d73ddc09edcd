/*
 * Per-child layout parameters for CalcLayout, built from XML attributes, from a width alone, or by
 * copying other params. The XML constructor reads the view id, the standard width and height, and
 * eight custom strings that AnchorFactory turns into anchors for edges, centers and sizes. It
 * rejects a child that has nothing to place it on either axis. The float fields hold per-axis
 * positions and sizes; the resolve methods treat NaN in them as unknown and derive a missing edge
 * or size from two known ones. measuredWidth and measuredHeight cache child measurements, and
 * ChildSizeUnit reads -1 in them as not yet measured.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class CalcLayoutParams extends ViewGroup.LayoutParams {
    public float right;
    public ConstraintAnchor centerYAnchor;
    public ConstraintAnchor leftAnchor;
    public ConstraintAnchor topAnchor;
    public ConstraintAnchor widthAnchor;
    public ConstraintAnchor centerXAnchor;
    public float top;
    public static int[] SIZE_ATTRS;
    /**
     * Stays empty unless shouldKeepPositionDescription allows the XML constructor to copy the
     * parser's position text.
     */
    public String positionDescription;
    public ConstraintAnchor heightAnchor;
    public ConstraintAnchor bottomAnchor;
    public float centerY;
    public float centerX;
    /**
     * Set only by the XML constructor, and only when CalcLayout.viewIdCache is non-null and an
     * android:id is present; otherwise it keeps the int default of 0.
     */
    public int id;
    /**
     * ChildSizeUnit treats -1 here as no cached width and measures the child again.
     */
    public int measuredWidth;
    public int measuredHeight;
    public float widthValue;
    public float heightValue;
    public float left;
    public float bottom;
    public ConstraintAnchor rightAnchor;

    static {
        // android.R.attr.layout_width, android.R.attr.layout_height
        CalcLayoutParams.SIZE_ATTRS = new int[]{16842996, 16842997};
    }

    public CalcLayoutParams(Context context, AttributeSet attrs) {
        // Both sizes are placeholders; the XML below overwrites width and height.
        super(0, 0);
        this.positionDescription = "";
        // Ids are resolved only while the layout keeps an id cache; without it the android:id
        // attribute is not read here at all.
        if (CalcLayout.viewIdCache != null) {
            String idValue = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
            if (idValue != null) {
                String idName;
                // Accepted forms map to a name: "@+id/title" drops 5 characters to give "title",
                // "@id/title" drops 4, and "@android:id/list" drops 12 and becomes "android:list";
                // any other form throws.
                if (StringReplaceKt.startsWithCase(idValue, "@+id/", false)) {
                    idName = idValue.substring(5);
                } else if (StringReplaceKt.startsWithCase(idValue, "@id/", false)) {
                    idName = idValue.substring(4);
                } else {
                    if (!StringReplaceKt.startsWithCase(idValue, "@android:id/", false)) {
                        throw new IllegalArgumentException("");
                    }
                    idName = "android:" + idValue.substring(12);
                }

                this.id = CalcMeasureUtil.idFromName(idName);
            }
        }

        if (CalcMeasureUtil.shouldKeepPositionDescription(context)) {
            this.positionDescription = attrs.getPositionDescription();
        }

        // -5 marks a size that the XML does not give
        TypedArray sizeArray = context.obtainStyledAttributes(attrs, CalcLayoutParams.SIZE_ATTRS);
        width = sizeArray.getLayoutDimension(0, -5);
        height = sizeArray.getLayoutDimension(1, -5);
        sizeArray.recycle();
        // The getString indices below are positions in this array, so reordering it silently
        // changes which attribute feeds which anchor.
        TypedArray anchorArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ayv, R.attr.ayw, R.attr.ayx, R.attr.b0i, R.attr.b0l, R.attr.b0o, R.attr.b0t, R.attr.b0u});
        this.leftAnchor = AnchorFactory.parse(context, anchorArray.getString(4), "layout_left");
        this.topAnchor = AnchorFactory.parse(context, anchorArray.getString(6), "layout_top");
        this.rightAnchor = AnchorFactory.parse(context, anchorArray.getString(5), "layout_right");
        this.bottomAnchor = AnchorFactory.parse(context, anchorArray.getString(0), "layout_bottom");
        this.centerXAnchor = AnchorFactory.parse(context, anchorArray.getString(1), "layout_centerX");
        this.centerYAnchor = AnchorFactory.parse(context, anchorArray.getString(2), "layout_centerY");
        // The custom width string overrides the standard one: wrap_content gives -2 and
        // fill_parent or match_parent give -1, the ViewGroup.LayoutParams constants. Any other
        // string, or null, goes to AnchorFactory, and width keeps the value read above.
        String widthSpec = anchorArray.getString(7);
        if ("wrap_content".equals(widthSpec)) {
            width = -2;
        } else if ("fill_parent".equals(widthSpec) || "match_parent".equals(widthSpec)) {
            width = -1;
        } else {
            this.widthAnchor = AnchorFactory.parse(context, widthSpec, "layout_width");
        }

        // Height follows the same rules as width, using its own custom string.
        String heightSpec = anchorArray.getString(3);
        if ("wrap_content".equals(heightSpec)) {
            height = -2;
        } else if ("fill_parent".equals(heightSpec) || "match_parent".equals(heightSpec)) {
            height = -1;
        } else {
            this.heightAnchor = AnchorFactory.parse(context, heightSpec, "layout_height");
        }

        anchorArray.recycle();
        // A child needs at least one horizontal input. It is rejected when all four horizontal
        // anchors are null and width is still -5, meaning no size was given at all; a wrap or
        // match value or any single anchor is enough.
        if (this.leftAnchor == null && this.rightAnchor == null && this.centerXAnchor == null && this.widthAnchor == null && width == -5) {
            throw new IllegalArgumentException("");
        }

        // Same check for the vertical axis, using the vertical anchors and height.
        if (this.topAnchor == null && this.bottomAnchor == null && this.centerYAnchor == null && this.heightAnchor == null && height == -5) {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Programmatic form: the given width with wrap_content height, no anchors and no id.
     */
    public CalcLayoutParams(int width) {
        super(width, -2);
        this.positionDescription = "";
    }

    /**
     * Only the width and height carried by source are copied; anchors stay null and the float
     * fields keep their defaults.
     */
    public CalcLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.positionDescription = "";
    }

    // A float equals itself only when it is not NaN, i.e. when the value is known.
    public final float resolveBottom() {
        // A known bottom wins. Otherwise the method tries top plus height, then centerY plus half
        // the height, then top mirrored around centerY. Example: top 10 and centerY 30 with no
        // height gives 30*2-10 = 50.
        float value = this.bottom;
        if (value == value) {
            return value;
        }
        // When the height is known, top is tried before centerY, so top decides the result if both
        // are set.
        value = this.heightValue;
        if (value == value) {
            float other = this.top;
            if (other == other) {
                return other + value;
            }

            other = this.centerY;
            if (other == other) {
                return other + value / 2f;
            }
        }

        value = this.centerY;
        if (value == value) {
            float other = this.top;
            if (other == other) {
                return value * 2f - other;
            }
        }

        // NaN means no pair of known values fixes this edge.
        return Float.NaN;
    }

    public final float resolveHeight() {
        // A known height wins. Otherwise the method tries bottom minus top, then twice the
        // top-to-center distance, then twice the center-to-bottom distance. Example: top 10 and
        // centerY 30 gives (30-10)*2 = 40.
        float value = this.heightValue;
        if (value == value) {
            return value;
        }
        value = this.top;
        if (value == value) {
            float other = this.bottom;
            if (other == other) {
                return other - value;
            }

            other = this.centerY;
            if (other == other) {
                return (other - value) * 2f;
            }
        }

        value = this.bottom;
        if (value == value) {
            float other = this.centerY;
            if (other == other) {
                return (value - other) * 2f;
            }
        }

        return Float.NaN;
    }

    public final float resolveLeft() {
        // A known left wins. Otherwise the method tries right minus width, then centerX minus half
        // the width, then right mirrored around centerX. Example: width 40 and centerX 100 gives
        // 100-20 = 80.
        float value = this.left;
        if (value == value) {
            return value;
        }
        value = this.widthValue;
        if (value == value) {
            float other = this.right;
            if (other == other) {
                return other - value;
            }

            other = this.centerX;
            if (other == other) {
                return other - value / 2f;
            }
        }

        value = this.centerX;
        if (value == value) {
            float other = this.right;
            if (other == other) {
                return value * 2f - other;
            }
        }

        return Float.NaN;
    }

    public final float resolveRight() {
        // Mirror of resolveLeft: left plus width, then centerX plus half the width, then 2*centerX
        // - left. Example: left 80 and centerX 100 gives 120.
        float value = this.right;
        if (value == value) {
            return value;
        }
        value = this.widthValue;
        if (value == value) {
            float other = this.left;
            if (other == other) {
                return other + value;
            }

            other = this.centerX;
            if (other == other) {
                return other + value / 2f;
            }
        }

        value = this.centerX;
        if (value == value) {
            float other = this.left;
            if (other == other) {
                return value * 2f - other;
            }
        }

        return Float.NaN;
    }

    public final float resolveTop() {
        // Mirror of resolveBottom: bottom minus height, then centerY minus half the height, then
        // 2*centerY - bottom. Example: height 40 and bottom 50 gives 10.
        float value = this.top;
        if (value == value) {
            return value;
        }
        value = this.heightValue;
        if (value == value) {
            float other = this.bottom;
            if (other == other) {
                return other - value;
            }

            other = this.centerY;
            if (other == other) {
                return other - value / 2f;
            }
        }

        value = this.centerY;
        if (value == value) {
            float other = this.bottom;
            if (other == other) {
                return value * 2f - other;
            }
        }

        return Float.NaN;
    }

    public final float resolveWidth() {
        // A known width wins. Otherwise the method tries right minus left, then twice the
        // left-to-center distance, then twice the center-to-right distance. Example: right 120 and
        // centerX 100 gives (120-100)*2 = 40.
        float value = this.widthValue;
        if (value == value) {
            return value;
        }
        value = this.left;
        if (value == value) {
            float other = this.right;
            if (other == other) {
                return other - value;
            }

            other = this.centerX;
            if (other == other) {
                return (other - value) * 2f;
            }
        }

        value = this.right;
        if (value == value) {
            float other = this.centerX;
            if (other == other) {
                return (value - other) * 2f;
            }
        }

        return Float.NaN;
    }

    // True when at least two horizontal and two vertical values are known.
    public final boolean isFullyConstrained() {
        // Known values are counted per axis, and the vertical side is counted only after the
        // horizontal side reaches two. Example: left and width known but only top gives 2, then 1,
        // so the result is false.
        int constrained = 0;
        int count = this.left == this.left ? 1 : 0;
        if (this.right == this.right) {
            ++count;
        }

        if (this.widthValue == this.widthValue) {
            ++count;
        }

        if (this.centerX == this.centerX) {
            ++count;
        }

        if (count >= 2) {
            count = this.top == this.top ? 1 : 0;
            if (this.bottom == this.bottom) {
                ++count;
            }

            if (this.heightValue == this.heightValue) {
                ++count;
            }

            if (this.centerY == this.centerY) {
                ++count;
            }

            if (count >= 2) {
                ++constrained;
            }
        }

        return constrained != 0;
    }
}
