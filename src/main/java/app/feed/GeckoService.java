package app.feed;

/**
 * The resource-update (Gecko) service as the monitors see it: the SDK version, and the business
 * id and service name the reports are filed under.
 */
public interface GeckoService {
    String getVersion();

    String getBusinessId();

    String getServiceName();
}
