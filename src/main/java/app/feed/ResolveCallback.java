package app.feed;

import java.util.List;

/**
 * Receives resolved addresses, with or without an error code, plus an IntPair.
 */
public interface ResolveCallback {
    void onResult(int errorCode, List<String> addrs, IntPair array);

    void onResult(List<String> addrs, IntPair array);
}
