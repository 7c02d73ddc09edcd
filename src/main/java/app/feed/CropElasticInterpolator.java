/*
 * Interpolator computing 1 - 2^(-10·input) · cos(π·input/2) when `period` is 4, since
 * sin(π(input-1)/2) equals -cos(π·input/2). Input 0 maps to 0 and input 1 maps to exactly 1, and
 * the curve rises steadily between them.
 */
package app.feed;

import android.view.animation.Interpolator;

public final class CropElasticInterpolator implements Interpolator {
 public float period = 4.0F;

 @Override
 public final float getInterpolation(float input){
   return (float)(Math.pow(2.0D, (double)(-10.0F * input)) * Math.sin(Math.PI * 2 * (double)(input - period/4.0F) / (double)period) + (double)1.0F);
 }
}
