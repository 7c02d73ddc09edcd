/*
 * Declares a final class with no fields or methods of its own.
 */
package com.tiktok.calvimex.configcenter;

public final class ConfigCenterUtils {
}
