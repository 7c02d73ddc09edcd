/*
 * Callbacks that VideoProgressTracker fires as playback crosses 25%, 50% and 75%.
 */
package app.feed;

public interface VideoQuartileListener {
    
    void onFirstQuartile();
    
    void onMidpoint();
    
    void onThirdQuartile();
}
