/*
 * Appends one FragmentRecord for each creation page to the PanelList's entries, all in the same
 * container id and each tagged with its CreationPageType name. Record, Edit and ImageEdit use
 * SINGLE_TASK with the first prompt; Media uses STANDARD with the retry prompt; ImagePreview,
 * Preview, Publish, Cover and Tcm set no launch mode and use the retry prompt; Music sets neither.
 * Ten records are added in this order on every call, and existing entries are kept.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageTaskRegistrar extends LambdaBase implements Function1 {
   public int taskId;

   public PageTaskRegistrar() {
      super(1);
      // Every record below gets this one container id.
      this.taskId = com.zhiliaoapp.musically.tg.R.id.c15;
   }

   @Override
   public final Object invoke(Object param) {
      // The argument must be a PanelList; entries is appended to, never cleared.
      PanelList panels = (PanelList)param;
      int containerId = this.taskId;
      ClassHandle recordClass = new ClassHandle(RecordPageCreationFragment.class);
      FragmentRecord recordPage = new FragmentRecord<>(recordClass);
      recordPage.containerId = containerId;
      recordPage.tag = CreationPageType.Record.name();
      // SINGLE_TASK is set only on Record, Edit and ImageEdit.
      recordPage.launchMode = LaunchMode.SINGLE_TASK;
      PermissionPrompts.showFirstPrompt(recordPage);
      panels.entries.add(recordPage);

      ClassHandle editClass = new ClassHandle(DraftEditor.class);
      FragmentRecord editPage = new FragmentRecord<>(editClass);
      editPage.containerId = containerId;
      editPage.tag = CreationPageType.Edit.name();
      editPage.launchMode = LaunchMode.SINGLE_TASK;
      PermissionPrompts.showFirstPrompt(editPage);
      panels.entries.add(editPage);

      ClassHandle imageEditClass = new ClassHandle(EditorFragment.class);
      FragmentRecord imageEditPage = new FragmentRecord<>(imageEditClass);
      imageEditPage.containerId = containerId;
      imageEditPage.tag = CreationPageType.ImageEdit.name();
      imageEditPage.launchMode = LaunchMode.SINGLE_TASK;
      PermissionPrompts.showFirstPrompt(imageEditPage);
      panels.entries.add(imageEditPage);

      ClassHandle imagePreviewClass = new ClassHandle(ImagePreviewFragment.class);
      FragmentRecord imagePreviewPage = new FragmentRecord<>(imagePreviewClass);
      imagePreviewPage.containerId = containerId;
      imagePreviewPage.tag = CreationPageType.ImagePreview.name();
      // ImagePreview sets no launch mode, so the record keeps its default.
      PermissionPrompts.showRetryPrompt(imagePreviewPage);
      panels.entries.add(imagePreviewPage);

      ClassHandle mediaClass = new ClassHandle(MediaSelectFragment.class);
      FragmentRecord mediaPage = new FragmentRecord<>(mediaClass);
      mediaPage.containerId = containerId;
      mediaPage.tag = CreationPageType.Media.name();
      // Media is the only page set to STANDARD.
      mediaPage.launchMode = LaunchMode.STANDARD;
      PermissionPrompts.showRetryPrompt(mediaPage);
      panels.entries.add(mediaPage);

      ClassHandle previewClass = new ClassHandle(CommonPreviewFragment.class);
      FragmentRecord previewPage = new FragmentRecord<>(previewClass);
      previewPage.containerId = containerId;
      previewPage.tag = CreationPageType.Preview.name();
      PermissionPrompts.showRetryPrompt(previewPage);
      panels.entries.add(previewPage);

      ClassHandle publishClass = new ClassHandle(VideoPostFragment.class);
      FragmentRecord publishPage = new FragmentRecord<>(publishClass);
      publishPage.containerId = containerId;
      publishPage.tag = CreationPageType.Publish.name();
      PermissionPrompts.showRetryPrompt(publishPage);
      panels.entries.add(publishPage);

      ClassHandle coverClass = new ClassHandle(CoverHost.class);
      FragmentRecord coverPage = new FragmentRecord<>(coverClass);
      coverPage.containerId = containerId;
      coverPage.tag = CreationPageType.Cover.name();
      PermissionPrompts.showRetryPrompt(coverPage);
      panels.entries.add(coverPage);

      // Music is the only page with neither a launch mode nor a prompt call.
      ClassHandle musicClass = new ClassHandle(MusicSelectionFragment.class);
      FragmentRecord musicPage = new FragmentRecord<>(musicClass);
      musicPage.containerId = containerId;
      musicPage.tag = CreationPageType.Music.name();
      panels.entries.add(musicPage);

      ClassHandle tcmClass = new ClassHandle(TcmQueryFragment.class);
      FragmentRecord tcmPage = new FragmentRecord<>(tcmClass);
      tcmPage.containerId = containerId;
      tcmPage.tag = CreationPageType.Tcm.name();
      PermissionPrompts.showRetryPrompt(tcmPage);
      panels.entries.add(tcmPage);

      return Unit.INSTANCE;
   }
}
