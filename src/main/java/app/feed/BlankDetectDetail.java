package app.feed;

/**
 * What a blank-page check found on the drawn page; an empty one stands for "nothing drawn".
 */
public class BlankDetectDetail {
    /** Share of the page area, 0 to 1, covered by views that drew content. */
    public float effectiveRatio;
}
