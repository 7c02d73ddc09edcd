/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ss.android.ugc.playerkit.videoview.support;

public final class PlayerConfig {
}
