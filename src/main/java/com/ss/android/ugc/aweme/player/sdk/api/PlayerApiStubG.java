/*
 * Declares a final class that has no members at all.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class PlayerApiStubG {
}
