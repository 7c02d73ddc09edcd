/*
 * Converts a seek fraction into a time within the music: for a 30000 ms track, a rate of 0.25
 * gives 7500 ms. While dragging only the time bubble updates; on release, playback restarts at
 * that time.
 */
package app.feed;

public final class TimeBubbleSeekListener implements BubbleSeekListener {
  public MusicTrimPage page;

  public TimeBubbleSeekListener(MusicTrimPage page) {
    super();
    this.page = page;
    return;
  }

  @Override public final void onSeekEnd(float rate) {
    page.startTimeMs = ((long)(((float)page.getMusic().getDuration()) * rate));
    page.playFrom(page.startTimeMs);
    return;
  }

  @Override public final void onSeeking(float rate) {
    this.page.waveBubble.setTimeBubble(((int)(((float)page.getMusic().getDuration()) * rate)));
    return;
  }
}
