// Stand-in for the outside security SDK's (shrunk) service interface: a POST (p1) and a GET (p2)
// of a URL with headers. Its call types are the app's own, so each method hands back whatever
// call type the caller names.
package com.bytedance.mobsec.matrix.utils.m;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface TN {
    <T> T p1(String url, List headers, Object body);

    <T> T p2(String url, List headers);
}
