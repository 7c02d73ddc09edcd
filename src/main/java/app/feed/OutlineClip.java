/*
 * Clips through the view outline: setRadii installs a RoundRectOutline and turns on clipToOutline,
 * so clip() stays a no-op.
 */
package app.feed;

public final class OutlineClip extends ClipShape {

    public OutlineClip(RoundCornerFrameLayout owner) {
        super(owner);
    }

    @Override
    public final void setRadii(float[] radii) {
        super.setRadii(radii);
        owner.setOutlineProvider(new RoundRectOutline(radii));
        owner.setClipToOutline(true);
    }
}
