/*
 * One measured pair of bitrate and speed, both as doubles.
 */
package app.feed;

public interface SpeedSample {
  double getBitrate();
  double getSpeed();
}
