/*
 * Declares an empty final class with no members or behavior.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public final class SimPlayerPlaceholder {
}
