/*
 * Contract for producing string maps from either a method with multi-valued query parameters or
 * from header information.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public interface SignatureProvider {
    Map<String, String> signRequest(String method, Map<String, List<String>> queryParams);

    Map<String, String> signHeaders(Map<String, String> headerInfo);
}
