package app.feed;

/**
 * What a blank-page check found on the drawn page; an empty one stands for "nothing drawn".
 */
public class BlankDetectDetail {
}
