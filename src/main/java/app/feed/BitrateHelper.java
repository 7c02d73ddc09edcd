package app.feed;

/**
 * Plain stand-in for the video engine's bitrate helper (its data loader, strategy engine and
 * settings): the engine core is not part of this project, so the shared instance held by
 * PlayerHolder3 carries no loader or strategy engine of its own. It keeps only the strategy event
 * store, where StrategyEventHandler records strategy events and the play log reads them.
 */
public final class BitrateHelper {
    public final StrategyEventStore strategyEventStore = new StrategyEventStore();
}
