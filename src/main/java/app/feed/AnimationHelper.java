/*
 * Reads private fields of Animation and Fragment by reflection and uses them to run view
 * animations on a hardware layer. applyLayerType is the entry point: when RenderOptimizationFlag
 * is on, it decides whether the view needs a layer. It then either attaches an
 * AnimatorLayerListener to an Animator, or switches the view to a hardware layer and hands the
 * Animation's existing listener to a wrapper. The reflected mListener Field is cached in the
 * shared static RiggerTransaction.listenerField, so the lookup is normally done once per process.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class AnimationHelper {
    public static final Animation.AnimationListener getAnimationListener(Animation animation) {
        try {
            // The Field is looked up only while the shared cache is empty; later calls reuse it.
            if (RiggerTransaction.listenerField == null) {
                Field field = Animation.class.getDeclaredField("mListener");
                RiggerTransaction.listenerField = field;
                if (field != null) {
                    field.setAccessible(true);
                }
            }
            Object obj = RiggerTransaction.listenerField.get(animation);
            // A missing listener, or a value of another type, yields null rather than a
            // ClassCastException.
            if (!(obj instanceof Animation.AnimationListener)) {
                obj = null;
            }
            return (Animation.AnimationListener) obj;
        } catch (NoSuchFieldException e) {
            LoggerHolder.logger.error("RiggerTransactionExt", "No field with the name mListener is found in Animation class", e);
            return null;
        } catch (IllegalAccessException e) {
            LoggerHolder.logger.error("RiggerTransactionExt", "Cannot access Animation's mListener field", e);
            return null;
        } catch (Exception e) {
            LoggerHolder.logger.error("RiggerTransactionExt", "Unknown error", e);
            return null;
        }
    }

    public static final ViewGroup getFragmentContainer(Fragment fragment) {
        try {
            if (fragment == null) {
                return null;
            }
            // Unlike getAnimationListener, this looks up the field on every call and rethrows any
            // failure unchecked instead of returning null.
            Field field = Fragment.class.getDeclaredField("mContainer");
            field.setAccessible(true);
            Object obj = field.get(fragment);
            if (!(obj instanceof ViewGroup)) {
                obj = null;
            }
            return (ViewGroup) obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Uses a hardware layer while an alpha animation runs on a view with overlapping rendering.
    public static final void applyLayerType(View view, AnimationHolder holder) {
        // Does nothing unless both arguments are present and the render flag is on.
        if (view == null || holder == null || !((Boolean) RenderOptimizationFlag.enabled.getValue())) {
            return;
        }
        // Only a view with no layer yet (type 0, LAYER_TYPE_NONE) that reports overlapping
        // rendering qualifies; a view already on a layer is left alone.
        boolean hasOverlappingRendering = view.getLayerType() == 0 && view.hasOverlappingRendering();
        // With the animation flag off, or when there is no Animator, the overlap test alone
        // decides; otherwise the Animator must also animate alpha. Example: flag on and an
        // Animator animating only translationX gives false.
        boolean hasAlpha = (!((Boolean) AnimationOptimizationFlag.enabled.getValue()).booleanValue() || holder.animator == null) ? hasOverlappingRendering : hasOverlappingRendering && hasAlphaAnimation(holder.animator);
        if (hasAlpha) {
            Animator animator = holder.animator;
            // An Animator takes precedence over a view Animation; in that case the layer handling
            // is left to AnimatorLayerListener and the layer type is not set here.
            if (animator != null) {
                animator.addListener(new AnimatorLayerListener(view));
                return;
            }
            Animation animation = holder.animation;
            if (animation != null) {
                Animation.AnimationListener listener = getAnimationListener(animation);
                // The layer is set before the animation runs; the old listener is passed into
                // ViewLayerAnimationListener, which takes its place on the animation.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                if (listener != null) {
                    holder.animation.setAnimationListener(new ViewLayerAnimationListener(view, listener));
                }
            }
        }
    }

    /**
     * Searches an Animator tree recursively for an alpha property. A ValueAnimator matches if any
     * holder is named alpha, and an AnimatorSet matches if any child does at any depth; other
     * types and null give false.
     */
    public static boolean hasAlphaAnimation(Animator animator) {
        if (animator == null) {
            return false;
        }
        if (animator instanceof ValueAnimator) {
            for (PropertyValuesHolder propertyValuesHolder : ((ValueAnimator) animator).getValues()) {
                if ("alpha".equals(propertyValuesHolder.getPropertyName())) {
                    return true;
                }
            }
        } else if (animator instanceof AnimatorSet) {
            ArrayList<Animator> childAnimations = ((AnimatorSet) animator).getChildAnimations();
            int size = childAnimations.size();
            for (int i = 0; i < size; i++) {
                if (hasAlphaAnimation(childAnimations.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
