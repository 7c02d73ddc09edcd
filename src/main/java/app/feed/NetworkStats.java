package app.feed;

public interface NetworkStats {
  double getAverage();
  double getDeviation();
  double getMedian();
  double getPeak();
  double getMinimum();

  /** The figures a play-url pick carries over into its result (PlayUrlResolver). */
  double getSpeed();
  double getAverageSpeed();
  double getBandwidth();
  double getLatency();
  long getSampleCount();
}
