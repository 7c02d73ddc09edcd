/*
 * Progress bar contract: set size, color and total time, move progress, past and stop marks, and
 * report changes to a listener.
 */
package app.feed;

public interface SegmentProgressView {
	int getMeasuredWidth();
	void setPastPosition(int pastPosition);
	void setOnProgressChangeListener(ProgressChangeListener listener);
	void setSize(int width, int height);
	void setStopPosition(int stopPosition);
	int getColor();
	void setProgress(int progress);
	void setColor(int color);
	void setTotalTime(long totalTime);
}
