/*
 * An empty interface with no methods, so implementing it adds no obligations.
 */
package com.ss.android.ugc.aweme.language;

public interface IApmService {
}
