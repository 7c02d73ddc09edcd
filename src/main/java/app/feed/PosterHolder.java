/*
 * One shared DelayedPoster, so every caller's posts queue behind one growing delay.
 */
package app.feed;

public final class PosterHolder {
   public static final DelayedPoster poster = new DelayedPoster();
}
