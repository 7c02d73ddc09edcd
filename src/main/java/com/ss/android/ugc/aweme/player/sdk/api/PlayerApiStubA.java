/*
 * Declares an empty final class with no members or behaviour.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class PlayerApiStubA {
}
