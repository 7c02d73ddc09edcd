package app.feed;

import java.util.Map;

// What the settings/experiment client asks of its host: versions, reporting, mocks, the user and switches.
public abstract class ExperimentClientConfigSource {

    public abstract void setAbVersion(String version);

    public abstract void reportEvent(String event, Map<String, String> params);

    public abstract boolean isMockEnabled();

    public abstract ConfigMock getConfigMock();

    public abstract String getUserId();

    public abstract boolean isLibraConfigEnabled();

    public abstract boolean isExperimentOn();
}
