package app.feed;

/** The network side the account module gets from its host through AccountServiceSettings.getNetwork(). */
public interface AccountNetwork {
}
