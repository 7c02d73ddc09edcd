/*
 * Runs a queue of touch-point tasks and records which task keys have run. The keys are kept twice:
 * in memory as completedTaskIds, and as the comma-joined completedTaskIdList stored under an
 * account-suffixed key. onTasksUpdated reloads them from storage, runTask appends a key and
 * submits the matching bubble, and onReset and onTaskCompleted clear both forms.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VideoTimeTaskManager extends ActivityTaskManager {
   public static final LazyValue lazyValue = LazyFactory.of(LazyMode.SYNCHRONIZED, Lambdas.get(86));
   public String completedTaskIdList = "";
   public List<String> completedTaskIds = new ArrayList();

   /**
    * Overwrites the stored list in the video_time_task namespace, under a key suffixed by
    * CurrentAccountHelper.
    */
   public static void saveCompletedTaskIds(String str) {
      KevaCacheManager.instance.putString("video_time_task", CurrentAccountHelper.appendAccountSuffix("completed_task_id_list"), str);
   }

   @Override
   public final TouchPointActivityTask getCurrentTask() {
      Collection collection = this.tasks;
      if (collection == null || collection.isEmpty()) {
         return null;
      }
      // Returns the first task in list order that is either not yet due (time above
      // elapsedMinutes) or not yet completed; e.g. with times 5 and 10, elapsed 7 and the first
      // key completed, the second task is returned.
      for (TouchPointActivityTask activityTask2 : this.tasks) {
         if (activityTask2.time <= this.elapsedMinutes) {
            String str = activityTask2.taskKey;
            if (this.completedTaskIds.contains(str)) {
               continue;
            }
         }
         return activityTask2;
      }
      return null;
   }

   @Override
   public final boolean isTaskWindowClosed() {
      // Done when there are as many recorded keys as tasks and isToday holds.
      return this.completedTaskIds.size() == this.tasks.size() && isToday();
   }

   @Override
   public final void onReset() {
      this.completedTaskIdList = "";
      this.completedTaskIds.clear();
      saveCompletedTaskIds("");
   }

   @Override
   public final void onTaskCompleted() {
      this.completedTaskIdList = "";
      this.completedTaskIds.clear();
      saveCompletedTaskIds("");
   }

   @Override
   public final void onTasksLoaded(List<TouchPointActivityTask> tasks) {
      // Type 6 tasks are appended before type 2 tasks, so getCurrentTask checks them first.
      this.tasks.addAll(TouchPointLimits.filterSortByType(tasks, 6));
      this.tasks.addAll(TouchPointLimits.filterSortByType(tasks, 2));
   }

   @Override
   public final void onTasksUpdated() {
      this.completedTaskIdList = KevaCacheManager.instance.getString("video_time_task", CurrentAccountHelper.appendAccountSuffix("completed_task_id_list"), "");
      this.completedTaskIds.clear();
      // Splitting is skipped for an empty stored string, so the list then stays empty.
      if (this.completedTaskIdList.length() > 0) {
         List listSplit = CharSequenceSearchUtils.split(this.completedTaskIdList, new String[]{","});
         this.completedTaskIds = new ArrayList(listSplit);
      }
      for (Object obj : this.completedTaskIds) {
      }
   }

   @Override
   public final void runTask(TouchPointActivityTask activityTask2) {
      super.runTask(activityTask2);
      String str = activityTask2.taskKey;
      // A comma is added only between keys: "" then "a" gives "a", and adding "b" gives "a,b".
      this.completedTaskIdList = this.completedTaskIdList.length() == 0 ? str : this.completedTaskIdList + "," + str;
      this.completedTaskIds.add(str);
      saveCompletedTaskIds(this.completedTaskIdList);
      BubbleManager bubbleManager = BubbleManager.defaultInstance;
      int i = activityTask2.taskType;
      // Type 6 tasks search typeTwoBubbles and all others search typeThreeBubbles; when no bubble
      // matches the key, key_not_match is reported with 2 or 3 to match.
      InAppPushData inAppPushData = i == 6 ? BubbleManager.findBubbleByTaskKey(str, bubbleManager.typeTwoBubbles) : BubbleManager.findBubbleByTaskKey(str, bubbleManager.typeThreeBubbles);
      if (inAppPushData != null) {
         bubbleManager.submitBubble(inAppPushData, true);
      } else {
         PendantEventReporter.reportTaskEvent(i == 6 ? 2 : 3, "", "", "key_not_match");
      }
      // While fewer keys are recorded than there are tasks, the next current task, if any, becomes
      // pendingTask.
      if (this.completedTaskIds.size() < this.tasks.size()) {
         TouchPointActivityTask activityTask22 = getCurrentTask();
         if (activityTask22 != null) {
            this.pendingTask = activityTask22;
         }
      }
   }
}
