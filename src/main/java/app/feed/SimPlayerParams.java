package app.feed;

/**
 * The options a SimPlayerController is made with: it hands them to SimPlayerBase as its
 * PlayerOptions.
 */
public class SimPlayerParams extends PlayerOptions {
}
