// Stand-in for the outside player kit: where the player's trace records (radar) are sent.
package com.ss.android.ugc.playerkit.radar;

public interface IRadarTransmitter {
}
