package app.feed;

public interface NetworkStats {
  double getAverage();
  double getDeviation();
  double getMedian();
  double getPeak();
  double getMinimum();
}
