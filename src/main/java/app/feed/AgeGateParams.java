/*
 * Serializable parameter bag whose defaults are an empty ordered map, Locale.ROOT, blocking code
 * 0, the REGISTRATION page type and enabled.
 */
package app.feed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AgeGateParams implements Serializable {
    public Map<String, String> params = new LinkedHashMap<>();
    public Locale locale = Locale.ROOT;
    /**
     * Holds an AgeGateBlockingMode code rather than the enum itself.
     */
    public int blockingMode = AgeGateBlockingMode.NONE.code;
    public AgeGateType pageType = AgeGateType.REGISTRATION;
    public boolean enabled = true;
}
