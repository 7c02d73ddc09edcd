package app.feed;

/**
 * The properties a component is prepared and created with. Its users only pass it on.
 */
public class ComponentParams {
}
