/*
 * A task continuation whose then method chooses a handler by kind; each handler reads the owner
 * and userId fixed at construction. Kind 0 stamps userId on the finished task's FollowStatus and
 * passes the status to both view-model events and to dispatchFollowStatus. Kind 1 opens the editor
 * with the music after a successful favorite and posts a follow-up call; otherwise it may show a
 * toast. Kind 2 removes userId from the cache's source ids. Any other kind returns null.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.zhiliaoapp.musically.tg.R;

import java.util.UUID;

import kotlin.Unit;

/**
 * kind fixes the type owner must have. For 0 it is OthersProfileViewModel, for 1 Music, and for 2
 * VideoCache.
 */
public class FollowActionCallback implements TaskContinuation {
   public final int kind;
   public Object owner;
   public String userId;

   public FollowActionCallback(Object owner, String userId, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.userId = userId;
   }

   /**
    * A null task returns null and leaves owner alone. A null result is still passed to both events
    * and to dispatchFollowStatus; only the userId stamp is skipped.
    */
   public static final Object applyFollowStatus(FollowActionCallback callback, TaskExecutor task) {
      if (task == null) {
         return null;
      } else {
         FollowStatus status = (FollowStatus) task.getResult();
         if (status != null) {
            status.userId = callback.userId;
         }

         ((OthersProfileViewModel) callback.owner).followEvent.update(status);
         ((OthersProfileViewModel) callback.owner).followStatusEvent.update(status);
         ((OthersProfileViewModel) callback.owner).dispatchFollowStatus(status);
         return null;
      }
   }

   public static final Object favoriteMusic(FollowActionCallback callback, TaskExecutor task) {
      // Success means the task has completed and its DownloadResult reports status code 0.
      if (task.isCompleted() && ((DownloadResult) task.getResult()).statusCode == 0) {
         AVMusic music = AVMusicConverter.fromMusic((Music) callback.owner, "shoot_page_favourite");
         AVBaseMobParams mobParams = new AVBaseMobParams("collection_music", "personal_homepage", "", System.currentTimeMillis(), false);
         RecordConfig params = new RecordConfig(mobParams, music, null, null, null, true, false, false, false, null, UUID.randomUUID().toString(), false);
         // The editor opens only when both a current activity and a tool api exist. The follow-up
         // call below is posted either way.
         Activity activity = ActivityTracker.instance.getCurrentActivity();
         if (activity != null) {
            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
               api.openEditorWithOptions(activity, params, true, false);
            }
         }

         TaskExecutor.call(new ACallableS2S0200000_1(callback, params, 68), AppLogEventTracker.getExecutor(), null);
      } else {
         // The toast appears only when the network check returns false or throws.
         boolean skipToast = false;

         try {
            skipToast = ConstantsHolder.DEFAULTS.isNetworkAvailable();
         } catch (Exception e) {
            // A failing check still shows the toast.
         }

         if (!skipToast) {
            ProfileTabViewModel.showToastOnUi(R.string.dpe);
         }
      }

      // Both branches return true.
      return true;
   }

   public static final Object removeSourceId(FollowActionCallback callback, TaskExecutor task) {
      ((VideoCache) callback.owner).sourceIds.remove(callback.userId);
      return Unit.INSTANCE;
   }

   @Override
   public final Object then(TaskExecutor task) {
      switch (this.kind) {
         case 0:
            return applyFollowStatus(this, task);
         case 1:
            return favoriteMusic(this, task);
         case 2:
            return removeSourceId(this, task);
         default:
            return null;
      }
   }
}
