package com.ss.android.ugc.playerkit.radar;


/**
 * Hands player diagnostics on to a monitor.
 */
public interface IRadarTransmitter {

}
