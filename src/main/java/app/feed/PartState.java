package app.feed;

/**
 * The state a publish page part takes in or hands on (a cover result, a logic action, or empty).
 */
public interface PartState {
}
