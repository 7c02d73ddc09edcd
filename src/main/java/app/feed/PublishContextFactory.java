/*
 * Builds PublishContext objects for the publish step, either from the live editor view models or
 * from a saved draft, and holds small helpers for the publish screen. buildPublishContext gathers
 * stickers that have a path and the text stickers queried from the creation's sticker folder. It
 * merges the trim model's filter into the editor's filters and adds the selected effect. It then
 * fills in cover, mob params, title, compile paths, upload mode, TCM data and, when the home page
 * is visible, the marketplace context. It waits on the text-sticker query, so the caller blocks
 * until that task ends and may get InterruptedException.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;

public final class PublishContextFactory {
  /**
   * Requires createModel.editContext and its creativeInfo, externalContext and mobParams to be
   * non-null, since none of them is checked before use; mergeDuetTitle adds the external context's
   * two title parts.
   */
  public static final PublishContext buildPublishContext(
      LifecycleOwner lifecycleowner, ItemViewModel stickerModel, EditorViewModel createModel, TrimViewModel filterModel, EditPreviewViewModel previewModel, TcmPostViewModel tcmPostModel, boolean mergeDuetTitle) throws InterruptedException {
    Iterable allStickers = stickerModel.getStickers(-1);
    Collection pathStickers = new ArrayList();
    for (Object obj : allStickers) {
      StickerItemModel stickerItemModel = ((StickerItemModel) obj);
      // Stickers with an empty path are dropped, so only stickers that have a path reach the
      // StickerContext; a null path would throw here.
      if (((String) stickerItemModel.path).length() > 0) {
        ((List) pathStickers).add(obj);
      }
    }
    List stickerList = (List) pathStickers;
    TaskExecutor<List<TextStickerItemModel>> queryTextStickers = (stickerModel.queryTextStickers(CreativeToolFileUtils.getStickerDir(createModel.editContext.creativeInfo.creationId)));
    // If the query is not done or returned null, an empty list is used, so the text-sticker array
    // is simply empty.
    queryTextStickers.await();
    Collection textStickerList = queryTextStickers.isDone() && queryTextStickers.getResult() != null ? ((List) queryTextStickers.getResult()) : EmptyList.INSTANCE;
    FilterItemModel filterItemModel = null;
    FilterItemModel filterItem = filterModel.filterItemLiveData.getValue();
    boolean hasFilterItem = filterItem != null;
    // The trim model's filter object is changed in place to carry filterFrom 1, so the merge below
    // can tell it apart from the earlier entries.
    if (true == hasFilterItem) {
      filterItemModel = filterModel.filterItemLiveData.getValue();
      filterItemModel.filterFrom = 1;
      filterItem = filterItemModel;
    }
    FilterContext filterContext = createModel.editContext.filterContext;
    FilterContext mergedContext = null;
    // Existing entries with filterFrom 1 are replaced by the current one. For example, existing
    // [A(0), B(1)] plus current C gives [A(0), C(1)], and with no current filter it gives [A(0)].
    // With no existing entries the context holds only the current filter, or stays null when there
    // is none.
    if (filterContext != null && filterContext.filterItems != null && !(filterContext.filterItems.isEmpty())) {
      List mergedItems = new ArrayList();
      Iterable existingItems = createModel.editContext.filterContext.filterItems;
      List keptItems = new ArrayList();
      for (Object obj : existingItems) {
        FilterItemModel existingItem = ((FilterItemModel) obj);
        if (existingItem.filterFrom != 1) {
          ((List) keptItems).add(obj);
        }
      }
      mergedItems.addAll((List) keptItems);
      if (true == hasFilterItem) {
        mergedItems.add(filterItem);
      }
      mergedContext = new FilterContext(mergedItems);
    } else if (hasFilterItem) {
      mergedContext = new FilterContext(Collections.singletonList(filterItem));
    }
    if (mergedContext != null) {
      Iterable uniqueFilters = mergedContext.filterItems;
      if (uniqueFilters != null) {
        // The filters are de-duplicated by id and source, but the result is not applied.
        HashSet visitedKeys = new HashSet();
        List distinctItems = new ArrayList();
        for (Object obj : uniqueFilters) {
          FilterItemModel item = (FilterItemModel) obj;
          // The key joins the id and the source, e.g. filterId "12" with filterFrom 1 gives "121".
          String key = item.filterId + String.valueOf(item.filterFrom);
          if (visitedKeys.add(key))
            distinctItems.add(obj);
        }
      }
    }
    EffectsService effectsService = EffectsServiceProvider.getEffectsService();
    EffectsContext effectsContext = null;
    // The effects service may be absent; with no service or no selected effect, effectsContext
    // stays null and is passed on as null.
    if (effectsService != null) {
      EffectsItem effItem = effectsService.getSelectedEffects(lifecycleowner);
      if (effItem != null)
        effectsContext = new EffectsContext(effItem);
    }
    StickerContext stickerContext = new StickerContext((StickerItemModel[]) stickerList.toArray(new StickerItemModel[0]), (TextStickerItemModel[]) textStickerList.toArray(new TextStickerItemModel[0]));

    EditPreviewInfo editPreviewInfo = previewModel.editPreviewInfo;
    // Only the preview, sticker, filter, effects, duet and extract-frame parts are given here;
    // cover, creation info, mob params, setting and title start as null and are assigned below.
    PublishContext publishContext = new PublishContext(
        null, null, null, null, null, null, null, null, editPreviewInfo,
        stickerContext, mergedContext, effectsContext,
        createModel.editContext.externalContext.duet, createModel.editContext.extractFrameInfo, null, 98815);

    publishContext.creativeInfo = createModel.editContext.creativeInfo;
    AVBaseMobParams avBaseMobParams = createModel.editContext.mobParams;
    // The mob params are rebuilt with the page fixed to "video_edit_page", keeping the original
    // shoot way, enter-from value, time and main-activity flag.
    publishContext.mobParams = AVBaseMobParams.create(avBaseMobParams.shootWay, "video_edit_page",
        avBaseMobParams.shootEnterFrom, avBaseMobParams.curTimeMs, avBaseMobParams.isInMainActivity);
    CoverInfo cover = createModel.coverInfo;
    // When no cover was chosen in the editor, a new CoverInfo points at the creation's default
    // cover path.
    if (cover == null) {
      cover = new CoverInfo(CreativeToolFileUtils.getCoverPath(createModel.editContext.creativeInfo.creationId), null, null, null, 126);
    }

    publishContext.cover = cover;
    publishContext.setting = createModel.editContext.publishSetting;
    publishContext.titleInfo = createModel.editContext.publishTitleInfo;
    // The source's title part is appended first, then its extra title part (as EditorPublishContextFactory does).
    if (mergeDuetTitle) {
      publishContext.titleInfo = PublishContextTransformer.appendTitle(
          PublishContextTransformer.appendTitle(publishContext.titleInfo, createModel.editContext.externalContext.titlePart),
          createModel.editContext.externalContext.extraTitlePart);
    }

    // All four output paths come from the creation id, and the last argument records whether the
    // preview was ready at the moment of building.
    PublishCompileInfo compileInfo = new PublishCompileInfo(
        CreativeToolFileUtils.getCompileVideoPath(publishContext.creativeInfo.creationId),
        CreativeToolFileUtils.getWatermarkVideoPath(publishContext.creativeInfo.creationId),
        CreativeToolFileUtils.getAacPath(publishContext.creativeInfo.creationId),
        CreativeToolFileUtils.getParallelPath(publishContext.creativeInfo.creationId),
        previewModel.isPreviewReady());
    publishContext.compileInfo = compileInfo;

    PublishServiceParams serviceParams = publishContext.serviceParams;
    // Upload mode is 1 when the uploader is ready, and 0 otherwise.
    serviceParams.uploadMode = (CameraReadiness.isUploaderReady() ? 1 : 0);
    ExtraCreationContext extraContext = createModel.editContext.extraCreationContext;
    // A missing extra creation context is replaced by a fresh one, so the TCM context below always
    // has somewhere to go.
    if (extraContext == null) extraContext = new ExtraCreationContext(false, 3);
    TCMSchemaQuery schemaQuery = buildTcmQuery(createModel, tcmPostModel);

    // LiveData.getValue can return null here, and the value is passed to TcmContext as it is.
    TCMReceivedData tcmReceivedData = tcmPostModel.receivedData.getValue();

    TcmContext tcmContext = new TcmContext(tcmReceivedData, schemaQuery);
    extraContext.tcmContext = tcmContext;
    publishContext.extraCreationContext = extraContext;
    // The marketplace context is copied only while the home page is visible; otherwise it keeps
    // whatever the constructor gave it.
    if (true == HomePageStatus.isHomePageVisible()) {
      publishContext.marketplaceContext = createModel.editContext.marketplaceContext;
    }

    return publishContext;
  }

  /**
   * Builds the query from the view model with the post model's repository, then clears useCache
   * before returning it.
   */
  public static final TCMSchemaQuery buildTcmQuery(EditorViewModel viewModel, TcmPostViewModel tcmPostViewModel) {
    TCMSchemaQuery query = viewModel.buildTcmQuery(tcmPostViewModel.getRepository());
    query.useCache = false;
    return query;
  }

  public static final void sendMessageEvent(Rigger rigger, String msg, boolean trigger) {
    rigger.post(new MessageEvent(trigger, msg));
  }

  /**
   * Shows a cancelable bottom sheet titled titleId1 with a button row made from titleId2, styleId
   * and the click callback; a null activity shows nothing.
   */
  public static final void showConfirmDialog(Activity activity, int titleId1, int titleId2, int styleId, Function0<Unit> dialogTitle1Click) {
    if (null == activity) {
      return;
    }
    BottomSheetBuilder bsb = new BottomSheetBuilder(activity);
    bsb.setTitle(titleId1);
    ButtonRowSectionKt.withButtonRow(bsb, new PublishConfirmButtonRowAction(titleId2, dialogTitle1Click, styleId));
    bsb.cancelable = (true);
    new BottomSheet(bsb).getDialog().show();
  }

  /**
   * The publish context a saved draft describes: its cover, creation, mob params, setting, title,
   * preview and the creation contexts. A part the draft lacks takes the context's default (mask
   * bits); compile info, service and publish mob params always start from their defaults.
   */
  public static final PublishContext fromDraft(com.ss.android.ugc.aweme.creativetool.draft.DraftContext draft) {
    // Each missing draft part adds its own bit to the fixed 224 (32|64|128). For example, a draft
    // with no cover and no title gives 224 | 1 | 16 = 241.
    int mask = 32 | 64 | 128;
    if (draft.coverInfo == null) mask |= 1;
    if (draft.creativeInfo == null) mask |= 2;
    if (draft.baseMobParams == null) mask |= 4;
    if (draft.publishSetting == null) mask |= 8;
    if (draft.publishTitleInfo == null) mask |= 16;
    PublishContext publishContext = new PublishContext(draft.coverInfo, draft.creativeInfo, draft.baseMobParams,
        draft.publishSetting, draft.publishTitleInfo, null, null, null, draft.previewInfo, draft.stickerContext,
        draft.filterContext, draft.effectsContext, draft.duetContext, draft.extractFrameInfo,
        draft.marketplaceContext, mask);
    // extraCreationContext is not a constructor argument, so it is set afterwards and stays null
    // when the draft has none.
    publishContext.extraCreationContext = draft.extraCreationContext;
    return publishContext;
  }
}
