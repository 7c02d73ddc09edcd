/*
 * Builds and starts the tooltip's show or hide animation from a task posted to the container. It
 * pivots the container on one edge, picked by the popup's gravity. It then combines a 200 ms scale
 * between 0 and 1 with a 10 px nudge and a return to zero translation, with the axis and sign also
 * chosen by gravity. On show, scale and nudge run together and the return follows. On hide, the
 * nudge runs first, then scale and return run together. The animator set stored on the popup is
 * filled, given a listener holding this task, and started.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ShowAnimationTask implements Runnable {
    /**
     * When created by startAnimation this is the same object as popup.container, so sizes and
     * arrow offset come from one view.
     */
    public final TooltipPopup popup;
    public final PopupContainer container;
    /**
     * True plays the appearing animation; false plays the hiding one.
     */
    public final boolean show;

    public ShowAnimationTask(TooltipPopup tooltipPopup, PopupContainer popupContainer, boolean z) {
        this.popup = tooltipPopup;
        this.container = popupContainer;
        this.show = z;
    }

    @Override
    public final void run() {
        ObjectAnimator scaleX;
        ObjectAnimator scaleY;
        // dismissNow clears this set; if that happened after the task was posted, nothing is
        // started.
        if (this.popup.animatorSet == null) {
            return;
        }
        int gravity = this.popup.gravity;
        int x = 0;
        int y = 0;
        // Gravity 3, 5, 48 and 80 are LEFT, RIGHT, TOP and BOTTOM. The pivot goes to the container
        // edge opposite that side, shifted along the edge by the arrow offset. Any other gravity
        // leaves the pivot at 0, 0.
        if (gravity == 3) {
            x = (int) (this.container.getX() + ((float) this.container.getMeasuredWidth()));
            y = (int) (this.container.getY() + this.popup.container.getArrowOffset());
        } else if (gravity == 5) {
            x = (int) this.container.getX();
            y = (int) (this.container.getY() + this.popup.container.getArrowOffset());
        } else if (gravity == 48) {
            x = (int) (this.container.getX() + this.popup.container.getArrowOffset());
            y = (int) (this.container.getY() + ((float) this.container.getMeasuredHeight()));
        } else if (gravity == 80) {
            x = (int) (this.container.getX() + this.popup.container.getArrowOffset());
            y = (int) this.container.getY();
        }
        // The pivot is set before any scale animator starts, so growing and shrinking centre on
        // the chosen edge.
        this.container.setPivotY(y);
        this.container.setPivotX(x);
        PopupContainer popupContainer = this.container;
        boolean z = this.show;
        float[] fArr = new float[2];
        // Show grows from 0 to 1 and hide shrinks from 1 to 0, each over 200 ms.
        fArr[0] = z ? 0.0f : 1.0f;
        fArr[1] = z ? 1.0f : 0.0f;
        scaleX = ObjectAnimator.ofFloat(popupContainer, "scaleX", fArr);
        scaleX.setDuration(200L);
        PopupContainer popupContainer2 = this.container;
        boolean z2 = this.show;
        float[] fArr2 = new float[2];
        fArr2[0] = z2 ? 0.0f : 1.0f;
        fArr2[1] = z2 ? 1.0f : 0.0f;
        scaleY = ObjectAnimator.ofFloat(popupContainer2, "scaleY", fArr2);
        scaleY.setDuration(200L);
        // Return animators. Each is given only an end value of 0, so it starts from whatever
        // translation the container has when it runs. They take 500 ms on show and 200 ms on hide.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.container, "translationY", 0.0f).setDuration(this.show ? 500 : 200);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(this.container, "translationY", 0.0f).setDuration(this.show ? 500 : 200);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(this.container, "translationX", 0.0f).setDuration(this.show ? 500 : 200);
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(this.container, "translationX", 0.0f).setDuration(this.show ? 500 : 200);
        // Nudge animators moving 10 px from rest: +Y for BOTTOM, -Y for TOP, -X for LEFT, +X for
        // RIGHT. They take 200 ms on show and 150 ms on hide.
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(this.container, "translationY", 0.0f, 10.0f).setDuration(this.show ? 200 : 150);
        ObjectAnimator duration6 = ObjectAnimator.ofFloat(this.container, "translationY", 0.0f, -10.0f).setDuration(this.show ? 200 : 150);
        ObjectAnimator duration7 = ObjectAnimator.ofFloat(this.container, "translationX", 0.0f, -10.0f).setDuration(this.show ? 200 : 150);
        ObjectAnimator duration8 = ObjectAnimator.ofFloat(this.container, "translationX", 0.0f, 10.0f).setDuration(this.show ? 200 : 150);
        // The popup constructor leaves the container GONE, so it must be made visible before
        // animating. For an unrecognised gravity no animator is added, and on show the container
        // simply appears.
        this.container.setVisibility(View.VISIBLE);
        if (this.show) {
            int gravity2 = this.popup.gravity;
            // LEFT show: scale and the BezierOut nudge play together, then the
            // AccelerateDecelerate return plays, 200 + 500 = 700 ms in all. RIGHT, TOP and BOTTOM
            // follow the same pattern with their own nudge and return.
            if (gravity2 == 3) {
                duration7.setInterpolator(new BezierOutInterpolator());
                duration4.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet = this.popup.animatorSet;
                if (animatorSet != null) {
                    // The builder anchors on scaleX; with() runs an animator alongside it, and
                    // before() starts the return once it ends.
                    AnimatorSet.Builder builder = animatorSet.play(scaleX);
                    if (builder != null) {
                        AnimatorSet.Builder builder2 = builder.with(scaleY);
                        if (builder2 != null) {
                            AnimatorSet.Builder builder3 = builder2.with(duration7);
                            if (builder3 != null) {
                                builder3.before(duration4);
                            }
                        }
                    }
                }
            } else if (gravity2 == 5) {
                duration8.setInterpolator(new BezierOutInterpolator());
                duration3.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet2 = this.popup.animatorSet;
                if (animatorSet2 != null) {
                    AnimatorSet.Builder builder4 = animatorSet2.play(scaleX);
                    if (builder4 != null) {
                        AnimatorSet.Builder builder5 = builder4.with(scaleY);
                        if (builder5 != null) {
                            AnimatorSet.Builder builder6 = builder5.with(duration8);
                            if (builder6 != null) {
                                builder6.before(duration3);
                            }
                        }
                    }
                }
            } else if (gravity2 == 48) {
                duration6.setInterpolator(new BezierOutInterpolator());
                duration.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet3 = this.popup.animatorSet;
                if (animatorSet3 != null) {
                    AnimatorSet.Builder builder7 = animatorSet3.play(scaleX);
                    if (builder7 != null) {
                        AnimatorSet.Builder builder8 = builder7.with(scaleY);
                        if (builder8 != null) {
                            AnimatorSet.Builder builder9 = builder8.with(duration6);
                            if (builder9 != null) {
                                builder9.before(duration);
                            }
                        }
                    }
                }
            } else if (gravity2 == 80) {
                duration5.setInterpolator(new BezierOutInterpolator());
                duration2.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet4 = this.popup.animatorSet;
                if (animatorSet4 != null) {
                    AnimatorSet.Builder builder10 = animatorSet4.play(scaleX);
                    if (builder10 != null) {
                        AnimatorSet.Builder builder11 = builder10.with(scaleY);
                        if (builder11 != null) {
                            AnimatorSet.Builder builder12 = builder11.with(duration5);
                            if (builder12 != null) {
                                builder12.before(duration2);
                            }
                        }
                    }
                }
            }
        } else {
            int gravity3 = this.popup.gravity;
            // LEFT hide: the AccelerateDecelerate nudge plays first, then scale and the BezierIn
            // return play together, 150 + 200 = 350 ms in all. The other gravities follow the same
            // pattern.
            if (gravity3 == 3) {
                duration4.setInterpolator(new BezierInInterpolator());
                duration7.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet5 = this.popup.animatorSet;
                if (animatorSet5 != null) {
                    AnimatorSet.Builder builder13 = animatorSet5.play(scaleX);
                    if (builder13 != null) {
                        AnimatorSet.Builder builder14 = builder13.with(scaleY);
                        if (builder14 != null) {
                            AnimatorSet.Builder builder15 = builder14.with(duration4);
                            if (builder15 != null) {
                                // after() makes scaleX and its partners wait until the nudge
                                // finishes.
                                builder15.after(duration7);
                            }
                        }
                    }
                }
            } else if (gravity3 == 5) {
                duration3.setInterpolator(new BezierInInterpolator());
                duration8.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet6 = this.popup.animatorSet;
                if (animatorSet6 != null) {
                    AnimatorSet.Builder builder16 = animatorSet6.play(scaleX);
                    if (builder16 != null) {
                        AnimatorSet.Builder builder17 = builder16.with(scaleY);
                        if (builder17 != null) {
                            AnimatorSet.Builder builder18 = builder17.with(duration3);
                            if (builder18 != null) {
                                builder18.after(duration8);
                            }
                        }
                    }
                }
            } else if (gravity3 == 48) {
                duration.setInterpolator(new BezierInInterpolator());
                duration6.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet7 = this.popup.animatorSet;
                if (animatorSet7 != null) {
                    AnimatorSet.Builder builder19 = animatorSet7.play(scaleX);
                    if (builder19 != null) {
                        AnimatorSet.Builder builder20 = builder19.with(scaleY);
                        if (builder20 != null) {
                            AnimatorSet.Builder builder21 = builder20.with(duration);
                            if (builder21 != null) {
                                builder21.after(duration6);
                            }
                        }
                    }
                }
            } else if (gravity3 == 80) {
                duration2.setInterpolator(new BezierInInterpolator());
                duration5.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet8 = this.popup.animatorSet;
                if (animatorSet8 != null) {
                    AnimatorSet.Builder builder22 = animatorSet8.play(scaleX);
                    if (builder22 != null) {
                        AnimatorSet.Builder builder23 = builder22.with(scaleY);
                        if (builder23 != null) {
                            AnimatorSet.Builder builder24 = builder23.with(duration2);
                            if (builder24 != null) {
                                builder24.after(duration5);
                            }
                        }
                    }
                }
            }
        }
        AnimatorSet animatorSet9 = this.popup.animatorSet;
        if (animatorSet9 != null) {
            // Each startAnimation call stores a fresh set, so this listener is attached to a new
            // set every time.
            animatorSet9.addListener(new TooltipAnimationListener(this));
        }
        AnimatorSet animatorSet10 = this.popup.animatorSet;
        if (animatorSet10 != null) {
            // Starts even when the set is empty, as it is for an unrecognised gravity.
            animatorSet10.start();
        }
    }
}
