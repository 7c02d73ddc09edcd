/*
 * Adapts player control calls to a PhotoStickerFragment. play and release both reset the editor
 * state, seeks and mute changes go to the prepared preview, and trims update the matching segment.
 */
package app.feed;

import java.util.Iterator;

public final class RecordPanelCallback implements PlayerControl {
  public PhotoStickerFragment fragment;

  public RecordPanelCallback(PhotoStickerFragment fragment) {
    super();
    this.fragment = fragment;
    return;
  }

  @Override public final void play() {
    fragment.resetEditorState();
  }

  @Override public final void release() {
    fragment.resetEditorState();
  }

  @Override public final void seekTo(long ms) {
    fragment.isPrepared().seekTo(ms);
  }

  @Override public final void setMuted(boolean muted) {
    // Muting posts a PreviewStopEvent and unmuting posts a PreviewPlayEvent, so mute stops the
    // preview.
    if(muted) {
      fragment.isPrepared().postPreviewEvent(new PreviewStopEvent((byte)0));
    }
    else {
      fragment.isPrepared().postPreviewEvent(new PreviewPlayEvent((byte)0));
    }
  }

  @Override public final void setTrim(int id, int startMs, int endMs) {
    SegmentHolder segmentHolder;
    // Only the first sticker at the current index whose segment id matches is trimmed; with no
    // match nothing changes. Example: setTrim(7, 1000, 4000) sets trimStart 1000 and trimEnd 4000
    // on segment 7, then sends them to the player if the segment is playable, or to the holder
    // otherwise.
    Iterator<SegmentHolder> it = fragment.getStickersAt(fragment.getCurrentIndex()).iterator();
    Object next;
    while(true) {
        if(!it.hasNext()) {
          next = null;
          break;
        }

        next = it.next();
        if(((SegmentHolder)next).getSegment().id != id) {
          continue;
        }
        else {
          break;
        }
    }

    segmentHolder = ((SegmentHolder)next);
    if(segmentHolder != null) {
      segmentHolder.getSegment().trimStart = startMs;
      segmentHolder.getSegment().trimEnd = endMs;
      if(segmentHolder.getSegment().isPlayable()) {
        fragment.isPrepared().player.getController().setTrim(segmentHolder.getSegment().id, startMs, endMs);
        return;
      }

      segmentHolder.update(startMs, endMs);
    }
  }
}
