/*
 * Implements IRadarTransmitter with no members of its own.
 */
package com.ss.android.ugc.aweme.simkit;

import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;

public final class DefaultRadarTransmitter implements IRadarTransmitter {}
