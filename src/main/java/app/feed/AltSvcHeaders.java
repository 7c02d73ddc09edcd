package app.feed;

import java.util.List;

/**
 * Where a probe client puts the Alt-Svc header values it receives (AltSvcManager's probe): the
 * list given here, the probe result's altSvc.
 */
public final class AltSvcHeaders {
    public final List<String> values;

    public AltSvcHeaders(List<String> values) {
        this.values = values;
    }
}
