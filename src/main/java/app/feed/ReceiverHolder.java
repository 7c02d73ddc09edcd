package app.feed;

/**
 * One registered receiver as AppStateHolder.listenerMap keeps it by id. No caller reads anything
 * from it yet.
 */
public final class ReceiverHolder {
}
