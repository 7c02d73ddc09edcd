package app.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.lambda.CapturedCallable
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.draft.DraftActivity
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.zhiliaoapp.musically.tg.R

// Many small callbacks share this class: index picks the body that invoke runs,
// captured holds the value that body works on.
open class ActionBindingHandler(@JvmField var captured: Any?, @JvmField val index: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Dispatches on index. Most cases return Unit. Factory cases (115, 116, 118, 122, 123, 125,
     * 129) return the object they build, and 136 returns the result of State.submit. An unknown
     * index does nothing and returns Unit.
     */
    public override fun invoke(param1: Any?): Any? = when (index) {
        0 -> {
            // Cases 0 and 1 are identical. The toast uses the app context, and if the fragment has
            // no activity only the toast appears.
            val fragment = captured as EditFragment
            val context = AppContextProvider2.get()
            val message = fragment.getString(R.string.cmx)
            ToastBuilder.create(context, message).show()
            fragment.activity?.finish()
            Unit
        }
        1 -> {
            val fragment = captured as EditFragment
            val context = AppContextProvider2.get()
            val message = fragment.getString(R.string.cmx)
            ToastBuilder.create(context, message).show()
            fragment.activity?.finish()
            Unit
        }
        10 -> {
            val state = captured as PublishState
            // Listeners are reset and the verifying flag and session are cleared before
            // errorCallback runs, so the callback always sees the state already torn down.
            BackgroundTasks.reset(state.listeners)
            state.isVerifying = false
            state.session = null
            state.errorCallback?.onError()
            Unit
        }
        11 -> {
            val th = param1 as EmailTicket
            val fragment = (captured as AccountBindingHandler).captured as EmailTwoStepFragment
            SessionTracker.reportResult(fragment.emailTag(), "email")
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", Bundle().apply {
                putString("ticket", th.ticket)
            })
            // When the R.id.bra view is selected, the device is trusted with the same ticket
            // before the arguments are submitted.
            val twoStep = fragment.findCachedViewById(R.id.bra).isSelected
            if (twoStep) {
                TwoStepAuthApi.trustDevice(th.ticket)
            }
            // By this point the arguments carry "final_data" with the ticket, so the submit sees
            // it.
            fragment.submitTicket(fragment.arguments!!)
            (fragment.findCachedViewById(R.id.cdu) as ActionButton2).let {
                it.isEnabled = true
                it.disableWhileLoading = false
            }
            Unit
        }
        12 -> {
            val th = param1 as EmailTicket
            val fragment = (captured as AccountBindingHandler).captured as SmsTwoStepFragment
            SessionTracker.reportResult(fragment.phoneTag(), "sms")
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", Bundle().apply {
                putString("ticket", th.ticket)
            })
            val twoStep = fragment.findCachedViewById(R.id.bra).isSelected
            if (twoStep) {
                TwoStepAuthApi.trustDevice(th.ticket)
            }
            fragment.submitTicket(fragment.arguments!!)
            (fragment.findCachedViewById(R.id.cdu) as ActionButton2).let {
                it.isEnabled = true
                it.disableWhileLoading = false
            }
            Unit
        }
        13 -> {
            val tn = param1 as EmailTicketTwo
            val extras = Bundle().apply {
                // Bundle keys must match exactly where they are read, including the "platForm"
                // spelling.
                putString("platForm", "email")
                putString("ticket", tn.ticket)
            }
            val fragment = captured as EmailVerificationFragment
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", extras)
            fragment.submitTicket(fragment.arguments!!)
            Unit
        }
        14 -> {
            val t1 = param1 as PhoneTicket
            val extras = Bundle().apply {
                putString("platForm", "phone")
                putString("ticket", t1.ticket)
            }
            val fragment = captured as PhoneVerificationFragment
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", extras)
            fragment.submitTicket(fragment.arguments!!)
            Unit
        }
        100 -> {
            val config = param1 as PageConfig
            // Unlike case 114, a null pageStyle is copied through unchanged. Only featureEnabled
            // falls back to false.
            config.pageStyle = (captured as CreationContext).pageStyle
            val enabled = (captured as CreationContext).featureEnabled
            config.featureEnabled = enabled ?: false
            Unit
        }
        101 -> {
            (param1 as SheetOption).sheet.dismiss()
            ((captured as ActionBindingHandler).captured as SliderPanel).exit(false)
            Unit
        }
        102 -> {
            val section = param1 as ButtonRowSection
            // The d5_ option runs case 101 with this handler as its captured value, so case 101
            // unwraps one level to reach the SliderPanel.
            section.addOption(R.string.d5_, ActionBindingHandler(this, 101))
            section.addHighlightedOption(R.string.d55, StaticLambdas.get(44))
            Unit
        }
        103 -> {
            // This mirrors case 121, except the cover binds PublishCoverComponentImpl and its
            // dependencies supply PublishContext instead of IPreviewPageData.
            val floatValue = (param1 as Number).toFloat()
            (captured as SliderPanel).slider.setValue(floatValue)
            Unit
        }
        104 -> {
            (param1 as SheetOption).sheet.dismiss()
            val panel = (captured as ActionBindingHandler).captured as ClipEditorPanel
            // The order is reset history, restore the original segment if one exists, apply the
            // full-length clip, commit, then refresh.
            panel.editor.history.reset()
            val info: VideoSegmentInfo? = panel.editor.originalSegment
            if (info != null) {
                panel.editor.segmentStore.restore(info)
            }
            // The clip always spans from 0 to the summed length of the current segments. For
            // example, segments of 3000 and 4500 give SegmentClipInfo(0, 7500).
            val clipInfo = SegmentClipInfo(0L, SegmentDurations.total(panel.editor.segments))
            panel.editor.clipController.applyClip(panel.editor.segments, true, clipInfo)
            panel.editor.segmentStore.commit()
            panel.editor.refresh()
            Unit
        }
        105 -> {
            val section = param1 as ButtonRowSection
            section.addOption(R.string.d1d, ActionBindingHandler(this, 104))
            section.addHighlightedOption(R.string.dn0, StaticLambdas.get(45))
            Unit
        }
        106 -> {
            val callbacks = param1 as PageCallbacks
            // The back callback is registered only when there are unsaved changes. Otherwise back
            // is left to default handling.
            if ((captured as DraftPresenter).changeTracker.hasChanges()) {
                callbacks.onBackPressed(StaticLambdas.get(46))
            }
            Unit
        }
        107 -> {
            (param1 as SheetOption).sheet.dismiss()
            val presenter = (captured as ActionBindingHandler).captured as DraftPresenter
            // The draft finishes with a range built from the current segments and the original
            // clip range.
            presenter.finishWithResult(DraftPresenter.buildRange(presenter, presenter.segments, presenter.editViewModel().clipConfig.originalRange))
            Unit
        }
        108 -> {
            val section = param1 as ButtonRowSection
            section.addOption(R.string.d5_, ActionBindingHandler(this, 107))
            section.addHighlightedOption(R.string.d55, StaticLambdas.get(48))
            Unit
        }
        109 -> {
            (param1 as SheetOption).sheet.dismiss()
            ((captured as ActionBindingHandler).captured as DraftPresenter).finishWithResult(null)
            Unit
        }
        110 -> {
            val section = param1 as ButtonRowSection
            section.addOption(R.string.da3, ActionBindingHandler(this, 109))
            section.addHighlightedOption(R.string.dn0, StaticLambdas.get(49))
            Unit
        }
        111 -> {
            val floatValue = (param1 as Number).toFloat()
            val view = captured as ValueSliderView
            view.slider.setValue(floatValue)
            // The label is updated only when the config shows it. The slider value is always set.
            if (!view.config.hideValueLabel) {
                view.valueLabel.text = ValueFormatter.format(view.context, floatValue)
            }
            Unit
        }
        112 -> {
            (param1 as Fragment).arguments = ((captured as BundleBindingHandler).captured as CreationContext).extras
            Unit
        }
        113 -> {
            (param1 as Fragment).arguments = ((captured as BundleBindingHandler).captured as CreationContext).extras
            Unit
        }
        114 -> {
            val config = param1 as PageConfig
            val style = (captured as CreationContext).pageStyle
            // A missing style falls back to PageStyle.STANDARD and a missing flag to false, so the
            // config never receives null here.
            config.pageStyle = style ?: PageStyle.STANDARD
            val enabled = (captured as CreationContext).featureEnabled
            config.featureEnabled = enabled ?: false
            Unit
        }
        115 -> {
            val scope = param1 as GraphScope
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PreviewComponentImpl(scope, router)
        }
        116 -> {
            val scope = param1 as GraphScope
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            CoverComponentImpl(scope, router)
        }
        117 -> {
            val options = param1 as NodeOptions
            val coverProvider = DependencyBindingHandler(this, 147)
            val coverType = TypeToken(CoverInfo::class.java)
            options.dependencies.add(coverType, coverProvider)
            val pageDataProvider = DependencyBindingHandler(this, 148)
            val pageDataType = TypeToken(IPreviewPageData::class.java)
            options.dependencies.add(pageDataType, pageDataProvider)
            Unit
        }
        118 -> {
            val scope = param1 as GraphScope
            // This handler is nested two levels deep. Its captured is the case 120 handler, whose
            // captured is the case 121 handler, which holds the EditPageHost.
            val router = PageRouters.of(((captured as ActionBindingHandler).captured as ActionBindingHandler).captured as EditPageHost)
            PreviewConfigComponentImpl(scope, router)
        }
        119 -> {
            val options = param1 as NodeOptions
            val configProvider = DependencyBindingHandler(this, 149)
            val configType = TypeToken(PreviewConfig::class.java)
            options.dependencies.add(configType, configProvider)
            Unit
        }
        120 -> {
            val scope = param1 as GraphScope
            val factory = ActionBindingHandler(this, 118)
            val visibility = NodeVisibility.PUBLIC
            val apiType = TypeToken(PreviewConfigComponent::class.java)
            val implType = TypeToken(PreviewConfigComponentImpl::class.java)
            val node = GraphNode(visibility, scope, factory)
            scope.bind(apiType, implType, node)
            NodeConfigurer(node).configure(ActionBindingHandler(this, 119))
            Unit
        }
        121 -> {
            val scope = param1 as GraphScope
            val previewFactory = ActionBindingHandler(this, 115)
            val previewVisibility = NodeVisibility.PUBLIC
            val previewApiType = TypeToken(PreviewComponent::class.java)
            val previewImplType = TypeToken(PreviewComponentImpl::class.java)
            val previewNode = GraphNode(previewVisibility, scope, previewFactory)
            scope.bind(previewApiType, previewImplType, previewNode)
            NodeConfigurer(previewNode)
            val coverFactory = ActionBindingHandler(this, 116)
            val coverVisibility = NodeVisibility.PUBLIC
            val coverApiType = TypeToken(CoverComponent::class.java)
            val coverImplType = TypeToken(CoverComponentImpl::class.java)
            val coverNode = GraphNode(coverVisibility, scope, coverFactory)
            scope.bind(coverApiType, coverImplType, coverNode)
            NodeConfigurer(coverNode).configure(ActionBindingHandler(this, 117))
            // PreviewConfigComponent is bound only inside the "preview" sub-scope, through case
            // 120.
            GraphScopes.subScope(scope, "preview", ActionBindingHandler(this, 120))
            Unit
        }
        122 -> {
            val scope = param1 as GraphScope
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PreviewComponentImpl(scope, router)
        }
        123 -> {
            val scope = param1 as GraphScope
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PublishCoverComponentImpl(scope, router)
        }
        124 -> {
            val options = param1 as NodeOptions
            val coverProvider = DependencyBindingHandler(this, 150)
            val coverType = TypeToken(CoverInfo::class.java)
            options.dependencies.add(coverType, coverProvider)
            val publishProvider = DependencyBindingHandler(this, 151)
            val publishType = TypeToken(PublishContext::class.java)
            options.dependencies.add(publishType, publishProvider)
            Unit
        }
        125 -> {
            val scope = param1 as GraphScope
            val router = PageRouters.of(((captured as ActionBindingHandler).captured as ActionBindingHandler).captured as EditPageHost)
            PreviewConfigComponentImpl(scope, router)
        }
        126 -> {
            val options = param1 as NodeOptions
            val configProvider = DependencyBindingHandler(this, 152)
            val configType = TypeToken(PreviewConfig::class.java)
            options.dependencies.add(configType, configProvider)
            Unit
        }
        127 -> {
            val scope = param1 as GraphScope
            val factory = ActionBindingHandler(this, 125)
            val visibility = NodeVisibility.PUBLIC
            val apiType = TypeToken(PreviewConfigComponent::class.java)
            val implType = TypeToken(PreviewConfigComponentImpl::class.java)
            val node = GraphNode(visibility, scope, factory)
            scope.bind(apiType, implType, node)
            NodeConfigurer(node).configure(ActionBindingHandler(this, 126))
            Unit
        }
        128 -> {
            val scope = param1 as GraphScope
            val previewFactory = ActionBindingHandler(this, 122)
            val previewVisibility = NodeVisibility.PUBLIC
            val previewApiType = TypeToken(PreviewComponent::class.java)
            val previewImplType = TypeToken(PreviewComponentImpl::class.java)
            val previewNode = GraphNode(previewVisibility, scope, previewFactory)
            scope.bind(previewApiType, previewImplType, previewNode)
            NodeConfigurer(previewNode)
            val coverFactory = ActionBindingHandler(this, 123)
            val coverVisibility = NodeVisibility.PUBLIC
            val coverApiType = TypeToken(CoverComponent::class.java)
            val coverImplType = TypeToken(PublishCoverComponentImpl::class.java)
            val coverNode = GraphNode(coverVisibility, scope, coverFactory)
            scope.bind(coverApiType, coverImplType, coverNode)
            NodeConfigurer(coverNode).configure(ActionBindingHandler(this, 124))
            GraphScopes.subScope(scope, "preview", ActionBindingHandler(this, 127))
            Unit
        }
        129 -> {
            val info = captured as CoverInfo
            CoverState(info)
        }
        130 -> {
            val info = param1 as CoverInfo?
            if (info != null) {
                // The cover state is stored before the page closes.
                PageStates.setState(captured as EditPageHost, ActionBindingHandler(info, 129))
                val edited = CoverStatusChecker.instance.isEdited(info.coverPath)
                val params = EventParams()
                params.put("enter_from", "video_post_page")
                // The status is "1" when the cover path was edited, otherwise "0".
                params.put("status", if (edited) "1" else "0")
                EventLogger.log("save_cover_edit", params.params)
                (captured as EditPageHost).closePage()
            }
            Unit
        }
        131 -> {
            // Any non-null result closes the page, whatever its type.
            if (param1 != null) {
                (captured as EditPageHost).closePage()
            }
            Unit
        }
        132 -> {
            (param1 as Fragment).arguments = ((captured as ActionBindingHandler).captured as DraftActivity).draftArguments()
            Unit
        }
        133 -> {
            (param1 as ActionBuilder).add(DraftRoute.Draft.name, ActionBindingHandler(this, 132))
            Unit
        }
        134 -> {
            (param1 as Fragment).arguments = ((captured as ActionBindingHandler).captured as DraftLogicFragment).arguments
            Unit
        }
        135 -> {
            (param1 as ActionBuilder).add(LogicRoute.DraftLogic.name, ActionBindingHandler(this, 134))
            Unit
        }
        136 -> {
            val intValue = (param1 as Number).toInt()
            // The int is captured together with this handler, and the submit result is returned
            // from invoke.
            State.submit(CapturedCallable(this, intValue, 0), State.DEFAULT, null)
        }
        137 -> {
            (param1 as SheetOption).sheet.dismiss()
            val fragment = (captured as ActionBindingHandler).captured as DraftEditor
            // Filters, effects, recorded audio and panels are reset only when the editor reports
            // edits.
            if (fragment.hasEdits()) {
                val filterService = FilterService.get()
                filterService?.clearFilter(fragment)
                fragment.stickerViewModel().effects.set(Unit)
                StateIds.getService()?.resetEffects(fragment)
                val param: AudioRecorderParam = fragment.editViewModel().publish.audioParam
                // Only a non-negative index names a track in the player. After removal it is set
                // to -2, so a repeat call skips the removal.
                if (param.audioRecordIndex >= 0) {
                    fragment.editViewModel().player.removeAudio(param.audioRecordIndex)
                    param.audioRecordIndex = -2
                }
                param.audioUrl = ""
                param.mStack.clear()
                val editName = EditEffectsRoute.EditEffects.name
                val hasEffects = fragment.hasFragment(editName)
                if (hasEffects) {
                    val editEffects = EditEffectsRoute.EditEffects.name
                    fragment.hideFragment(arrayOf(editEffects))
                }
                fragment.showLogicPanel(false)
                fragment.showOrHideFragment(true, true)
                fragment.toggleEditorPanel(false)
                fragment.showFilterPanel(false)
            }
            // The trim-click report runs whether or not there were edits to undo.
            ReloadHelper.reportVideoTrimClick(((captured as ActionBindingHandler).captured as DraftEditor).previewViewModel().player, true)
            Unit
        }
        138 -> {
            val section = param1 as ButtonRowSection
            section.addOption(R.string.ctt, ActionBindingHandler(this, 137))
            section.addHighlightedOption(R.string.cln, StaticLambdas.get(59))
            Unit
        }
        139 -> {
            val intValue = (param1 as Number).toInt()
            val task = captured as RecordingResetTask
            // Bits 1 and 2 of the value are read together. Only 3 (both set) skips the reset. 2
            // resets and shows dlh; 1 or 0 resets and shows dl6.
            val flag2Set = (intValue and 2) == 2
            if (!flag2Set || (intValue and 1) != 1) {
                RecordingResetHelper.reset(task.resetTarget)
                val messageId = if (!flag2Set) R.string.dl6 else R.string.dlh
                AlertBuilder.create(null, task.context.getString(messageId)).show()
            }
            // The editor is read through editorRef and may be null. When present, it is told about
            // the reset target whether or not the reset branch above ran.
            val editor = task.editorRef.get() as DraftEditor?
            editor?.onRecordingsReset(task.resetTarget)
            Unit
        }
        140 -> {
            val fragment = param1 as Fragment
            val launcher = captured as ClipPageLauncher
            val bundle = Bundle()
            bundle.putParcelable("clip_video_params", launcher.clipVideoParams)
            val info: SegmentClipInfo = launcher.editor.editViewModel().publish.segmentClipInfo
            // A new SegmentClipInfo is built from the stored fields rather than putting the stored
            // object itself into the bundle.
            bundle.putParcelable("key_segment_clip_info", SegmentClipInfo.create(info.startTime, info.endTime, info.leftTrim, info.rightTrim, info.mode))
            // The preview duration is truncated to Int.
            bundle.putInt("key_preview_duration", launcher.editor.editViewModel().previewController.duration().toInt())
            fragment.arguments = bundle
            Unit
        }
        else -> Unit
    }
}
