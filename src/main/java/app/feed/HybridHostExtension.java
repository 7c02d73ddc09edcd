package app.feed;

/**
 * The host's extension of a hybrid container: the client hands it out as the container's hybrid
 * config.
 */
public abstract class HybridHostExtension extends BaseExtension<HybridHostExtension> {
}
