package app.feed;

/**
 * The host's extension of a hybrid container: the client hands it out as the container's hybrid
 * config, and the service config carries it.
 */
public abstract class HostConfig extends BaseExtension<HostConfig> {
}
