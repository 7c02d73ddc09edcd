/*
 * Declares one getter for a precise-exp string, plus an EMPTY instance that returns an empty
 * string and whose toString reads IPreciseExpService.EMPTY.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface IStrategyCenterPreciseExpService {
    public static final IStrategyCenterPreciseExpService EMPTY = new IStrategyCenterPreciseExpService() {
        @Override
        public final String toString() {
            return "IPreciseExpService.EMPTY";
        }

        @Override
        public String getPreciseExp() {
            return "";
        }
    };

    String getPreciseExp();
}
