/*
 * Routes one argument to many small handlers that each need two values captured at their call
 * site. Each instance stores those values in firstArg and secondArg with a dispatchId, and invoke
 * sends the argument to the companion handler with that number. Every handler casts the captured
 * values and the argument to the types its call site stored, so a wrong pairing fails only when
 * the callback runs. The handlers cover tracking maps, system bar colors, sheet options, edit and
 * publish event params, share results, IM and read-record database writes, feed holder refreshes,
 * follow logging and description span clicks. The two instance methods hold the longer logic for
 * ids 25 and 43. Most handlers return Unit; ids 43 to 46 return database results and id 50 returns
 * its item.
 */
package app.feed


import kotlin.jvm.internal.Ref.BooleanRef
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.OvershootInterpolator
import app.lambdas.FourObjectCallable
import app.lambdas.SingleObjectRunnable
import app.lambdas.TwoObjectRunnable
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.api.IUltharLynxTracker
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVEffect
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct
import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData
import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoReplyStruct
import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.GsonHolder
import com.zhiliaoapp.musically.tg.R
import feed.AnchorPresenter
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.Pair

import org.json.JSONObject

/**
 * ArityLambda(1) together with the (Any?) -> Any? supertype lets one instance be handed to any API
 * that expects a one-argument function. firstArg and secondArg are vars, so a holder can swap the
 * captured values before the callback runs.
 */
class AnchorLoadCallback(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField val dispatchId: Int,
) : ArityLambda(1), (Any?) -> Any? {
    /**
     * Handlers take the instance as cr instead of reading this, so each one reaches the captured
     * values through cr.firstArg and cr.secondArg.
     */
    companion object {
        /**
         * Confirm path of the age edit popup: two events are logged first and onConfirm runs last,
         * so both events are sent before anything the confirm action does.
         */
        fun invoke0(cr: AnchorLoadCallback, it: Any?): Any {
            val params = cr.firstArg as MutableMap<String, String>

            // The confirm action is read here but called only at the end of the handler.
            val extraParam = (cr.secondArg as AgeGateDialogState).onConfirm

            // The key goes into the captured map itself, so it stays there if the same map
            // instance is used again.
            params["is_confirm"] = "1"

            AgeGateTracker.log("age_edit_confirm_popup_result", params, (cr.secondArg as AgeGateDialogState).host.trackParams)
            // This second event gets a new one-entry map rather than the popup params, so
            // is_confirm and the other popup keys are not sent with it.
            AgeGateTracker.log("age_edit_save_click", mapOf("is_success" to "1"), (cr.secondArg as AgeGateDialogState).host.trackParams)

            extraParam.invoke()
            return Unit
        }
        /**
         * Dismiss path of the age gate popup. It writes type and result into the captured map and
         * logs, and unlike invoke2 it runs no confirm action.
         */
        fun invoke1(cr: AnchorLoadCallback, it: Any?): Any {
            val params = cr.firstArg as MutableMap<String, String>
            val type = (cr.secondArg as AgeGateDialogState).popupType

            // popupType is written with toString, so whatever that type prints becomes the tracked
            // value.
            params["type"] = type.toString()
            params["result"] = "dismiss"

            AgeGateTracker.log("age_gate_popup_show", params, (cr.secondArg as AgeGateDialogState).host.trackParams)
            return Unit
        }
        /**
         * Confirm path of the same popup. It uses the same keys as invoke1 with result set to
         * confirm, and onConfirm runs only after the event is logged. Both handlers write into the
         * same map instance, so if one map is reused the later call overwrites type and result.
         */
        fun invoke2(cr: AnchorLoadCallback, it: Any?): Any {
            val params = cr.firstArg as MutableMap<String, String>
            val type = (cr.secondArg as AgeGateDialogState).popupType

            params["type"] = type.toString()
            params["result"] = "confirm"
            AgeGateTracker.log("age_gate_popup_show", params, (cr.secondArg as AgeGateDialogState).host.trackParams)

            (cr.secondArg as AgeGateDialogState).onConfirm.invoke()
            return Unit
        }
        /**
         * Adds one option at index 0 labelled with secondArg's text. The !! throws if secondArg is
         * null, and the click action is a CapturingLambda carrying this instance with id 33, so it
         * can reach the same captured values.
         */
        fun invoke3(cr: AnchorLoadCallback, it: Any?): Any {
            (it as ButtonRowSection).addOption(0, cr.secondArg!!.toString(), CapturingLambda(cr, 33))
            return Unit
        }

        /**
         * Status bar variant: the bar helper is made from the dialog and the activity, the color
         * is set unless the argument is -1, and apply always runs afterwards.
         */
        fun invoke4(cr: AnchorLoadCallback, it: Any?): Any {
                val color: Int = (it as Number).toInt()
                val dialogFragment = cr.firstArg as ImmersionBarCallback

                val immersionBar = dialogFragment.createImmersionBar(cr.secondArg as BaseProcessorActivity)
                // -1 is treated as no color. The setter is skipped, but apply below still runs
                // with the bar's current settings.
                if (color != -1) {
                    immersionBar.setStatusBarColor(color)
                }
                immersionBar.immersionBar.apply()
            return Unit
        }
        /**
         * Navigation bar variant of invoke4. It sets the color on the inner immersionBar object,
         * not through a wrapper setter.
         */
        fun invoke5(cr: AnchorLoadCallback, it: Any?): Any {
                val color: Int = (it as Number).toInt()
                val dialogFragment = cr.firstArg as ImmersionBarCallback

                val immersionBar = dialogFragment.createImmersionBar(cr.secondArg as BaseProcessorActivity)
                if (color != -1) {
                    immersionBar.immersionBar.navigationBarColor(color)
                }
                immersionBar.immersionBar.apply()
            return Unit
        }
        /**
         * Variant of invoke4 that goes through setBarColor, with the same rule that -1 skips the
         * color and apply still runs.
         */
        fun invoke6(cr: AnchorLoadCallback, it: Any?): Any {
                val color: Int = (it as Number).toInt()
                val dialogFragment = cr.firstArg as ImmersionBarCallback

                val immersionBar = dialogFragment.createImmersionBar(cr.secondArg as BaseProcessorActivity)
                if (color != -1) {
                    immersionBar.setBarColor(color)
                }
                immersionBar.immersionBar.apply()
            return Unit
        }

        /**
         * Fills ad event params. firstArg supplies the aweme for withAweme and secondArg supplies
         * the ad fields, so the two captured awemes can differ.
         */
        fun invoke7(cr: AnchorLoadCallback, it: Any?): Any {
            (it as EventParamsBuilder).withAweme(cr.firstArg as Aweme)
            // An ad aweme gets 1 and any other aweme gets 2.
            it.put(AdParamKeys.AD_FLAG, if ((cr.secondArg as Aweme).isAd) 1 else 2)
            // When the aweme has no raw ad, or info() gives null, orEmpty sends an empty string
            // instead of null.
            it.put(AdParamKeys.AD_INFO, (cr.secondArg as Aweme).awemeRawAd?.info().orEmpty())
            it.put(AdParamKeys.ENTRY, 1)
            return Unit
        }
        /**
         * Same shape as invoke7, with scene and action sent as the strings "8" and "2" rather than
         * ints.
         */
        fun invoke8(cr: AnchorLoadCallback, it: Any?): Any {
            (it as EventParamsBuilder).withAweme(cr.firstArg as Aweme)
            it.put(AdParamKeys.SCENE, "8")
            it.put(AdParamKeys.AD_INFO, (cr.secondArg as Aweme).awemeRawAd?.info().orEmpty())
            it.put(AdParamKeys.ACTION, "2")
            return Unit
        }
        /**
         * The Bluetooth enable request is made only when no entry in the boolean list is false.
         * For example, [true, true] requests it and [true, false] does not. all already returns
         * true for an empty list, so an empty list also requests it.
         */
        fun invoke9(cr: AnchorLoadCallback, it: Any?): Any {
            var callback = it as List<Boolean>
            if (callback.isEmpty() || callback.all { it }) {
                BluetoothChecker.requestEnable(cr.firstArg as Activity, cr.secondArg as (Boolean) -> Unit)
            }
            return Unit
        }
        /**
         * Same gate as invoke9, but it goes through the intent-based request with the same
         * activity and result callback.
         */
        fun invoke10(cr: AnchorLoadCallback, it: Any?): Any {
            var callback = it as List<Boolean>
            if (callback.isEmpty() || callback.all { it }) {
                BluetoothChecker.requestEnableViaIntent(cr.firstArg as Activity, cr.secondArg as (Boolean) -> Unit)
            }
            return Unit
        }
        /**
         * Turns a captured login exception into a bridge error reply. The code and message are
         * passed as reply fields and subCode is added to the argument map, which is then sent as
         * the reply params.
         */
        fun invoke11(cr: AnchorLoadCallback, it: Any?): Any {
            val params = it as MutableMap<String, Any?>
            val creative = (cr.firstArg as GetThirdLoginTokenMethod).callback

            val message = cr.secondArg as PlatformLoginException
            val msgCode: Int = message.code
            val extra: String = message.message
            val msgStatus = message.subCode

            // The sub code goes into the map before sendResponse, so it is part of the params that
            // get sent.
            params["third_party_error_code"] = msgStatus
            BaseBridgeMethod2.sendResponse(creative, msgCode, extra, params)

            // Login state is reset only after the reply has been sent.
            LoginState.reset()
            return Unit
        }

        /**
         * Builds two sheet options. The plain one runs an ExposeCallbackHandler holding this
         * instance with id 81. The highlighted one uses a cached lambda with id 31 that carries no
         * captured values from here.
         */
        fun invoke12(cr: AnchorLoadCallback, it: Any?): Any {
                (it as ButtonRowSection).addOption(R.string.ct5, ExposeCallbackHandler(cr, 81) as (SheetOption) -> Unit)
                it.addHighlightedOption(R.string.cln, LambdaHandler.getCached(31) as (SheetOption) -> Unit)
            return Unit
        }
        /**
         * If the compliance handler currently has a dialog, the appeal listener gets the inner
         * dialog and 0. If there is no dialog, nothing happens.
         */
        fun invoke13(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.firstArg as CompliancePopupHandler).dialog?.let { dialog -> (cr.secondArg as AppealDialogButtonState).listener.invoke(dialog.dialog, 0) }
            return Unit
        }
        /**
         * Same body as invoke13. A separate id lets another call site use it with its own captured
         * pair.
         */
        fun invoke14(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.firstArg as CompliancePopupHandler).dialog?.let { dialog -> (cr.secondArg as AppealDialogButtonState).listener.invoke(dialog.dialog, 0) }
            return Unit
        }
        /**
         * Same body as invoke13 and invoke14.
         */
        fun invoke15(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.firstArg as CompliancePopupHandler).dialog?.let { dialog -> (cr.secondArg as AppealDialogButtonState).listener.invoke(dialog.dialog, 0) }
            return Unit
        }
        /**
         * Adds action buttons to the row: the primary one first, then the secondary one, each only
         * if present. A state with neither action leaves the row unchanged.
         */
        fun invoke16(cr: AnchorLoadCallback, it: Any?): Any {
            val builder = it as ButtonRowSection
            (cr.secondArg as AppealDialogViewState).primaryAction?.let { header -> (cr.firstArg as CompliancePopupHandler).showActionButton(builder, header) }
            (cr.secondArg as AppealDialogViewState).secondaryAction?.let { view -> (cr.firstArg as CompliancePopupHandler).showActionButton(builder, view) }
            return Unit
        }

        /**
         * The payload goes to the captured callback before the pick is reported. The report gets
         * the result target and the scene and extra from the captured context.
         */
        fun invoke17(cr: AnchorLoadCallback, it: Any?): Any {
            val header = it as PickResult
            (cr.secondArg as (Any?) -> Unit).invoke(header.payload)
            PickReporter.report(header.target, (cr.firstArg as PickContext).scene, (cr.firstArg as PickContext).extra)
            return Unit
        }

        /**
         * Adds two options at positions 0 and 1, with labels resolved through the captured
         * activity. Only the first option's handler (id 95) carries this instance; the second uses
         * cached lambda 42.
         */
        fun invoke18(cr: AnchorLoadCallback, it: Any?): Any {
                (it as ButtonRowSection).addOption(0, (cr.secondArg as Activity).getString(R.string.dw_), ExposeCallbackHandler(cr, 95) as (SheetOption) -> Unit)
                it.addOption(1, (cr.secondArg as Activity).getString(R.string.cln), LambdaHandler.getCached(42) as (SheetOption) -> Unit)
            return Unit
        }

        /**
         * Adds one option whose handler is an ExposeCallbackHandler holding this instance with id
         * 97.
         */
        fun invoke19(cr: AnchorLoadCallback, it: Any?): Any {
            (it as ButtonRowSection).addOption(R.string.c_u, ExposeCallbackHandler(cr, 97) as (SheetOption) -> Unit)
            return Unit
        }

        /**
         * A non-empty name replaces the effect's name and an empty one leaves it unchanged. The
         * editor text is cleared in both cases.
         */
        fun invoke20(cr: AnchorLoadCallback, it: Any?): Any {
                val name = it as String
                if (name.isNotEmpty()) {
                    (cr.secondArg as AVEffect).name = name
                }
                (cr.firstArg as EffectNameEditor).setText("")
            return Unit
        }

        /**
         * Opens a page for a result using the creation mode's name as the source. Which call is
         * made depends on whether the context has a count, and each path gets its own
         * CapturingLambda id (112 or 113) built from this instance.
         */
        fun invoke21(cr: AnchorLoadCallback, it: Any?): Any {
            val ttStickerService = it as PageNavigator
            val creationContext = cr.firstArg as CreationContext
            val platformSource = creationContext.mode.name
            // With no count, the simpler call is used and the tag is not passed. The !! below
            // relies on this null check having just passed.
            if (creationContext.count == null) {
                ttStickerService.startPageForResult(platformSource, cr.secondArg as ((Any) -> Unit)?, CapturingLambda(cr, 112))
            } else {
                ttStickerService.startForResult(
                    platformSource,
                    creationContext.tag,
                    creationContext.count!!,
                    cr.secondArg as ((Any) -> Unit)?,
                    CapturingLambda(cr, 113),
                )
            }
            return Unit
        }

        /**
         * Photo save: hands the captured publish context to the controller as a photo.
         */
        fun invoke22(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.firstArg as PublishSaveController).dispatchSave(cr.secondArg as PublishContext, MediaType.TYPE_PHOTO)
            return Unit
        }

        /**
         * Video counterpart of invoke22, with the same controller and context.
         */
        fun invoke23(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.firstArg as PublishSaveController).dispatchSave(cr.secondArg as PublishContext, MediaType.TYPE_VIDEO)
            return Unit
        }

        /**
         * The same mode number is stored as the setting's permission first and then shown in the
         * album mode view.
         */
        fun invoke24(cr: AnchorLoadCallback, it: Any?): Any {
            val fetchPhotoAlbumMode: Int = (it as Number).toInt()
            (cr.secondArg as PublishSetting).permission = fetchPhotoAlbumMode
            (cr.firstArg as AlbumModeView).updateMode(fetchPhotoAlbumMode)
            return Unit
        }

        /**
         * The label and list update is in appendHashtag, which works on this instance's firstArg
         * and secondArg.
         */
        fun invoke25(cr: AnchorLoadCallback, it: Any?): Any {
                cr.appendHashtag(it as HashtagItem)
            return Unit
        }

        /**
         * The argument goes to the captured callback before the panel is dismissed, so the
         * callback runs while the panel is still shown.
         */
        fun invoke26(cr: AnchorLoadCallback, it: Any?): Any {
            (cr.secondArg as (Any?) -> Unit).invoke(it)
            (cr.firstArg as PanelController).dismiss()
            return Unit
        }
        /**
         * The new state goes to the callback first, and then the target is reset to
         * ViewStates.INITIAL.
         */
        fun invoke27(cr: AnchorLoadCallback, it: Any?): Any {
                val currentState = (it as Number).toInt()
                (cr.firstArg as (Int) -> Unit).invoke(currentState)
                ViewStateUpdater.update(cr.secondArg as StateTarget, ViewStates.INITIAL)
            return Unit
        }

        /**
         * false ends loading, collapses the expandable layout and then runs the completion
         * callback. true only turns on loading and the subtitle, and the callback does not run.
         */
        fun invoke28(cr: AnchorLoadCallback, it: Any?) : Any {
                if (!(it as Boolean)) {
                    (cr.firstArg as MarketplaceEntryView).marketPlaceSettings.setLoading(false)
                    val textView = (cr.firstArg as MarketplaceEntryView).expandableLayout
                    // If there is no expandable layout, the collapse is skipped but the completion
                    // callback below still runs.
                    if (textView != null) {
                        // Collapse sequence: clear the pending expand, ask for a collapse on the
                        // next measure, request layout, and tell the listener the new
                        // pendingExpand value, which is now false.
                        textView.pendingExpand = false
                        textView.collapseOnMeasure = true
                        textView.requestLayout()
                        textView.animationListener?.onExpandChanged(textView.pendingExpand)
                    }
                    (cr.secondArg as () -> Unit).invoke()
                } else {
                    (cr.firstArg as MarketplaceEntryView).marketPlaceSettings.setLoading(true)
                    (cr.firstArg as MarketplaceEntryView).setMarketplaceSubtitle(true)
                }
                return Unit
            }
            /**
             * Adds edit page fields to an event. The edit source is added first, and then the
             * fields below come from the preview, creative info and mob params of the captured
             * edit context.
             */
            fun invoke29(cr: AnchorLoadCallback, it: Any?): Any {
                val p = it as EventParams
                val editContext = cr.firstArg as EditContext
                EditPageEvents.reportEditSource(p, editContext)
                val previewInfo = editContext.previewInfo
                val video = editContext.creativeInfo
                val mobParams = editContext.mobParams
                // Only more than one segment counts as multi content: 2 segments give 1, while 1
                // or 0 give 0.
                p.put("is_multi_content", if (previewInfo.segments.size > 1) 1 else 0)
                p.put("mix_type", UploadEntranceTracker.resolveUploadType(video, previewInfo))
                p.put("music_selected_from", video.musicOriginal)

                // pic_cnt is added only for photo previews. It is 0 when album data or the image
                // list is missing.
                if (previewInfo.isPhotoPreview()) {
                    p.put("pic_cnt", previewInfo.imageAlbumData?.imageList?.size ?: 0)
                }
                p.put("from_prop_id", video.fromPropId)
                // Prop ids are joined with commas, for example "a,b". The value is null when there
                // is no prop list.
                p.put("prop_list", video.currentPropFrom?.map { it.propId }?.joinToString(","))
                // "1" only when the first prop entry has the same id as fromPropId. With
                // fromPropId "a", [a, b] gives "1" and [b, a] gives "0". A missing or empty list
                // gives "0".
                if (video.fromPropId != null) {
                    p.put("is_default_prop", if (video.currentPropFrom?.getOrNull(0)?.propId == video.fromPropId) "1" else "0")
                } else {
                    p.put("is_default_prop", "0")
                }
                // These two joins follow the same list order as prop_list, so the Nth entries of
                // the three strings describe the same prop.
                p.put("prop_selected_from", video.currentPropFrom?.map { it.from }?.joinToString(","))
                p.put("prop_impr_position", video.currentPropFrom?.map { it.imprPosition }?.joinToString(","))

                // shoot_enter_from is sent only for the reply_with_video shoot way.
                if (mobParams.shootWay == "reply_with_video") {
                    p.put("shoot_enter_from", mobParams.shootEnterFrom)
                }

                (cr.secondArg as TrimViewModel).filterLiveData.value?.let {
                    p.put("edit_filter_id", it.filterId)
                }

                // The shoot filter id list is added only when the filter context exists and has at
                // least one item.
                editContext.filterContext?.let {
                    if (it.filterItems.isNotEmpty()) {
                        p.put("shoot_filter_id_list", it.filterItems.joinToString(separator = ",") { it.filterId })
                    }
                }


                // Group params are added last and only when the recommend experiment is on.
                if (RecommendMobExpConfig.isRecommendMobExpEnabled()) {
                    CommonParamsFiller.addFromGroupParams(p)
                }
                return Unit
            }
            /**
             * Builds save event params from the captured publish context. The nullable ContentKind
             * in secondArg decides content type only for non-photo previews.
             */
            fun invoke30(cr: AnchorLoadCallback, it: Any?): Any {
                val p = it as EventParams
                val ctx = cr.secondArg as ContentKind?

                val c = cr.firstArg as PublishContext

                val isPhotoAlbum = c.editPreviewInfo.isPhotoPreview()
                // Photo previews count album images. Other previews count non-video segments, so
                // segments [video, image, video] give pic_cnt 1 and video_cnt 2.
                val photoCnt = if (isPhotoAlbum) c.editPreviewInfo.imageAlbumData?.imageList?.size ?: 0
                else c.editPreviewInfo.segments.filter { !it.isVideo }.size

                val videoCnt = if (!c.editPreviewInfo.isPhotoPreview()) c.editPreviewInfo.segments.filter { it.isVideo }.size else 0

                // The info sticker flag comes from the sticker context for video, and from any
                // album image with info stickers for photos. A missing value becomes false through
                // the trailing elvis.
                val hasInfoSticker = if (!c.editPreviewInfo.isPhotoPreview()) {
                    c.stickerContext?.infoStickers?.isNotEmpty()
                } else {
                    c.editPreviewInfo.imageAlbumData?.imageList?.any { it.stickerInfo.infoStickers.isNotEmpty() }
                } ?: false

                // Effects are checked only for non-photo previews. Photo previews always report no
                // effect.
                val hasEffectFilter = if (!c.editPreviewInfo.isPhotoPreview()) {
                    ValueChecker.INSTANCE.isValid(c.effectsContext?.effectsItem?.key)
                } else {
                    false
                }
                val hasTextSticker = if (!c.editPreviewInfo.isPhotoPreview()) {
                    c.stickerContext?.textStickers?.isNotEmpty()
                } else {
                    c.editPreviewInfo.imageAlbumData?.imageList?.any { it.stickerInfo.textStickers.isNotEmpty() }
                } ?: false

                // A photo preview is always "photo". Otherwise a ContentKind of PHOTO gives
                // "photo", and any other value, including null, gives "video".
                val contentType = if (c.editPreviewInfo.isPhotoPreview()) {
                    "photo"
                } else {
                    if (ctx == ContentKind.PHOTO) "photo" else "video"
                }



                p.put("creation_id", c.creativeInfo.creationId)
                p.put("enter_from", c.mobParams.enterFrom) // 上个页面名
                p.put("shoot_way", c.mobParams.shootWay) // 入口

                p.put("content_source", CreativeInfoUtils.getSourceType(c.creativeInfo)) // 内容来源
                p.put("content_type", CreativeInfoUtils.getCreativeType(c.creativeInfo)) // 内容类型

                p.put("from_group_id", GroupIdProvider.groupId)

                p.put("click_from_page", "edit_page")

                p.put("video_cnt", videoCnt)
                p.put("pic_cnt", photoCnt)
                // The flags are sent as the strings "1" and "0", not as booleans or ints.
                p.put("has_effect", if (hasEffectFilter) "1" else "0")
                p.put("has_infoSticker", if (hasInfoSticker) "1" else "0")
                p.put("has_music", if (ValueChecker.INSTANCE.isValid(c.editPreviewInfo.musicSegment?.music?.musicId)) "1" else "0")
                p.put("has_text", if (hasTextSticker) "1" else "0")

                p.put("prop_list", c.creativeInfo.currentPropFrom?.map { it.propId }?.joinToString(","))

                p.put("save_content_type", contentType)

                return Unit
            }

        /**
         * Error event params from a nullable publish context. A null context leaves enter_from,
         * shoot_way and content_source null, and error_code is whatever nullable Int was captured.
         */
        fun invoke31(cr: AnchorLoadCallback, it: Any?): Any {
                val map = it as EventParams
                val context = cr.firstArg as PublishContext?
                map.put("enter_from", context?.mobParams?.enterFrom)
                map.put("shoot_way", context?.mobParams?.shootWay)
                map.put("content_source", context?.creativeInfo?.let { CreativeInfoUtils.getSourceType(it) })
                map.put("error_code", cr.secondArg as Int?)
                return Unit
            }

            /**
             * Same fields as invoke31, read from a nullable EditContext instead of a publish
             * context.
             */
            fun invoke32(cr: AnchorLoadCallback, it: Any?): Any {
                val map = it as EventParams
                val ctx = cr.firstArg as EditContext?
                map.put("enter_from", ctx?.mobParams?.enterFrom)
                map.put("shoot_way", ctx?.mobParams?.shootWay)
                map.put("content_source", ctx?.creativeInfo?.let { CreativeInfoUtils.getSourceType(it) })
                map.put("error_code", cr.secondArg as Int?)
                return Unit
            }

            /**
             * Common record params plus the duration, which is the monitor's end time minus its
             * start time. For example, start 1000 and end 1450 give 450 in the same unit the
             * monitor stores.
             */
            fun invoke33(cr: AnchorLoadCallback, it: Any?): Any {
                val p = it as EventParams
                val recordMonitorData = cr.firstArg as RecordMonitorData
                val recordContext = cr.secondArg as RecordContext
                RecordEventParams.appendCommon(p, recordContext)
                p.put("api_type", "record_first_duration_before_launch")
                p.put("duration", recordMonitorData.endTime - recordMonitorData.startTime)
                return Unit
            }

        /**
         * Shows a one-time tooltip on the toolbar view. It needs the shared flag to be true, the
         * stored hint key to be unset and the fragment to be added.
         */
        fun invoke34(cr: AnchorLoadCallback, it: Any?): Any {
                val toolbarView = it as View
                val showBubble: BooleanRef = cr.secondArg as BooleanRef
                // This flag is shared through a BooleanRef, so clearing it below stops other calls
                // holding the same ref from showing the bubble again.
                if (showBubble.element) {
                    val sp = KevaImpl.getRepo(
                        "effect_ids_map",
                        0,
                    )
                    // The hint key is only read in this handler. A missing key counts as not
                    // shown.
                    val hasShown = sp.getBoolean("duet_layout_tool_bar_bubble_hint", false)
                    if (!hasShown) {
                        // If the fragment is not added, the flag stays true, so a later call can
                        // still show the bubble.
                        if ((cr.firstArg as RecordToolbarFragment).isAdded) {
                            showBubble.element = false
                            val builder = TextTooltipBuilder((cr.firstArg as RecordToolbarFragment).requireContext())
                            builder.setAnchorView(toolbarView)
                            builder.setTextRes(R.string.d4f)
                            builder.setPosition(TooltipPosition.START)
                            // The popup is created now but passed to a TwoObjectRunnable (id 33),
                            // which runs 500 ms later on the view's queue.
                            val view = builder.createPopup()
                            toolbarView.postDelayed(
                                TwoObjectRunnable(view, cr, 33),
                                500L,
                            )
                        }
                    }
                }
                return Unit
            }

        /**
         * Handles the media processing result for the share activity. 0 means success and any
         * other value is an error code that may show a toast, send an event and delete the pending
         * files. Every path then cancels the task, dismisses the dialog and schedules a delayed
         * step.
         */
        fun invoke35(cr: AnchorLoadCallback, it: Any?): Any {
                val result = (it as Number).toInt()
                CreativeToolLog.info("ToolsSystemShareTAG, process media:  result $result")
                val activity = (cr.firstArg as SingleObjectRunnable).first as ToolsSystemShareActivity
                if (result != 0) {
                    // -1000 shows one toast. -3000 shows nothing. Every other non-zero code goes
                    // through the table below.
                    if (result == -1000) {
                        ToastHelper.create(activity, R.string.ctz).show()
                    } else if (result != -3000) {
                        // The current activity can be null. In that case toasts are skipped, but
                        // the error event below is still sent.
                        val context = ActivityTracker.instance.getCurrentActivity()
                        if (result != -3000) {
                            // Maps codes to event types: -7 to 4, -6 to 2, -5 to 0, -2 to 3, -1 to
                            // 1, -2000 to -2002 to no event, and any other code to -1. For
                            // example, result -6 shows one toast and sends code 2.
                            val errorType: Int? = when (result) {
                                -7 -> {
                                    context?.let { ToastHelper.create(it, R.string.d_3).show() }
                                    4
                                }
                                -6 -> {
                                    context?.let { ToastHelper.create(it, R.string.eii).show() }
                                    2
                                }
                                -5 -> {
                                    context?.let { ToastHelper.create(it, R.string.e3_).show() }
                                    0
                                }
                                -2 -> {
                                    context?.let { ToastHelper.create(it, R.string.ehf).show() }
                                    3
                                }
                                -1 -> {
                                    context?.let {
                                        // This toast formats its string resource with the argument
                                        // 1L.
                                        ToastHelper.create(it,
                                                it.resources.getString(R.string.ehj, 1L)
                                        ).show()
                                    }
                                    1
                                }
                                -2002 -> {
                                    context?.let { ToastHelper.create(it, R.string.dul).show() }
                                    null
                                }
                                -2001 -> {
                                    context?.let { ToastHelper.create(it, R.string.dca).show() }
                                    null
                                }
                                -2000 -> {
                                    context?.let { ToastHelper.create(it, R.string.ehd).show() }
                                    null
                                }
                                else -> {
                                    context?.let { ToastHelper.create(it, R.string.ehh).show() }
                                    -1
                                }
                            }

                            // A null type means the code showed a toast but sends no event.
                            errorType?.let {
                                val params = EventParams()
                                params.put("type", 1)
                                params.put("code", it)
                                EventRecordLogger.sendEvent("tool_performance_asset_unavailable", params.map)
                            }
                        } else if (context != null) {
                            ToastHelper.create(context, "").show()
                        }
                    }

                    // Pending files are deleted for every non-zero result, including -1000 and
                    // -3000. The result of each delete is ignored.
                    val mediaPathList = activity.pendingPaths
                    for (mediaPath in mediaPathList) {
                        val compressedFile = File(mediaPath)
                        compressedFile.delete()
                    }
                } else {
                    // On success the only extra step is setting the progress dialog to 100 before
                    // it is dismissed below.
                    activity.dialog?.setProgress(100)
                }
                // The task is cancelled and the dialog dismissed whether the result was success or
                // failure.
                val dialog = cr.secondArg as ProcessingTask
                dialog.cancel()
                activity.dialog?.dismiss()
                // A Handler on the main looper makes the SingleObjectRunnable (id 148) run on the
                // main thread after 1000 ms, whatever thread this handler ran on.
                val hander = Handler(Looper.getMainLooper())
                hander.postDelayed(
                        SingleObjectRunnable(cr, 148),
                        1000L,
                )
                return Unit
            }

            /**
             * Adds shoot params, the hashtag search switch as "1" or "0", and the captured list as
             * one JSON array string.
             */
            fun invoke36(cr: AnchorLoadCallback, it: Any?): Any {
                val p = it as EventParams
                val shootWay = cr.firstArg as AVBaseMobParams
                val textTraceIdList = cr.secondArg as List<String>

                AnalyticsEvents.addShootParams(p, shootWay)
                p.put(HashtagSearchSwitch.KEY, if (HashtagSearchSwitch.isEnabled()) "1" else "0")
                // Gson serializes the list, so ["a", "b"] is sent as the text ["a","b"].
                p.put(
                        "hashtags",
                        GsonHolder.getInstance().gson.toJson(textTraceIdList),
                )
                return Unit
            }

            /**
             * Passes the boolean argument to the two-argument callback together with the captured
             * list.
             */
            fun invoke37(cr: AnchorLoadCallback, it: Any?): Any {
                val result = it as Boolean
                val callback = cr.firstArg as (Boolean, List<String>) -> Unit
                val emptyList = cr.secondArg as List<String>

                callback.invoke(result, emptyList)
                return Unit
            }

        /**
         * Pairs the shared holder's tracker with the boolean result and passes it, the holder's
         * params and the captured pair to the re-ask handler.
         */
        fun invoke38(cr: AnchorLoadCallback, it: Any?): Any {
                val result = it as Boolean
                val providerType = (cr.firstArg as ConsentResultAction).consentHolderShared.tracker
                val emptyList = (cr.firstArg as ConsentResultAction).consentHolderShared.params

                val likeData = Pair(providerType, result)

                RecommendPopupHelper.handleReaskSelection(emptyList, cr.secondArg as Pair<ForwardingSource, Boolean>, likeData)
                return Unit
            }

        /**
         * Handles the contact upload response. Each path resets the pending count and calls the
         * captured callback exactly once.
         */
        fun invoke39(cr: AnchorLoadCallback, it: Any?): Any {
                val response = it as FacebookUploadResponse?
                response?.let {
                    // Success needs status_code 0 and a non-null social_users. The uploaded flag
                    // and current time are stored, and the callback gets a result holding the
                    // response.
                    if (response.status_code == 0 && response.social_users != null) {
                        val prefs = (cr.firstArg as RelationSyncTask).getRepo()
                        prefs.repo.storeBoolean(prefs.uploadedKey, true)
                        prefs.repo.storeLong(prefs.uploadedTimeKey, System.currentTimeMillis())
                        (cr.firstArg as RelationSyncTask).getRepo().pendingCount = 0
                        (cr.secondArg as (Any?) -> Unit).invoke(FacebookUploadResult(true, response))
                        // This early return keeps the callback from also getting the empty result
                        // at the end of the handler.
                        return Unit
                    } else if (response.error_code == 3002047) {
                        val prefs = (cr.firstArg as RelationSyncTask).getRepo()
                        prefs.repo.erase(prefs.tokenKey)
                        prefs.repo.erase(prefs.expiryKey)
                        prefs.repo.erase(prefs.uploadedKey)
                        prefs.repo.erase(prefs.uploadedTimeKey)
                    }
                }
                (cr.firstArg as RelationSyncTask).getRepo().pendingCount = 0
                (cr.secondArg as (Any?) -> Unit).invoke(FacebookUploadResult())
                return Unit
            }

            /**
             * Writes one read record at a time: each record gets its own ContentValues with five
             * columns and its own execute call. An empty list does nothing.
             */
            fun invoke40(cr: AnchorLoadCallback, it: Any?): Any {
                val cursor = cr.firstArg as ReadGidStore

                for (item in cr.secondArg as List<AwemeReadRecord>) {
                    val values = ContentValues()
                    values.put("aid", item.aid)
                    values.put("uid", item.uid)
                    values.put("read_time", item.readTime)
                    values.put("page_type", item.pageType)
                    values.put("aweme_type", item.awemeType)
                    cursor.gidDatabase.execute(ExposeCallbackHandler(values, 282))
                }
                return Unit
            }
            /**
             * Failure path for a resource load. The tracker, if present, gets the current time and
             * the throwable. The resource is then marked unsuccessful and passed to the callback
             * held in the FourObjectCallable's third field.
             */
            fun invoke41(cr: AnchorLoadCallback, it: Any?): Any {
                var trace = it as Throwable?
                val tracker = cr.secondArg as IUltharLynxTracker?
                tracker?.let {
                    it.onFailed(System.currentTimeMillis(), trace)
                }
                val a = cr.firstArg as FourObjectCallable
                (a.second as GeckoResource).success = false
                (a.third as (GeckoResource) -> Unit).invoke(a.second as GeckoResource)
                return Unit
            }

            /**
             * Builds the error text, stores it as the request's lastError and passes it to the
             * callback inside a GeckoException.
             */
            fun invoke42(cr: AnchorLoadCallback, it: Any?): Any {
                val e = it as Throwable
                // A null or empty message gives a fixed text. Otherwise the message is prefixed,
                // so "timeout" becomes "[Remote] timeout".
                val msg = if (e.message.isNullOrEmpty()) {
                    "[Remote] fetch resource error"
                } else "[Remote] ${e.message}"
                (cr.firstArg as TemplateResourceRequest).lastError = msg
                (cr.secondArg as (Any?) -> Unit).invoke(GeckoException(msg))
                return Unit
            }

            /**
             * The query and paging logic is in queryContacts, which reads its filter and columns
             * from this instance.
             */
            fun invoke43(cr: AnchorLoadCallback, it: Any?): Any {
                return cr.queryContacts(it as SQLiteDatabase)
            }

            /**
             * Writes conversation ids with unread counts, replacing any row with a conflicting
             * key. SQLite's replace deletes the old row, so columns not set here go back to their
             * defaults.
             */
            fun invoke44(cr: AnchorLoadCallback, it: Any?): Any {
                val emptyList = it as SQLiteDatabase
                val conversations = cr.secondArg as List<Pair<String, Int?>>

                for (conversation in conversations) {
                    val values = ContentValues()
                    values.put("id", conversation.first)
                    // A null count is stored as NULL.
                    values.put("unread_count", conversation.second)
                    emptyList.insertWithOnConflict("im_conversations", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
                // The result is always success(true). Its notifyChange flag is set from the
                // captured PeriodicCheck.
                val oy = DbResults.success(true)
                oy.notifyChange = (cr.firstArg as PeriodicCheck).isEveryTenth()

                return oy
            }

            /**
             * Merges partial conversation rows. Each id is updated first so that only the given
             * columns change. An insert is made only when no row was updated.
             */
            fun invoke45(cr: AnchorLoadCallback, it: Any?): Any {
                val db = it as SQLiteDatabase
                val conversations = cr.secondArg as List<Pair<String, ContentValues>>

                for (conversation in conversations) {
                    val values: ContentValues = conversation.second

                    // Entries with empty ContentValues are skipped, because an update with no
                    // columns has nothing to set.
                    if (values.size() != 0) {
                        val args = arrayOf(conversation.first)
                        val effectCount: Int = db.update("im_conversations", values, "id=?", args)
                        if (effectCount <= 0) {
                            // The id is added to the caller's own ContentValues object, so that
                            // object gains an id entry after this call.
                            values.put("id", conversation.first)
                            db.insertWithOnConflict("im_conversations", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                        }
                    }
                }
                val oy = DbResults.success(true)
                oy.notifyChange = (cr.firstArg as PeriodicCheck).isEveryTenth()

                return oy
            }

            /**
             * Writes messages with insert-or-replace on seven columns and returns success(true).
             */
            fun invoke46(cr: AnchorLoadCallback, it: Any?): Any {
                val db = it as SQLiteDatabase
                val messages = cr.secondArg as List<ImMessageEntity>

                for (item in messages) {
                    val values = ContentValues()
                    values.put("id", item.messageId)
                    values.put("conversation_id", item.conversationId)
                    values.put("order_in_conversation", item.orderInConversation)
                    values.put("message_type", item.messageType)
                    values.put("created_at", item.createdAt)
                    values.put("data", item.data)
                    values.put("visible", item.visible)
                    db.insertWithOnConflict("im_messages", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
                val oy = DbResults.success(true)

                (cr.firstArg as ImMessageDao).lastIndex++
                oy.notifyChange = (cr.firstArg as ImMessageDao).lastIndex % 10 == 0

                return oy
            }

            /**
             * pendingLoad is cleared before the comparison, so it is cleared even when the
             * argument is a different aweme.
             */
            fun invoke47(cr: AnchorLoadCallback, it: Any?): Any {
                (cr.firstArg as VideoViewHolder).pendingLoad = null
                // The holder is bound and refreshed only when the argument equals the captured
                // aweme, using equals.
                if ((cr.secondArg as Aweme?) == it) {
                    (cr.firstArg as VideoViewHolder).bindAweme(cr.secondArg as Aweme)
                    (cr.firstArg as VideoViewHolder).refreshViews()
                }
                return Unit
            }
            /**
             * updateContent runs only when the argument equals the captured aweme.
             */
            fun invoke48(cr: AnchorLoadCallback, it: Any?): Any {
                if (it == (cr.secondArg as Aweme?)) {
                    (cr.firstArg as VideoViewHolder).updateContent()
                }
                return Unit
            }

            /**
             * A non-empty string applies the captured anchor to the presenter, and an empty string
             * does nothing. The cast needs a non-null String argument.
             */
            fun invoke49(cr: AnchorLoadCallback, it: Any?): Any {
                if ((it as String).isNotEmpty()) {
                    (cr.secondArg as AnchorPresenter).applyAnchor(cr.firstArg as AnchorCommonStruct)
                }
                return Unit
            }

            /**
             * Called once per item with a shared flag and a shared output list. Every path returns
             * the item it was given.
             */
            fun invoke50(cr: AnchorLoadCallback, it: Any?): Any {
                val albumItem = it as MetadataCard<TextExtraRange>
                val addedShadowColon = cr.firstArg as BooleanRef
                val result = cr.secondArg as MutableList<Any>

                // The BooleanRef is shared across the whole list pass. At most one divider is
                // inserted, in front of the first item with either divider key.
                if ((albumItem.cardType == ItemKeys.INSTANCE.dividerKey() || albumItem.cardType == ItemKeys.INSTANCE.altDividerKey()) && !addedShadowColon.element) {
                    // The divider goes in before the item is added below, so it comes ahead of the
                    // item that triggered it.
                    result.add(DefaultTextItem(0, 1))
                    addedShadowColon.element = true
                }

                // Plain text runs and hidden items are returned but not added to the result (the
                // description pass of DescriptionTextRunnable, index 50, adds the title after them).
                if (albumItem is CharSequenceTextItem || albumItem.cardType == ItemKeys.INSTANCE.hiddenKey() || albumItem.cardType == ItemKeys.INSTANCE.altHiddenKey()) {
                    return albumItem
                }
                // The item is added before its optional trailing space, so the space always
                // follows its own item.
                result.add(albumItem)

                // Only metadata that is present and valid can add a space. An item without it is
                // added with nothing after it.
                val albumExt = albumItem.metadata as TextExtraRange?
                if (albumExt != null && albumExt.isValid()) {
                    val replaceType = albumExt.textExtra.type
                    // Text extra types 0, 1, 2, 3 and 5 get a trailing space after the item. Any
                    // other type, including 4, does not.
                    if (replaceType == 0 ||
                        replaceType == 1 ||
                        replaceType == 2 ||
                        replaceType == 3 ||
                        replaceType == 5
                    ) {
                        // The space is added as its own text item rather than appended to the
                        // item's text.
                        result.add(CharSequenceTextItem(" "))
                    }
                }

                return albumItem
            }

            /**
             * Follow click on the feed avatar. It plays the avatar animation, logs the ad follow
             * and the follow event, runs the two recommend hooks and sends the follow request for
             * the captured user.
             */
            fun invoke51(cr: AnchorLoadCallback, it: Any?): Any {
                val animExtra = it as Map<String, String>?
                val activity = cr.firstArg as FeedAvatarPresenter

                // The values 0, 1, 1, 0 rise, hold and fall over 900 ms. Updates go to an
                // AnimatorUpdateDispatcher holding this instance with id 19.
                val animator = ValueAnimator.ofFloat(0f, 1f, 1f, 0f)
                animator.duration = 900
                animator.addUpdateListener(AnimatorUpdateDispatcher(cr, 19))
                animator.addListener(AnimationStateListener(cr))
                animator.start()

                // The ad follow event is sent only for ads whose logging is not suppressed.
                if (AwemeAdChecker.isAd(activity.mAweme) && !AdChecks.isLogSuppressed(activity.mAweme)) {
                    AdEventBuilder.create("draw_ad", "follow", activity.mAweme?.awemeRawAd).send()
                }

                // A LinkedHashMap keeps the fields in the order they are added. Missing aweme
                // fields are stored as empty strings.
                val extra = LinkedHashMap<String, String>()
                extra["group_id"] = activity.mAweme?.aid ?: ""
                extra["author_id"] = activity.mAweme?.authorUid ?: ""
                extra["search_id"] = activity.getParam("search_id")
                extra["search_keyword"] = activity.getParam("search_keyword")
                extra["last_feed_group_id"] = activity.getParam("last_feed_group_id")
                extra["is_search_tag_scene"] = activity.getParam("is_search_tag_scene")
                extra["enter_from"] = activity.getParam("enter_from")

                // play_mode is added only when enter_from is homepage_hot.
                if ("homepage_hot" == activity.getParam("enter_from")) {
                    extra["play_mode"] = AutoScrollManager.currentModeName()
                }

                extra["enter_method"] = EnterMethod.MAIN_HEAD.value

                var requestId = ""
                // The request id comes from the impression tracker first, then from the argument
                // map's request_id, and otherwise stays empty. For example, with no tracker value
                // and {"request_id": "r1"}, "r1" fills log_pb, impr_id and request_id.
                val impressionManager = activity.getComponent(ImpressionTracker::class.java)
                if (impressionManager != null) {
                    requestId = impressionManager.getImpressionId(activity.mAweme?.aid ?: "") ?: ""
                }

                if (TextUtils.isEmpty(requestId) && animExtra != null) {
                    requestId = animExtra["request_id"] ?: ""
                }

                extra["log_pb"] = LogPbEncoder.buildImprIdJson(requestId)
                extra["impr_id"] = requestId
                extra["request_id"] = requestId
                extra["to_user_id"] = activity.mAweme?.authorUid ?: ""
                extra["relation_type"] = activity.mAweme?.author?.matchedFriendStruct?.relationType ?: ""

                val musicIdKey = "music_id"
                // For a single-song entry music_id is always present, and it is empty when the
                // aweme has no music id.
                if (activity.isSingleSongEntry()) {
                    var musicId = ""
                    activity.mAweme?.music?.id?.let {
                        musicId = it.toString()
                    }
                    extra[musicIdKey] = musicId
                }
                val fromGroupId = activity.getParam("from_group_id")
                // from_group_id is added only when it is non-empty.
                if (!TextUtils.isEmpty(fromGroupId) && fromGroupId != null) {
                    extra.put("from_group_id", fromGroupId)
                }

                if (FromPageSwitch.isEnabled()) {
                    FromPageResolver.resolve(activity)?.let { fromPage -> extra["from_page"] = fromPage }
                }

                activity.mAweme?.author?.let { author ->
                    extra["follow_type"] = FollowTypeResolver.resolve(author)
                }

                // The PairLambda (id 31) gets the map before the rec-card fields and aweme params
                // below are added.
                HomepageFeedEventReporter.runIfRecommended(activity.mAweme, PairLambda(extra, cr, 31))

                // Rec-card fields are added only for rec cards opened from rec_big_card or
                // others_homepage. relation_type is written again with the same expression.
                if (RecCardHelper.isRecCard(activity.mAweme) &&
                    (activity.getParam("enter_from") == "rec_big_card" || activity.getParam("enter_from") == "others_homepage")) {
                    extra["is_rec"] = "1"
                    extra["rec_scene_type"] = "card"
                    extra["rec_action_type"] = RecActionType.FOLLOW.value
                    extra["rec_type"] = activity.mAweme?.author?.matchedFriendStruct?.recType ?: ""
                    extra["relation_type"] = activity.mAweme?.author?.matchedFriendStruct?.relationType ?: ""
                }
                AwemeEventUtils.addAwemeParams(extra, activity.mAweme)
                EventLogger.logMap("follow", extra)

                // The second recommend hook (CallbackLambda id 476) runs only after the follow
                // event has been logged.
                HomepageFeedEventReporter.runIfRecommended(activity.mAweme, CallbackLambda(cr, 476))


                if (RecCardHelper.isRecCard(activity.mAweme) && (activity.getParam("enter_from") == "others_homepage" ||
                                activity.getParam("enter_from") == "rec_big_card")
                ) {
                    sendDetailPageCardEvent(cr.secondArg as User, ClickSource.CLICK_ADD)
                }

                // The follow request uses the captured user's ids and follow status with 1 as its
                // third argument. The ad params map is built only for ads, and null is passed
                // otherwise.
                activity.mInteractionHelper.sendRequest(
                        (cr.secondArg as User).uid,
                        (cr.secondArg as User).secUid,
                        1,
                        activity.getParam("enter_from"),
                        (cr.secondArg as User).followStatus,
                        FollowSourceParams(
                                RecTypeMapper.toCode(activity.getParam("enter_from"), activity.mAweme?.author?.matchedFriendStruct?.recType),
                                activity.mAweme?.author?.matchedFriendStruct?.recType ?: "",
                                activity.mAweme?.aid ?: "",
                                FromPageResolver.resolve(activity)
                        ),
                        if (activity.mAweme?.isAd == true) HashMap<String, String>().apply {
                            AdRequestParams.putAdParams(this, activity.mItemView.context, activity.mAweme)
                        } else null
                )
                return Unit
            }

            /**
             * Photo-mode version of invoke47. It clears onFirstFrameAction first, then binds and
             * refreshes only when the argument equals the captured aweme.
             */
            fun invoke52(cr: AnchorLoadCallback, it: Any?): Any {
                (cr.firstArg as PhotoModeViewHolder).onFirstFrameAction = null
                if ((cr.secondArg as Aweme?) == it) {
                    (cr.firstArg as PhotoModeViewHolder).bindAweme(cr.secondArg as Aweme)
                    (cr.firstArg as PhotoModeViewHolder).refreshViews()
                }
                return Unit
            }
            /**
             * The survey is shown only when the argument equals the captured aweme.
             */
            fun invoke53(cr: AnchorLoadCallback, it: Any?) : Any {
                if (it == (cr.secondArg as Aweme?)) {
                    (cr.firstArg as PhotoModeViewHolder).showSurvey(cr.secondArg as Aweme?)
                }
                return Unit
            }
            /**
             * Sets a 300 ms overshoot duration and a BounceAnimListener on the given animator.
             * This handler does not start it.
             */
            fun invoke54(cr: AnchorLoadCallback, it: Any?) : Any {
                val object1 = it as ObjectAnimator
                object1.duration = 300
                object1.interpolator = OvershootInterpolator()
                object1.addListener(BounceAnimListener(cr))
                return Unit
            }
            /**
             * Handles a click on a description span. Anything that is not a TextExtraStruct is
             * reported with its class name. Clicks are ignored while ClickGuard blocks them or
             * when there is no aweme. Otherwise hashtag, marketplace and mention spans each open a
             * different target and log a click.
             */
            fun invoke55(cr: AnchorLoadCallback, it: Any?) : Any {
                if (it is TextExtraStruct) {
                    val callback = cr.firstArg as DescriptionLayoutHelper
                    val textExtraStruct = it
                    if (!ClickGuard.isBlocked()) {
                        val aweme = callback.aweme ?: return Unit
                        // Type 1 is the hashtag path. The challenge URL gets the click start time,
                        // and its last argument is "0" for commerce tags and "1" for others.
                        if (textExtraStruct.type == 1) {
                            val url = ShareUrlBuilder.buildChallengeUrl(
                                    UrlParamUtils.appendClickStartTime(
                                            LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_CHALLENGE),
                                            System.currentTimeMillis()
                                    ),
                                    textExtraStruct.cid,
                                    aweme.aid,
                                    callback.viewHolder.getString("enter_from"),
                                    "",
                                    false,
                                    if (textExtraStruct.isCommerce) "0" else "1"
                            )
                            // An empty cid reports an exception and opens nothing. The tag update
                            // and hashtag click log after this block still run.
                            if (!TextUtils.isEmpty(textExtraStruct.cid)) {
                                // Commerce tags, or a disabled search switch, open the challenge
                                // URL. Otherwise search is launched with a log pb when the
                                // component has one.
                                if (textExtraStruct.isCommerce || !HashtagSearchSwitch.isEnabled()) {
                                    SchemeRouter.open(url)
                                } else {
                                    if (!TextUtils.isEmpty(textExtraStruct.hashTagName)) {
                                        val tracker = callback.viewHolder.getComponent(SceneTextProvider::class.java)
                                        var logPb = ""
                                        if (tracker != null) {
                                            logPb = tracker.getLogPb(aweme.aid) ?: ""
                                        }
                                        FeedSearchLauncher.launchSearch(
                                                callback.context,
                                                SearchParams(
                                                        System.currentTimeMillis().toString(),
                                                        callback.viewHolder.getString("enter_from"), "video_title_challenge",
                                                        aweme.aid, logPb, "searchResult", url, textExtraStruct.cid, textExtraStruct.hashTagName, 101732,
                                                )
                                        )
                                    } else {
                                        ExceptionReporter.report(5, callback.viewHolder.getString("enter_from"), aweme,
                                                mapOf("click_type" to "hashtag", "reason" to "hashTagName empty")
                                        )
                                    }
                                }
                            } else {
                                ExceptionReporter.report(5, callback.viewHolder.getString("enter_from"), callback.aweme,
                                        mapOf("click_type" to "hashtag", "reason" to "cid empty")
                                )
                            }
                            callback.tagData.postUpdate(textExtraStruct)
                            AdTextAreaEventLogger.logAdHashtagClick(aweme, callback.forceRefresh)
                        } else if (MarketplaceTextHelper.isMarketplaceExtra(textExtraStruct)) {
                            val url = UrlParamUtils.appendClickStartTime(
                                    LynxUrlResolver.resolveUrl(UrlKey.MARKETPLACE),
                                    System.currentTimeMillis()
                            )
                            SchemeRouter.open(ShareUrlBuilder.buildMarketplaceUrl(url, callback.aweme?.aid ?: "", ""))
                            callback.tagData.postUpdate(textExtraStruct)
                            AdTextAreaEventLogger.logAdSpanClick(aweme, "marketplace", callback.forceRefresh)
                        } else {
                            val rawText = callback.aweme?.desc
                            // The description text is rebuilt and the span checked against it. For
                            // "hi @bob" of length 7, a span from 3 to 7 is in range and the
                            // character at 3 is '@'.
                            var newText =
                                    if (!rawText.isNullOrEmpty()) MarketplaceTextHelper.buildText(rawText, callback.aweme, 0, "feed") else ""
                            if (callback.aweme != null && aweme.desc != null && textExtraStruct.start >= 0 && textExtraStruct.end >= 0 &&
                                    textExtraStruct.end <= newText!!.length && textExtraStruct.start < newText.length &&
                                    textExtraStruct.start < textExtraStruct.end && MentionChecks.isMention(textExtraStruct) && MarketplaceTextHelper.buildText(
                                            aweme.desc,
                                            aweme,
                                            0,
                                            "feed"
                                    )[textExtraStruct.start] == '@'
                            ) {
                                var reply: Boolean
                                try {
                                    // If looking up the feature throws, it is treated as disabled.
                                    reply = CommentChainFeature.INSTANCE.isEnabled()
                                } catch (e: Exception) {
                                    reply = false
                                }

                                if (reply) {
                                    // Sub type 2 opens the comment chain detail when reply data
                                    // exists. The tag update and the comment click log run either
                                    // way.
                                    if (2 == textExtraStruct.subType) {
                                        val videoReplyStruct: VideoReplyStruct? =
                                                aweme.videoReplyStruct
                                        if (videoReplyStruct != null) {
                                            val extra = JSONObject()
                                            // If a JSON put throws, the error is ignored and the
                                            // extra may be partly filled.
                                            try {
                                                extra.put("cid", videoReplyStruct.commentId)
                                                extra.put(
                                                        "alias_cid",
                                                        videoReplyStruct.aliasCommentId
                                                )
                                            } catch (e: Exception) {
                                            }

                                            val builder =
                                                    Uri.parse("//detail").buildUpon()
                                            builder.appendQueryParameter(
                                                    "id",
                                                    videoReplyStruct.awemeId.toString()
                                            )
                                            builder.appendQueryParameter(
                                                    "type",
                                                    "click_comment_chain"
                                            )
                                            builder.appendQueryParameter(
                                                    "extra",
                                                    extra.toString()
                                            )
                                            val schema: String =
                                                    builder.toString() ?: ""
                                            SchemeRouter.open(schema)
                                        }
                                        callback.tagData.postUpdate(textExtraStruct)
                                        AdTextAreaEventLogger.logAdSpanClick(
                                                aweme,
                                                "comment",
                                                callback.forceRefresh
                                        )
                                        return Unit
                                    } else if (4 == textExtraStruct.subType) {
                                        ExceptionReporter.report(5, callback.viewHolder.getString("enter_from"), callback.aweme, mapOf(
                                                        "click_type" to textExtraStruct.type.toString(),
                                                        "reason" to "SUB_TYPE_DUET_DETAIL"
                                                )
                                        )
                                        AdTextAreaEventLogger.logAdSpanClick(
                                                aweme,
                                                "stitch",
                                                callback.forceRefresh
                                        )
                                        return Unit
                                    }

                                    // Any other sub type opens the duet detail for the span's
                                    // aweme id.
                                    val builder = Uri.parse("//detail").buildUpon()
                                    builder.appendQueryParameter("id", textExtraStruct.awemeId)
                                    builder.appendQueryParameter("type", "duet")
                                    SchemeRouter.open(
                                            builder.toString()
                                                    ?: ""
                                    )
                                    AdTextAreaEventLogger.logAdSpanClick(
                                            aweme,
                                            "duet",
                                            callback.forceRefresh
                                    )
                                    return Unit
                                }

                                // When the feature is off, a mentioned span only shows a toast.
                                ToastHelper.create(callback.context, R.string.dph).show()
                                return Unit
                            }

                            // TextUtils.equals also treats two nulls as equal. A span naming the
                            // author shows the aweme map in the tag view model instead of opening
                            // a profile.
                            if (TextUtils.equals(textExtraStruct.userId, aweme.authorUid)) {
                                if (callback.tagViewModel != null) {
                                    val adapterAweme = callback.tagReporter?.currentAweme
                                    val holderAweme = callback.tagReporter?.nextAweme
                                    val awemeMap = HashMap<String, Aweme?>()
                                    awemeMap["user_clicked_aweme"] = aweme
                                    awemeMap["adapter_aweme"] = adapterAweme
                                    awemeMap["holder_aweme"] = holderAweme
                                    callback.tagViewModel
                                            ?.showAwemes(
                                                    awemeMap,
                                                    "video_desc"
                                            )
                                }
                            } else {
                                val userId = textExtraStruct.userId
                                // An empty user id opens nothing, but the "at" click below is
                                // still logged.
                                if (!TextUtils.isEmpty(userId)) {
                                    val url = ShareUrlBuilder.buildProfileUrl(
                                            LynxUrlResolver.resolveUrl(UrlKey.PROFILE).orEmpty(),
                                            userId,
                                            "mention",
                                            "",
                                            "", null
                                    )
                                    SchemeRouter.open(
                                            url
                                                    ?: ""
                                    )
                                }
                            }
                            AdTextAreaEventLogger.logAdSpanClick(
                                    aweme,
                                    "at",
                                    callback.forceRefresh
                            )
                        }
                    }
                } else {
                    // The report uses enter_from and the aweme captured in secondArg, with the
                    // argument's simple class name as click_type.
                    val trace = mapOf("click_type" to it?.javaClass?.simpleName)
                    ExceptionReporter.report(5, (cr.firstArg as DescriptionLayoutHelper).viewHolder.getString("enter_from"), cr.secondArg as Aweme?, trace)
                }
                return Unit
            }
            /**
             * Calls onToggle with the toggle item from the holder lambda's first field and the
             * boolean argument.
             */
            fun invoke56(cr: AnchorLoadCallback, it: Any?) : Any {
                (cr.secondArg as ToggleHandler).onToggle((cr.firstArg as HolderLambda).first as ToggleItem, it as Boolean)
                return Unit
            }
    }
    /**
     * Appends the hashtag name and a space to the shared label, then records a type 1 title extra
     * from the name's first match in the label to the label's new end. For example, "#a " then
     * "#b" gives ranges 0 to 3 and 3 to 6.
     */
    fun appendHashtag(countItem: HashtagItem) {
        val fullLabel = this.firstArg as ObjectRef<String?>
        fullLabel.element = (fullLabel.element as String?) + countItem.name + " "

        val results = this.secondArg as ArrayList<TitleExtraStruct>
        val start = (fullLabel.element as String).indexOf(countItem.name)
        val end = (fullLabel.element as String).length

        // '#' is removed and the name trimmed, so "#a" is stored as the name "a".
        val hashTagName = countItem.name.replace("#", "").trim()
        results.add(
                TitleExtraStruct(false, start, end, null, countItem.cid, 1, false, hashTagName, null, 0, 0)
        )
    }
    /**
     * Reads one page of contacts. It builds the SQL from the optional filter and column list and
     * reads one row beyond the limit to learn whether more exist. It returns the rows, a count and
     * a has-next flag.
     */
    fun queryContacts(db: SQLiteDatabase): DbResult<Map<String, Any?>> {
        val results = LinkedList<Map<String, Any?>>()
        val option = firstArg as ImContactQueryFilter?
        var hasNext = false
        // The count starts at the filter's cursor, or 0 with no filter, and the rows read are
        // added to it at the end.
        var count = option?.cursor ?: 0

        val options = secondArg as List<String>?
        val cs = StringBuilder()
        cs.append("SELECT ")
        // Requested columns are joined with commas, so ["uid", "nick"] gives "SELECT uid, nick ".
        // A null or empty list gives "SELECT * ".
        options?.takeIf { it.isNotEmpty() }?.run {
            forEachIndexed { index, column ->
                cs.append(column)
                if (index != lastIndex) {
                    cs.append(", ")
                }
            }
            cs.append(" ")
        } ?: cs.append("* ")

        cs.append("FROM ").append("im_contacts")
        val whereArgs = ArrayList<String>()
        // whereArgs is handed to the where-clause builder and later bound to the query as its
        // arguments.
        SqlBuilder.appendClause(cs, " WHERE ", SqlBuilder.whereClause(option, whereArgs))
        val order =
                option?.orderby?.let { ord ->
                    ord.column?.takeIf { it.isNotEmpty() }?.let {
                        // Direction is matched without regard to case, so "ASC" becomes "asc". Any
                        // other type leaves just the column, and an empty column gives no ORDER
                        // BY.
                        val direction = if ("asc".equals(ord.type, ignoreCase = true)) {
                            "asc"
                        } else if ("desc".equals(ord.type, ignoreCase = true)) {
                            "desc"
                        } else {
                            null
                        }
                        direction?.let { d -> ord.column + " " + d } ?: ord.column
                    }
                }
        SqlBuilder.appendClause(cs, " ORDER BY ", order)
        // With a positive limit, the LIMIT is cursor,limit+1. For example, cursor 20 and limit 10
        // give "LIMIT 20,11". With no filter or limit 0 there is no LIMIT.
        val offset = if (option != null && option.limit > 0) (option.cursor to option.limit + 1) else null
        SqlBuilder.appendClause(cs, " LIMIT ", offset?.let { "${it.first},${it.second}" })

        val cursor = db.rawQuery(cs.toString(), whereArgs.toTypedArray())
        // use closes the cursor when the block ends.
        cursor?.use { c ->
            var i = 0
            var overflow = false
            // With no positive limit, maxCount is Int.MAX_VALUE, so every row is read and hasNext
            // stays false.
            val maxCount = (firstArg as ImContactQueryFilter?)?.limit?.takeIf { it > 0 } ?: Int.MAX_VALUE
            while (c.moveToNext()) {
                // Reaching the extra row marks overflow and stops the loop. With limit 10 and 11
                // rows, 10 are read and hasNext is true.
                if (i >= maxCount) {
                    overflow = true
                    break
                }
                i++

                val uid =
                        c.getString(c.getColumnIndex(UserColumn.COLUMN_UID.key))
                // Rows with a null or empty uid are counted in i but left out of the results.
                if (!uid.isNullOrEmpty()) {
                    val row = LinkedHashMap<String, Any?>()
                    row[UserColumn.COLUMN_UID.key] = uid
                    row[UserColumn.COLUMN_SEC_UID.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_SEC_UID.key))
                    row[UserColumn.COLUMN_NICK_NAME.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_NICK_NAME.key))
                    row[UserColumn.COLUMN_SIGNATURE.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_SIGNATURE.key))
                    // The avatar is parsed and stored only when the column is non-null. Otherwise
                    // the row has no avatar key.
                    c.getString(c.getColumnIndex(UserColumn.COLUMN_AVATAR_THUMB.key))
                            ?.let { row[UserColumn.COLUMN_AVATAR_THUMB.key] = UrlListParser.parseUrlList(it) }
                    row[UserColumn.COLUMN_FOLLOW_STATUS.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_FOLLOW_STATUS.key))
                    row[UserColumn.COLUMN_UNIQUE_ID.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_UNIQUE_ID.key))
                    row[UserColumn.COLUMN_CUSTOM_VERIFY.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_CUSTOM_VERIFY.key))
                    row[UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key))
                    row[UserColumn.COLUMN_VERIFICATION_TYPE.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_VERIFICATION_TYPE.key))
                    row[UserColumn.COLUMN_REMARK_NAME.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_REMARK_NAME.key))
                    row[UserColumn.COLUMN_SHORT_ID.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_SHORT_ID.key))
                    row[UserColumn.COLUMN_COMMERCE_USER_LEVEL.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_COMMERCE_USER_LEVEL.key))
                    row[UserColumn.COLUMN_USER_FOLLOW_TIME.key] =
                            c.getLong(c.getColumnIndex(UserColumn.COLUMN_USER_FOLLOW_TIME.key))
                    row[UserColumn.COLUMN_BLOCK_STATUS.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_BLOCK_STATUS.key))
                    row[UserColumn.COLUMN_FOLLOWER_STATUS.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_FOLLOWER_STATUS.key))
                    row[UserColumn.COLUMN_ACCOUNT_TYPE.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_ACCOUNT_TYPE.key))
                    row[UserColumn.COLUMN_CAN_SHARE_MESSAGE.key] =
                            c.getInt(c.getColumnIndex(UserColumn.COLUMN_CAN_SHARE_MESSAGE.key))
                    row[UserColumn.COLUMN_SORT_WEIGHT.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_SORT_WEIGHT.key))
                    row[UserColumn.COLUMN_INITIAL_LETTER.key] =
                            c.getString(c.getColumnIndex(UserColumn.COLUMN_INITIAL_LETTER.key))
                    results.add(row)
                }
            }
            // The count is the cursor plus the rows read. For example, cursor 20 with 10 rows read
            // gives 30.
            count += i
            hasNext = overflow
        }

        // The count is returned as a string next to the rows and the has-next flag.
        return DbResults.page(
                results, count.toString(), hasNext
        )
    }
    /**
     * Each id from 0 to 56 calls its matching handler. Any other id returns null and runs nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (dispatchId) {
            0 -> invoke0(this, it)
            1 -> invoke1(this, it)
            2 -> invoke2(this, it)
            3 -> invoke3(this, it)
            4 -> invoke4(this, it)
            5 -> invoke5(this, it)
            6 -> invoke6(this, it)
            7 -> invoke7(this, it)
            8 -> invoke8(this, it)
            9 -> invoke9(this, it)
            10 -> invoke10(this, it)
            11 -> invoke11(this, it)
            12 -> invoke12(this, it)
            13 -> invoke13(this, it)
            14 -> invoke14(this, it)
            15 -> invoke15(this, it)
            16 -> invoke16(this, it)
            17 -> invoke17(this, it)
            18 -> invoke18(this, it)
            19 -> invoke19(this, it)
            20 -> invoke20(this, it)
            21 -> invoke21(this, it)
            22 -> invoke22(this, it)
            23 -> invoke23(this, it)
            24 -> invoke24(this, it)
            25 -> invoke25(this, it)
            26 -> invoke26(this, it)
            27 -> invoke27(this, it)
            28 -> invoke28(this, it)
            29 -> invoke29(this, it)
            30 -> invoke30(this, it)
            31 -> invoke31(this, it)
            32 -> invoke32(this, it)
            33 -> invoke33(this, it)
            34 -> invoke34(this, it)
            35 -> invoke35(this, it)
            36 -> invoke36(this, it)
            37 -> invoke37(this, it)
            38 -> invoke38(this, it)
            39 -> invoke39(this, it)
            40 -> invoke40(this, it)
            41 -> invoke41(this, it)
            42 -> invoke42(this, it)
            43 -> invoke43(this, it)
            44 -> invoke44(this, it)
            45 -> invoke45(this, it)
            46 -> invoke46(this, it)
            47 -> invoke47(this, it)
            48 -> invoke48(this, it)
            49 -> invoke49(this, it)
            50 -> invoke50(this, it)
            51 -> invoke51(this, it)
            52 -> invoke52(this, it)
            53 -> invoke53(this, it)
            54 -> invoke54(this, it)
            55 -> invoke55(this, it)
            56 -> invoke56(this, it)
            else -> null
        }
    }
}
