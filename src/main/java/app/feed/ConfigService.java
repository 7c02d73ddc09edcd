package app.feed;

/** Supplies the ConfigData of the hybrid pages of one bid. */
public interface ConfigService {
    ConfigData getConfig();
}
