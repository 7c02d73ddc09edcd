/*
 * Upper-cases the name in Locale.US and looks it up in BridgeParamType. Unknown names give
 * UNSUPPORTED; a null name throws.
 */
package app.feed;

import java.util.Locale;

public final class SourceTypeParser {
    public static BridgeParamType parseSourceType(String paramType) {
        try {
            return BridgeParamType.valueOf(paramType.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return BridgeParamType.UNSUPPORTED;
        }
    }

    public SourceTypeParser(byte b) {
    }
}
