package app.feed;

import java.util.regex.Pattern;

/** One rule of a RuleMatcher: the extension name given to URIs that match the pattern from their start. */
public final class UrlRule {
    public String name;
    public String pattern;
    /** The pattern once compiled, cached on first use. */
    public Pattern compiled;
}
