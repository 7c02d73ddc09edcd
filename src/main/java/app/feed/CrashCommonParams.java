package app.feed;

import java.util.Map;

/**
 * The common parameters the host registers with the crash reporter (CommonParamsHolder): the app
 * id, the device id and the query parameters its upload URLs carry. The static request helper of
 * the same purpose is CommonParams.
 */
public interface CrashCommonParams {
    /** The app id, or null when unknown. */
    String getAid();

    /** The device id, or fallback when there is none yet. */
    String getDeviceId(String fallback);

    /** The common query parameters of an upload URL. */
    Map<String, String> getQueryParams();

    /** Further query parameters the host adds to an upload URL. */
    Map<String, String> getExtraQueryParams();
}
