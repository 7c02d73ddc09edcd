package app.feed

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.music.MusicActivity
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimActivity
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData

// Callback bodies that invoke selects by id. The constructor
// ActionBindingHandler(captured: Any?, id: Int), invoke(value: Any?) and
// rethrow(thrown: Throwable) are declared with the rest of the class.
open class ActionBindingHandler : LambdaBase, Function1<Any?, Any?> {
    /**
     * The object each handler reads state from. Every handler casts it to the type it expects, and
     * a different type throws ClassCastException.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Each handleN receives the handler whose captured state it reads and the argument given to
     * invoke. Nested handlers get cv as their captured value.
     */
    companion object {
        @JvmStatic
        fun handle181(cv: ActionBindingHandler, o: Any?): Any? {
            // Last link of a nested chain. handle184 routes "publish_data" to 183, 183 routes
            // "scheduler" to 182, and 182 routes "extra_data" here.
            val kv = o as ModelGraph
            ActionBindingHandler(cv, 180).invoke(ScopeWrapper(kv))
            return Unit
        }

        @JvmStatic
        fun handle182(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val handler = ActionBindingHandler(cv, 177)
            val flags = VisibilityFlags.PUBLIC
            val contract = TypeToken(PublishController::class.java)
            val implementation = TypeToken(PublishPresenter2::class.java)
            val node = GraphNode<Any?>(flags, kv, handler)
            // The binding is registered on kv before the next key is routed, so the nested level
            // is handled after this binding exists.
            kv.components(contract, implementation, node)
            GraphSubscriber(node)
            GraphRouter.route(kv, "extra_data", ActionBindingHandler(cv, 181))
            return Unit
        }

        @JvmStatic
        fun handle183(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val handler = ActionBindingHandler(cv, 175)
            val flags = VisibilityFlags.PUBLIC
            val contract = TypeToken(PublishFriendsPresenter::class.java)
            val implementation = TypeToken(PublishCoverPresenter::class.java)
            val node = GraphNode<Any?>(flags, kv, handler)
            kv.components(contract, implementation, node)
            GraphSubscriber(node)
            val handler1 = ActionBindingHandler(cv, 176)
            val flags1 = VisibilityFlags.PUBLIC
            val contract1 = TypeToken(PublishCoverPageListener::class.java)
            val implementation1 = TypeToken(PublishCoverPageHandler::class.java)
            val node1 = GraphNode<Any?>(flags1, kv, handler1)
            kv.components(contract1, implementation1, node1)
            GraphSubscriber(node1)
            GraphRouter.route(kv, "scheduler", ActionBindingHandler(cv, 182))
            return Unit
        }

        @JvmStatic
        fun handle184(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val handler = ActionBindingHandler(cv, 173)
            val flags = VisibilityFlags.PUBLIC
            val contract = TypeToken(SynthesisProgressCallback::class.java)
            val implementation = TypeToken(PublishLogicPresenter::class.java)
            val node = GraphNode<Any?>(flags, kv, handler)
            kv.components(contract, implementation, node)
            // Only this binding attaches a subscriber callback, with handler 174.
            GraphSubscriber(node).subscribe(ActionBindingHandler(cv, 174))
            GraphRouter.route(kv, "publish_data", ActionBindingHandler(cv, 183))
            return Unit
        }

        /**
         * Handles a sheet pick. The badge is hidden (8 is GONE), and only items whose name equals
         * the picked title stay selected.
         */
        @JvmStatic
        fun handle185(cv: ActionBindingHandler, o: Any?): Any? {
            val item = o as SheetItem
            val listener = cv.captured as FilterMenuClickListener
            listener.host.label.text = item.title
            listener.host.badge.visibility = 8
            listener.host.selectedTitle = item.title
            for (e in listener.host.items) {
                e.selected = e.name == item.title
            }
            // Mode 1 notifies onSelected and mode 2 notifies onChanged. Any other mode, or a null
            // searchListener, notifies nothing.
            when (listener.host.mode.value) {
                1 -> {
                    listener.host.searchListener?.onSelected(listener.host.selectedTitle)
                }
                2 -> {
                    listener.host.searchListener?.onChanged(listener.host.selectedTitle)
                }
            }
            return Unit
        }

        @JvmStatic
        fun handle186(cv: ActionBindingHandler, o: Any?): Any? {
            val integer = o as Int?
            val y = EventParams()
            y.put("creation_id", (cv.captured as MediaPagerFragment).viewModel().arguments.creationId)
            y.put("shoot_way", (cv.captured as MediaPagerFragment).viewModel().arguments.shootWay)
            var s = "photo"
            y.put("tab_name", if (integer != null && integer == 1) "photo" else "video")
            val y4 = (cv.captured as MediaPagerFragment).pagerAdapter
            if (y4 != null) {
                // A null tab index reaches this unwrap whenever pagerAdapter exists, and then
                // throws NullPointerException.
                var intValue: Int = integer!!
                // Without three tabs the index is shifted up by one, so both layouts share one
                // mapping: 0 is "all", 1 is "video", anything else stays "photo". With two tabs, 0
                // logs "video" and 1 logs "photo".
                if (!y4.isThreeTabs) {
                    intValue++
                }
                if (intValue != 0) {
                    if (intValue == 1) {
                        s = "video"
                    }
                } else {
                    s = "all"
                }
            } else {
                // With no pager adapter the tab name sent is empty, whatever the index.
                s = ""
            }
            // This second put of "tab_name" carries the pager-based name and comes after the
            // simpler photo/video guess on the same key.
            y.put("tab_name", s)
            EventLogger3.sendEvent("click_upload_tab", y.map)
            return Unit
        }

        @JvmStatic
        fun handle187(cv: ActionBindingHandler, o: Any?): Any? {
            try {
                val intValue = (o as Number).toInt()
                // A missing media item at this index is thrown as an exception and sent through
                // rethrow, like any cast failure.
                val wrap: MediaModelWrap = (cv.captured as MediaPreviewFragment).viewModel().getMediaAt(intValue)
                    ?: throw Exception("")
                (cv.captured as MediaPreviewFragment).viewModel()
                val commonPreviewConfig: CommonPreviewConfig = EditPreviewFactory.toCommonPreviewConfig(wrap)
                // The returned preview config is always unlocked and has no watermark. This is the
                // only handler that returns something other than Unit.
                commonPreviewConfig.isLocked = false
                commonPreviewConfig.showWatermark = false
                return commonPreviewConfig
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }
        }

        @JvmStatic
        fun handle188(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = o as Boolean
            // Expects cv.captured to be a handler whose captured is the ChooseMediaFragment, as
            // set up by handle189.
            val vm: AlbumViewModel = ((cv.captured as ActionBindingHandler).captured as ChooseMediaFragment).viewModel()
            val instance = RecordSettings.INSTANCE
            // The choice is stored in RecordSettings before the view model is updated, so it
            // persists across screens.
            instance.storeBoolean("key_media_multi_select", booleanValue)
            vm.selectedListData.update(booleanValue)
            val y = EventParams()
            y.put("status", if (booleanValue) "enable" else "cancel")
            EventLogger3.sendEvent("multiple_select_upload_album_page", y.map)
            return Unit
        }

        @JvmStatic
        fun handle189(cv: ActionBindingHandler, o: Any?): Any? {
            val any = cv.captured as ChooseMediaFragment
            val u1 = o as MediaThumbnailConfig
            u1.enabled = any.viewModel().arguments.mediaCount
            u1.multiSelect = any.viewModel().arguments.multi
            // The title and subtitle strings are set only when the arguments ask for a title.
            // Otherwise the config keeps its existing text.
            if (any.viewModel().arguments.hasTitle) {
                u1.titleText =
                    StringResolver.getStringOrDefault(com.zhiliaoapp.musically.tg.R.string.d33, any.activity)
                u1.subtitleText =
                    StringResolver.getStringOrDefault(com.zhiliaoapp.musically.tg.R.string.dmt, any.activity)
            }
            // Handler 188 is given cv, whose captured is this fragment, so the check toggle can
            // reach the fragment's view model.
            u1.clickCallback = CallbackBindingHandler(cv, 229)
            u1.checkedCallback = ActionBindingHandler(cv, 188)
            return Unit
        }

        @JvmStatic
        fun handle19(cv: ActionBindingHandler, o: Any?): Any? {
            val t1 = o as PhoneTicket
            val l0 = cv.captured as FragmentHost
            // The existing arguments are reused when present, so any keys already in them travel
            // on to the next page.
            var arguments: Bundle? = l0.getArguments()
            if (arguments == null) {
                arguments = Bundle()
            }
            // handle189 creates this handler with its own handler as captured, so the fragment
            // sits two captured levels down.
            arguments.putInt("next_page", PageType.INPUT_PHONE_MODIFY.value)
            arguments.putString("ticket", t1.ticket)
            l0.showNextPage(arguments)
            return Unit
        }

        @JvmStatic
        fun handle190(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            (cv.captured as MediaModelWrap).isVisible = false
            val logTag = MediaThumbnailAdapter.getLogTag(cv.captured as MediaModelWrap)
            val instance = ActivityTracker.INSTANCE
            val currentActivity: ContextThemeWrapper? = instance.getCurrentActivity()
            // Log codes: -5 logs 0, -1 logs 1, -6 logs 2, -2 logs 3, -7 logs 4, and any unlisted
            // code logs -1. The alert needs a tracked activity, but the event is sent even without
            // one.
            val number: Int?
            when (intValue) {
                -7 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.d_3).show()
                    }
                    number = 4
                }
                -6 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.eii).show()
                    }
                    number = 2
                }
                -5 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.e3_).show()
                    }
                    number = 0
                }
                -3000 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, "").show()
                        return Unit
                    }
                    return Unit
                }
                -2002 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.dul)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2001 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.dca)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2000 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehd)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehf)
                            .show()
                    }
                    number = 3
                }
                -1 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(
                            currentActivity, currentActivity.resources.getString(
                                com.zhiliaoapp.musically.tg.R.string.ehj,
                                1L
                            )
                        ).show()
                    }
                    number = 1
                }
                else -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehh)
                            .show()
                    }
                    number = -1
                }
            }
            // Codes -3000, -2000, -2001 and -2002 return before this point, so they show an alert
            // but log no event. Every other code gets here with a non-null number.
            if (number != null) {
                val y = EventParams()
                y.put("type", logTag)
                y.put("code", number.toInt())
                EventLogger3.sendEvent("tool_performance_asset_unavailable", y.map)
            }
            return Unit
        }

        @JvmStatic
        fun handle191(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            val logTag = MediaThumbnailAdapter.getLogTag(cv.captured as MediaModelWrap)
            val instance = ActivityTracker.INSTANCE
            val currentActivity: ContextThemeWrapper? = instance.getCurrentActivity()
            // Same code table as handle190, except the captured media's visibility is left
            // unchanged here.
            val number: Int?
            when (intValue) {
                -7 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.d_3).show()
                    }
                    number = 4
                }
                -6 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.eii).show()
                    }
                    number = 2
                }
                -5 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.e3_).show()
                    }
                    number = 0
                }
                -3000 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, "").show()
                        return Unit
                    }
                    return Unit
                }
                -2002 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.dul)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2001 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.dca)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2000 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehd)
                            .show()
                        return Unit
                    }
                    return Unit
                }
                -2 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehf)
                            .show()
                    }
                    number = 3
                }
                -1 -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(
                            currentActivity, currentActivity.resources.getString(
                                com.zhiliaoapp.musically.tg.R.string.ehj,
                                1L
                            )
                        ).show()
                    }
                    number = 1
                }
                else -> {
                    if (currentActivity != null) {
                        AlertBuilder.create(currentActivity, com.zhiliaoapp.musically.tg.R.string.ehh)
                            .show()
                    }
                    number = -1
                }
            }
            if (number != null) {
                val y = EventParams()
                y.put("type", logTag)
                y.put("code", number.toInt())
                EventLogger3.sendEvent("tool_performance_asset_unavailable", y.map)
            }
            return Unit
        }

        @JvmStatic
        fun handle192(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = (o as Number).toInt()
            // Zero shows all items and any non-zero value shows the selection.
            if (booleanValue == 0) {
                ((cv.captured as AlbumSelectionController).host.captured as BaseListFragment).showAll()
            } else {
                ((cv.captured as AlbumSelectionController).host.captured as BaseListFragment).showSelected()
            }
            return Unit
        }

        @JvmStatic
        fun handle193(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = (o as Number).toInt()
            // Same as handle192: zero shows all, non-zero shows the selection.
            if (booleanValue == 0) {
                ((cv.captured as AlbumSelectionController).host.captured as BaseListFragment).showAll()
            } else {
                ((cv.captured as AlbumSelectionController).host.captured as BaseListFragment).showSelected()
            }
            return Unit
        }

        @JvmStatic
        fun handle194(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            // handle195 builds this handler, so cv.captured.captured is the MediaSelectFragment
            // whose arguments are copied onto the new fragment.
            it.setArguments(((cv.captured as ActionBindingHandler).captured as MediaSelectFragment).arguments)
            return Unit
        }

        @JvmStatic
        fun handle195(cv: ActionBindingHandler, o: Any?): Any? {
            val rs = o as ActionBuilder
            // Only MediaList gets an arguments callback (handler 194). The other three parts are
            // passed null.
            rs.hideFragment(MediaPart.MediaTitle.name, null)
            rs.hideFragment(MediaPart.MediaList.name, ActionBindingHandler(cv, 194))
            rs.hideFragment(MediaPart.MediaSelectedThumbnail.name, null)
            rs.hideFragment(MediaPart.MediaAlbum.name, null)
            return Unit
        }

        @JvmStatic
        fun handle196(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            var i = 8
            val panel = cv.captured as MediaThumbnailPanel
            // View visibility uses 0 for VISIBLE and 8 for GONE, and i starts at 8.
            if (intValue > 0) {
                panel.rightSlot.isEnabled = true
                // One item shows titleText. More than one formats subtitleText with the thumbnail
                // list size rather than with intValue.
                panel.rightSlot.text = if (intValue == 1) panel.config.titleText else String.format(
                    panel.config.subtitleText,
                    panel.thumbnailList.count()
                )
                panel.scrollToEnd(true)
                if (panel.config.enabled) {
                    panel.headerView.visibility = 0
                    panel.footerView.visibility = 8
                }
            } else {
                panel.rightSlot.isEnabled = false
                panel.rightSlot.text = panel.config.titleText
                panel.scrollToEnd(false)
                // With nothing selected, exactly one of header and footer is visible: the header
                // when expanded, the footer otherwise.
                if (panel.config.enabled) {
                    val x = panel.headerView
                    val loading = panel.isExpanded
                    x.visibility = if (loading) 0 else 8
                    val y = panel.footerView
                    if (!loading) {
                        i = 0
                    }
                    y.visibility = i
                }
            }
            return Unit
        }

        @JvmStatic
        fun handle197(cv: ActionBindingHandler, o: Any?): Any? {
            val thumbnailViewConfig = o as MediaThumbnailViewConfig
            // 64 is used when config.enabled is false and 52 when it is true, then passed through
            // both converters.
            thumbnailViewConfig.index = DimenUtils2.convert(
                DimenConverter.convert(
                    if ((cv.captured as MediaThumbnailPanel).config.enabled.not()) 64 else 52
                )
            )
            return Unit
        }

        @JvmStatic
        fun handle198(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            // handle199 builds this handler, so the MusicActivity sits two captured levels down.
            val activity = (cv.captured as ActionBindingHandler).captured as MusicActivity
            val bundle = activity.launchBundle()
            // The launch parameters are copied from the activity intent into the launch bundle,
            // which may carry a null value if the extra is absent.
            bundle.putParcelable(
                "key_music_launch_params",
                activity.intent.getParcelableExtra("key_music_launch_params")
            )
            it.setArguments(bundle)
            return Unit
        }

        @JvmStatic
        fun handle199(cv: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).hideFragment(
                DraftRoute.Music.name,
                ActionBindingHandler(cv, 198)
            )
            return Unit
        }

        @JvmStatic
        fun handle2(cv: ActionBindingHandler, o: Any?): Any? {
            // The toast is built on the application context, not on the activity that is finished
            // right after.
            Toast2.create(
                AppContextHolder.get(),
                (cv.captured as EditFragment).getString(com.zhiliaoapp.musically.tg.R.string.cms)
            ).show()
            val activity: Activity? = (cv.captured as EditFragment).getActivity()
            // With no attached activity nothing is finished.
            activity?.finish()
            return Unit
        }

        @JvmStatic
        fun handle20(cv: ActionBindingHandler, o: Any?): Any? {
            // The CachedItem is started by also before being wrapped and stored, so what is stored
            // is already running.
            SharedValueStore.put(
                (cv.captured as FragmentHost).getActivity(),
                (cv.captured as FragmentHost).phoneNumber(),
                ValueHolder4(
                    CachedItem(60000L, 1000L, null).also(CachedItem::start)
                ),
                (cv.captured as FragmentHost).codeType()
            )
            return Unit
        }

        @JvmStatic
        fun handle200(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            it.setArguments(
                MusicTrimConfigBundles.toBundle(
                    ((cv.captured as ActionBindingHandler).captured as MusicTrimActivity).intent
                        .getParcelableExtra<MusicTrimConfig>("key_music_trim_config")
                )
            )
            return Unit
        }

        @JvmStatic
        fun handle201(cv: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).hideFragment(
                MusicPart.MUSICTRIM.name,
                ActionBindingHandler(cv, 200)
            )
            return Unit
        }

        @JvmStatic
        fun handle202(cv: ActionBindingHandler, o: Any?): Any? {
            val config = o as MusicPanelConfig
            val panel = cv.captured as MusicPanelFragment
            val segmentInfo: MusicSegmentInfo? = panel.musicViewModel().clip.segmentInfo
            // Falls back to the replace context's music title when no segment music id exists.
            // Both can be null.
            config.keyword = segmentInfo?.music?.musicId
                ?: panel.playerViewModel().state.editContext.replaceContext?.musicTitle
            config.sourceId = panel.playerViewModel().state.draft.id
            val isFavorite = panel.playerViewModel().isFavorite()
            // A favorite always turns fullscreen off, and recommendations are shown only in
            // fullscreen.
            config.fullscreen =
                if (isFavorite) false else panel.musicViewModel()
                    .isValid(panel.playerViewModel().state.draft)
            config.showRecommend =
                if (!config.fullscreen) false else panel.musicViewModel().clip.editConfig.needOriginalSound
            if (panel.playerViewModel().isImageMode() || panel.playerViewModel().isTextMode()) {
                // Image and text modes use tab mode 2 and video uses 0. Both fall back to 1 when
                // the host service is not ready.
                config.tabMode = if (AabCamChecker.isHostServiceReady()) 2 else 1
                val l0 = cv.captured as MusicPanelFragment
                val id = l0.playerViewModel().state.draft.id
                val imageAlbumData: ImageAlbumData? = l0.musicViewModel().clip.imageData
                // Without album data an empty path list is sent rather than null.
                val list = imageAlbumData?.imageList?.map { data: ImageData -> data.image.path } ?: emptyList()
                config.imageMaterial = ImageRecommendMaterial(id, list)
            } else {
                config.tabMode = if (AabCamChecker.isHostServiceReady()) 0 else 1
                val l02 = cv.captured as MusicPanelFragment
                // Video mode expects the first clip segment to be a VideoSegmentInfo, and the cast
                // throws otherwise.
                val info = ListUtils2.first(l02.musicViewModel().clip.segments) as VideoSegmentInfo
                val range: SegmentClipInfo = l02.musicViewModel().clip.range
                // Range bounds are truncated to Int when passed on.
                config.clipRange = VideoFrameExtractParams(
                    l02.playerViewModel().state.draft.id,
                    info.filePath,
                    range.start.toInt(),
                    range.end.toInt()
                )
            }
            config.query = "video_edit_page"
            config.tabCallback = MediaFetcher()
            config.operationListener = ItemAction(cv, 41)
            config.tabSwitchListener = ItemAction(cv, 42)
            config.selectListener = ItemAction(cv, 43)
            // Auto play is on only in image or text mode.
            config.autoPlay =
                panel.playerViewModel().isImageMode() || panel.playerViewModel().isTextMode() || false
            return Unit
        }

        @JvmStatic
        fun handle203(cv: ActionBindingHandler, o: Any?): Any? {
            val music = o as AVMusic
            // The selection is posted through LiveDataUtils onto musicEvent rather than handled
            // here.
            LiveDataUtils.post(
                (cv.captured as MusicSelectionFragment).musicViewModel().musicEvent,
                MusicSelection(music)
            )
            return Unit
        }

        @JvmStatic
        fun handle204(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            it.setArguments(
                MusicTrimConfigBundles.toBundle(
                    MusicTrimConfig(0, (cv.captured as MusicTrimStateAction).segmentInfo)
                )
            )
            return Unit
        }
    }
}
