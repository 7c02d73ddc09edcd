/*
 * Declares a marker interface with a shared EMPTY instance whose toString names it.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface IPortraitService {
    public static final IPortraitService EMPTY = new IPortraitService() {
        @Override
        public final String toString() {
            return "IPortraitService.EMPTY";
        }
    };
}
