package app.feed;

/**
 * The host adapter the network service config carries (ServiceConfigBuilder.hostConfig, copied
 * into NetworkServiceConfig), beside the dispatch adapter (DispatchConfig).
 */
public interface HostConfig {
}
