/*
 * Holds a one-entry immutable list of allowed domain names.
 */
package app.feed;

import java.util.Collections;
import java.util.List;

public final class DomainWhitelist {
   public static final List<String> ALLOWED_DOMAINS = Collections.singletonList("video-cdn.example");
}
