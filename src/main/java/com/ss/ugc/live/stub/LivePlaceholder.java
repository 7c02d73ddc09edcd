/*
 * Empty final class with no members or behavior.
 */
package com.ss.ugc.live.stub;

public final class LivePlaceholder {
}
