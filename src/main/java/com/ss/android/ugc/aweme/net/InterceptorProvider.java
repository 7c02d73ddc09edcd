/*
 * Declares a source for a list of Interceptor instances.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.Interceptor;

import java.util.List;

public interface InterceptorProvider {
    List<Interceptor> getInterceptors();
}
