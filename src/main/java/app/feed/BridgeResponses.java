package app.feed;

import org.json.JSONObject;

public final class BridgeResponses {
    /**
     * Builds a response with the given code and message and no data.
     */
    public static BridgeResult newResponse(int code, String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("msg", msg);
            // Putting null removes the key in org.json, so the response carries no "data" entry at
            // all.
            json.put("data", null);
            return new BridgeResult(json);
        } catch (Throwable t) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /** The success response (code 1) with an empty message and no data. */
    public static BridgeResult finish() {
        return newResponse(1, "");
    }

    // Rethrows the given exception without wrapping it, even if it is checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
