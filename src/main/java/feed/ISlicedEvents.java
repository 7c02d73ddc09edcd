package feed;

/**
 * Marks an activity that takes part in sliced event delivery; it declares no methods.
 */
public interface ISlicedEvents {
}
