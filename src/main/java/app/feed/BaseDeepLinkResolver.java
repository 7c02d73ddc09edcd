package app.feed;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Resolves a deep link in place of the usual handlers, answering whether it handled it and a
 * message about the outcome (success and message, as the resolver left them).
 */
public abstract class BaseDeepLinkResolver {
    public boolean success = true;
    public String message = "";

    public abstract Pair<Boolean, String> resolve(DeepLinkParams params, HashMap<String, Object> extras);
}
