/*
 * Native event hook for a video editor. The first 4097 event turns the editor's timestamps into
 * four durations and reports them as JSON, and a 4129 event stamps the play start. Every event is
 * then passed on to the editor's listeners.
 */
package com.ss.android.vesdklite.editor;

import app.feed.LiteEditorEventReporter;
import app.feed.NativeCallback;
import app.feed.VideoEditor;

import com.ss.android.vesdklite.log.LELogcat;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirstFrameReporter implements NativeCallback {
  public final VideoEditor editor;

  public FirstFrameReporter(VideoEditor paramVideoEditor) {
    this.editor = paramVideoEditor;
  }
  
  @Override
  public final void onCallback(int paramInt, long paramLong, double paramDouble, String paramString) {
    VideoEditor videoEditor = this.editor;
    if (paramInt != 4129) {
      // The firstFrameReported flag limits the report to once per editor.
      if (paramInt == 4097 && !videoEditor.firstFrameReported) {
        videoEditor.firstFrameReported = true;
        long l1 = System.currentTimeMillis();
        long l2 = videoEditor.playStartTime;
        long l3 = l2;
        // A play start of 0 or less counts as unset and is replaced by now, which makes
        // time_waiting_surface 0.
        if (l2 <= 0L)
          l3 = l1; 
        long firstTime = videoEditor.firstPlayTime;
        if (firstTime <= 0L)
          firstTime = videoEditor.firstSeekTime; 
        // If neither a play time nor a seek time was set, or the one found precedes init, the init
        // time is used instead, so time_init becomes 0.
        if (firstTime == 0L || firstTime < videoEditor.initTime) {
          LELogcat.Log(4, "VEEditorLite", "first frame draw time report error, mlFirstPlayTimeMS = " + videoEditor.firstPlayTime + ", mlFirstSeekTimeMS = " + videoEditor.firstSeekTime + ", mlInitTimeMS = " + videoEditor.initTime);
          firstTime = videoEditor.initTime;
        } 
        long initTime = videoEditor.initTime;
        // For example, init 1000, first play 1200, play start 1500 and now 1700 ms give init 200,
        // seek 300, waiting 200 and total 700.
        l2 = firstTime - initTime;
        long l4 = l3 - firstTime;
        long waitingTime = l1 - l3;
        long l5 = l1 - initTime;
        try {
          JSONObject jSONObject = new JSONObject();
          jSONObject.put("time_init", l2);
          jSONObject.put("time_seek", l4);
          jSONObject.put("time_waiting_surface", waitingTime);
          jSONObject.put("time_total", l5);
          LiteEditorEventReporter.report("velite_event_editor_first_frame_draw", jSONObject, true);
        } catch (JSONException jSONException) {
          jSONException.printStackTrace();
        } 
      } 
    } else {
      // Only a negative value is overwritten, so an existing start time, or 0, is kept.
      if (videoEditor.playStartTime < 0L)
        videoEditor.playStartTime = System.currentTimeMillis(); 
    } 
    for (NativeCallback nativeCallback : videoEditor.listeners)
      nativeCallback.onCallback(paramInt, paramLong, paramDouble, paramString); 
  }
}
