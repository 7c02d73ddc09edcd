package app.feed;

/**
 * Request adapter fixed to ForcedResetParams and ForcedResetSubscriber; it adds no behavior of its
 * own.
 */
public abstract class BaseStatusAdapter extends RequestAdapterBase<ForcedResetSubscriber, ForcedResetParams> {
}
