/*
 * Exposes one yes-or-no check of whether a permission is granted.
 */
package com.ss.android.ugc.aweme.api;

public interface IPermissionConfig {
    boolean isPermissionGranted();
}
