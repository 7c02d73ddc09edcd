package app.feed;

/**
 * Request adapter fixed to ForcedResetParams and their subscribers; it adds no behavior of its
 * own.
 */
public abstract class BaseStatusAdapter extends RequestAdapterBase<Subscriber<ForcedResetParams>, ForcedResetParams> {
}
