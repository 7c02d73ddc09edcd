/*
 * MediaPlayerHolder owns a MediaPlayer created from a uri, together with a Handler and a possibly
 * pending Runnable. release runs at most once. Depending on a config flag, it either hands the
 * player to ReleasePlayerTask on TaskExecutor or releases it on the calling thread. It then
 * removes the pending runnable from the handler.
 */
package app.feed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.ss.android.ugc.aweme.creativetool.preview.ReleasePlayerTask;

public final class MediaPlayerHolder {
 public IndexChangeListener indexListener;
 public MediaPlayer mediaPlayer;
 public Handler handler;
 public Runnable pendingRunnable;
 public boolean released;

 public MediaPlayerHolder(Context context, Uri uri) {
   // A no-argument Handler binds to the constructing thread's looper, so construction needs a
   // thread with a Looper.
   handler = new Handler();
   try {
     // If creation throws, the error is logged and mediaPlayer stays null.
     mediaPlayer = MediaPlayer.create(context, uri);
   } catch (Exception e) {
     CreativeToolLog.error(e);
   }
 }


 public final void release(){
   // 只释放一次
   if (released) return;
   // The flag is set before the null check, so later calls return early even when no player
   // exists.
   released = true;
   MediaPlayer player = mediaPlayer;
   if (player == null) return;
   LayeredConfigManager.getInstance();
   // Reads tools_release_media_player_background with true as the default, so the background path
   // is taken unless the flag is turned off.
   if(LayeredConfigManager.getBoolean(true, "tools_release_media_player_background", true)){
     TaskExecutor.execute(new ReleasePlayerTask(this));
   }else{
     player.release();
   }
   // Removes the pending callback after the release is started, so a queued runnable does not run
   // later on the handler.
   Runnable r = pendingRunnable;
   if(r != null){
     handler.removeCallbacks(r);
   }
 }
}
