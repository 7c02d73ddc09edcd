/*
 * All four corners start at param.LLF. A "left", "right", "start" or "end" anchor flattens the two
 * corners on that side; "start" and "end" follow the layout direction. Any other anchor falls
 * through to the container's vertical gravity. Each branch writes the radii to the shared
 * RoundedBackground and then applies them.
 */
package app.feed;

import android.view.ViewGroup;

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

/**
 * Applies the popup's corner radius to the background. The corners on the
 * anchored side are flattened; without an anchor the container's vertical
 * gravity decides.
 */
public final class PopupCornerApplier implements ActionCallback {
    public final SparkPopupSchemaParam param;
    public final ViewGroup container;
    public final RoundedBackground state;
    public final boolean rounded;
    public String anchor;

    public PopupCornerApplier(SparkPopupSchemaParam param, ViewGroup container, RoundedBackground state, boolean rounded, String anchor) {
        this.param = param;
        this.container = container;
        this.state = state;
        this.rounded = rounded;
        this.anchor = anchor;
    }

    @Override
    public void onAction() {
        float corner = param.LLF;
        float radiusTopLeft = corner;
        float radiusTopRight = corner;
        float radiusBottomLeft = corner;
        float radiusBottomRight = corner;

        // anchor must not be null, because a switch on a null String throws NullPointerException.
        switch (anchor) {
            case "left":
                radiusTopLeft = 0f;
                radiusBottomLeft = 0f;
                // Each corner appears twice, in the order top-left, top-right, bottom-right,
                // bottom-left; with LLF 16 this gives {0,0,16,16,16,16,0,0}.
                state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                RoundedBackground.applyCornerRadii(state);
                return;
            case "right":
                radiusTopRight = 0f;
                radiusBottomRight = 0f;
                state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                RoundedBackground.applyCornerRadii(state);
                return;
            case "start":
                // In a right-to-left context the start side is the right edge, so the right
                // corners are flattened; otherwise the left ones are. "end" below mirrors this.
                if (RtlUtils.isContextRtl(state.getContext())) {
                    radiusTopRight = 0f;
                    radiusBottomRight = 0f;
                    state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                    RoundedBackground.applyCornerRadii(state);
                    return;
                }
                radiusTopLeft = 0f;
                radiusBottomLeft = 0f;
                state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                RoundedBackground.applyCornerRadii(state);
                return;
            case "end":
                if (RtlUtils.isContextRtl(state.getContext())) {
                    radiusTopLeft = 0f;
                    radiusBottomLeft = 0f;
                    state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                    RoundedBackground.applyCornerRadii(state);
                    return;
                }
                radiusTopRight = 0f;
                radiusBottomRight = 0f;
                state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
                RoundedBackground.applyCornerRadii(state);
                return;
            default:
                break;
        }

        // 0x70 masks the vertical part of an Android Gravity value; 80 is BOTTOM and 48 is TOP.
        int gravity = GravityUtils.getGravity(container);
        // The rounded flag flattens the bottom corners whatever the gravity; e.g. gravity 81
        // (BOTTOM|CENTER_HORIZONTAL) with LLF 16 gives {16,16,16,16,0,0,0,0}.
        if (rounded || (gravity & 0x70) == 80) {
            radiusBottomLeft = 0f;
            radiusBottomRight = 0f;
        } else {
            radiusBottomLeft = param.LLF;
            radiusBottomRight = param.LLF;
        }
        // This is checked separately from the bottom test, so rounded set with TOP gravity
        // flattens all four corners.
        if ((gravity & 0x70) == 48) {
            radiusTopLeft = 0f;
            radiusTopRight = 0f;
        } else {
            radiusTopLeft = param.LLF;
            radiusTopRight = param.LLF;
        }
        state.cornerRadii = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
        RoundedBackground.applyCornerRadii(state);
    }
}
