/*
 * Turns one integer id into one of many small callback bodies: invoke picks the body by index,
 * reads the captured value the handler was built with, and casts the single argument to the type
 * that body expects. Many bodies build further ActionBindingHandler instances with themselves as
 * the captured value and hand them out as sheet options, fragment-argument setters, dependency
 * factories or route configurators. A nested body therefore reaches its real target by unwrapping
 * one, two or three captured levels, and the id it is built with fixes how many casts must hold.
 * Bodies cover verification tickets, clip, draft and music editing, registration of preview and
 * publish components in a scope graph, media-picker panels, feed-cache SQLite reads and writes,
 * and popup and permission callbacks. Ids with no body here go through asExpose to
 * ExposeCallbackHandler, and the larger bodies live in companion functions that take the handler
 * and the argument.
 */
package app.feed

import kotlin.jvm.internal.Ref.BooleanRef
import app.feed.AgeGateAnalyticsEvents.logAgeGateResponse
import Y.ACallableS2S0200000_1
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.Fragment
import tasks.TaskCallable
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.draft.DraftActivity
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo
import com.ss.android.ugc.aweme.creativetool.music.MusicActivity
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimActivity
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct
import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import runnables.CapturingRunnable

// Many small callbacks share this class: index picks the body that invoke runs,
// captured holds the value that body works on.
open class ActionBindingHandler(@JvmField var captured: Any?, @JvmField val index: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Dispatches on index. Most cases return Unit. Factory cases (115, 116, 118, 122, 123, 125,
     * 129) return the object they build, and 136 returns the task of TaskExecutor.call. An unknown
     * index does nothing and returns Unit.
     */
    public override fun invoke(param1: Any?): Any? = when (index) {
        // Shows the cmx string as a toast in the application context, then finishes the fragment's
        // host activity when one is attached. Fragment.getString resolves resources through the
        // fragment's context, so the fragment must still be attached when this runs. A detached
        // activity only skips the finish.
        0 -> {
            val fragment = captured as PasswordResetFragment
            val context = AppContextHolder.get()
            val message = fragment.getString(R.string.cmx)
            ToastBuilder.create(context, message).show()
            fragment.activity?.finish()
            Unit
        }
        // Same steps as case 0: the cmx toast, then finishing the host activity if there is one.
        1 -> {
            val fragment = captured as PasswordResetFragment
            val context = AppContextHolder.get()
            val message = fragment.getString(R.string.cmx)
            ToastBuilder.create(context, message).show()
            fragment.activity?.finish()
            Unit
        }
        10 -> {
            // Clears the verification state before telling anyone about the failure. The listeners
            // are reset, isVerifying is dropped and the session is nulled first. By the time
            // errorCallback runs, the manager already reads as idle with no session. A null
            // errorCallback just ends the case after the reset.
            val state = captured as VerificationManager
            BackgroundTasks.reset(state.listeners)
            state.isVerifying = false
            state.session = null
            state.errorCallback?.onError()
            Unit
        }
        11 -> {
            // Handles an email two-step ticket. Here captured is an AccountBindingHandler whose
            // own captured value is the EmailTwoStepFragment. The ticket goes into the fragment's
            // arguments under "final_data". The device is trusted only when the bra view is
            // selected. The arguments are then submitted and the cdu loading button is released.
            val th = param1 as EmailTicket
            val fragment = (captured as AccountBindingHandler).captured as EmailTwoStepFragment
            TwoStepTracker.reportResult(fragment.emailTag(), "email")
            // A fragment with no arguments throws here. The ticket bundle is put into the same
            // arguments bundle that submitTicket receives below, so the submit carries final_data.
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", Bundle().apply {
                putString("ticket", th.ticket)
            })
            val twoStep = fragment.findCachedViewById(R.id.bra).isSelected
            // Trusting the device depends only on the selection state of the bra view. The ticket
            // is submitted whether or not this branch runs.
            if (twoStep) {
                TwoStepAuthApi.trustDevice(th.ticket)
            }
            // The arguments are read again after final_data was stored, so the submitted bundle
            // already holds the ticket.
            fragment.submitTicket(fragment.arguments!!)
            (fragment.findCachedViewById(R.id.cdu) as LoadingButton).let {
                // The button is enabled again only after the submit call returns, and
                // disableWhileLoading is turned off so later loading states leave it enabled.
                it.isEnabled = true
                it.disableWhileLoading = false
            }
            Unit
        }
        12 -> {
            // Same flow as case 11 for the SmsTwoStepFragment: it reports with the phone tag and
            // "sms", stores the ticket under final_data, trusts the device when bra is selected,
            // submits, and re-enables cdu.
            val th = param1 as EmailTicket
            val fragment = (captured as AccountBindingHandler).captured as SmsTwoStepFragment
            TwoStepTracker.reportResult(fragment.phoneTag(), "sms")
            val bundle = fragment.arguments!!
            bundle.putBundle("final_data", Bundle().apply {
                putString("ticket", th.ticket)
            })
            val twoStep = fragment.findCachedViewById(R.id.bra).isSelected
            if (twoStep) {
                TwoStepAuthApi.trustDevice(th.ticket)
            }
            fragment.submitTicket(fragment.arguments!!)
            (fragment.findCachedViewById(R.id.cdu) as LoadingButton).let {
                it.isEnabled = true
                it.disableWhileLoading = false
            }
            Unit
        }
        13 -> {
            // Verification-ticket submit with no two-step extras. final_data holds the platform
            // "email" and the ticket, and the fragment's arguments are submitted as they now
            // stand. Unlike cases 11 and 12, this case does not trust the device and does not
            // touch a loading button.
            val tn = param1 as EmailTicketTwo
            val extras = Bundle().apply {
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
            // Same as case 13 for a phone ticket: platForm is "phone" and the captured fragment is
            // a PhoneVerificationFragment.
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
            // Copies the CreationContext into recording options. The position goes into launchMode
            // unchanged, and a null enabled becomes retainState false. Case 114 differs only in
            // that it replaces a null position with LaunchMode.STANDARD.
            val config = param1 as RecordingOptions
            config.launchMode = (captured as CreationContext).position
            val enabled = (captured as CreationContext).enabled
            config.retainState = enabled ?: false
            Unit
        }
        // Dismisses the tapped sheet first, then asks the clip layout to refresh its segments with
        // false.
        101 -> {
            (param1 as SheetOption).sheet.dismiss()
            ((captured as ActionBindingHandler).captured as ClipSegmentLayout).refreshSegments(false)
            Unit
        }
        102 -> {
            // Builds the two-button sheet for the clip layout. The highlighted d55 option takes
            // its callback from StaticLambdas slot 44, not from a handler built on this one.
            val section = param1 as ButtonRowSection
            // The d5_ option runs case 101 with this handler as its captured value, so case 101
            // unwraps one level to reach the ClipSegmentLayout.
            section.addOption(R.string.d5_, ActionBindingHandler(this, 101)::invoke)
            section.addHighlightedOption(R.string.d55, StaticLambdas.get<(SheetOption) -> Unit>(44))
            Unit
        }
        103 -> {
            // Forwards a progress value to the layout's toolbar view. The Number cast accepts any
            // boxed numeric type, so Int, Long and Double arguments all become a Float here.
            val floatValue = (param1 as Number).toFloat()
            (captured as ClipSegmentLayout).toolbarView.onProgress(floatValue)
            Unit
        }
        104 -> {
            (param1 as SheetOption).sheet.dismiss()
            // Undoes every segment edit. captured is the case 105 handler, and its captured value
            // is the VideoSegmentListener. History is reset, the original segment is restored when
            // one was kept, a clip over the restored segments is applied, and the store is
            // committed and the editor refreshed. With no original segment, the clip is applied
            // over the segments as they are.
            val panel = (captured as ActionBindingHandler).captured as VideoSegmentListener
            panel.editor.history.reset()
            val info: VideoSegmentInfo? = panel.editor.originalSegment
            if (info != null) {
                panel.editor.segmentStore.restore(info)
            }
            // The range starts at 0 and ends at SegmentDurations.total of the segments as they
            // stand after the restore above. Computing it before the restore would size the clip
            // to the edited timeline instead.
            val clipInfo = SegmentClipInfo(0L, SegmentDurations.total(panel.editor.segments))
            panel.editor.clipController.applyClip(panel.editor.segments, true, clipInfo)
            // Commit follows applyClip so the store records the restored segments together with
            // the new clip. The refresh comes last so the editor redraws the committed state.
            panel.editor.segmentStore.commit()
            panel.editor.refresh()
            Unit
        }
        105 -> {
            // The d1d option runs case 104 with this handler as its captured value, which is why
            // case 104 unwraps one level. The dn0 option uses StaticLambdas slot 45.
            val section = param1 as ButtonRowSection
            section.addOption(R.string.d1d, ActionBindingHandler(this, 104)::invoke)
            section.addHighlightedOption(R.string.dn0, StaticLambdas.get<(SheetOption) -> Unit>(45))
            Unit
        }
        106 -> {
            // Takes over the back press only when the change tracker reports changes, passing
            // StaticLambdas slot 46 as the callback. Without changes, nothing is registered and
            // the default back handling applies.
            val callbacks = param1 as PageCallbacks
            if ((captured as ClipEditFragment).changeTracker.hasChanges()) {
                callbacks.onBackPressed(StaticLambdas.get(46))
            }
            Unit
        }
        // captured is the case 108 handler, whose captured value is the ClipEditFragment.
        107 -> {
            (param1 as SheetOption).sheet.dismiss()
            val presenter = (captured as ActionBindingHandler).captured as ClipEditFragment
            // Discarding finishes with whether the segments differ from the preview's, as a back
            // press without the prompt does.
            presenter.finishWithResult(ClipEditFragment.segmentsChanged(presenter, presenter.segments, presenter.getEditVm().editPreviewInfo.segments))
            Unit
        }
        108 -> {
            // The d5_ option runs case 107 with this handler as its captured value. The d55 option
            // uses StaticLambdas slot 48.
            val section = param1 as ButtonRowSection
            section.addOption(R.string.d5_, ActionBindingHandler(this, 107)::invoke)
            section.addHighlightedOption(R.string.d55, StaticLambdas.get<(SheetOption) -> Unit>(48))
            Unit
        }
        109 -> {
            (param1 as SheetOption).sheet.dismiss()
            // Discarding here reports no segment change (the first-commit call passed a null range).
            ((captured as ActionBindingHandler).captured as ClipEditFragment).finishWithResult(false)
            Unit
        }
        110 -> {
            // The da3 option runs case 109 with this handler as its captured value. The dn0 option
            // uses StaticLambdas slot 49.
            val section = param1 as ButtonRowSection
            section.addOption(R.string.da3, ActionBindingHandler(this, 109)::invoke)
            section.addHighlightedOption(R.string.dn0, StaticLambdas.get<(SheetOption) -> Unit>(49))
            Unit
        }
        111 -> {
            val floatValue = (param1 as Number).toFloat()
            // The clip adapter always receives the progress. The duration label is formatted from
            // the same float through VideoDurationLimits.formatDuration with the view's context.
            val view = captured as ClipTimelinePlaybackView
            view.clipAdapterView.onProgress(floatValue)
            // The label is updated only when the config shows it (reverse off). The slider value is
            // always set.
            if (!view.config.enableReverse) {
                view.label.text = VideoDurationLimits.formatDuration(view.context, floatValue)
            }
            Unit
        }
        // Gives a new fragment the extras of the CreationContext. That context is two levels down,
        // inside a BundleBindingHandler. Case 113 runs the same body.
        112 -> {
            (param1 as Fragment).arguments = ((captured as BundleBindingHandler).captured as CreationContext).extras
            Unit
        }
        113 -> {
            (param1 as Fragment).arguments = ((captured as BundleBindingHandler).captured as CreationContext).extras
            Unit
        }
        114 -> {
            // A null position becomes LaunchMode.STANDARD and a null enabled becomes false, so
            // both option fields always receive a value.
            val config = param1 as RecordingOptions
            val style = (captured as CreationContext).position
            config.launchMode = style ?: LaunchMode.STANDARD
            val enabled = (captured as CreationContext).enabled
            config.retainState = enabled ?: false
            Unit
        }
        115 -> {
            // Factory for the preview component node registered by case 121. captured is the case
            // 121 handler, so one unwrap reaches the EditPageHost whose router is passed to the
            // component. The built component is the return value the scope binding receives.
            val scope = param1 as ServiceModule
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PreviewComponentImpl(scope, router)
        }
        116 -> {
            // Cover factory for case 121. It builds a CoverComponentImpl with the same router
            // lookup as case 115.
            val scope = param1 as ServiceModule
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            CoverComponentImpl(scope, router)
        }
        117 -> {
            // Configures the cover node with two providers: DependencyBindingHandler 147 for
            // CoverInfo and 148 for IPreviewPageData. Both are built on this handler, so their
            // captured chain leads back through case 121 to the host.
            val options = param1 as NodeConfigurer
            val coverProvider = DependencyBindingHandler(this, 147)
            val coverType = ServiceKey(CoverInfo::class.java)
            options.add(coverType, coverProvider)
            val pageDataProvider = DependencyBindingHandler(this, 148)
            val pageDataType = ServiceKey(IPreviewPageData::class.java)
            options.add(pageDataType, pageDataProvider)
            Unit
        }
        118 -> {
            val scope = param1 as ServiceModule
            // Three hops reach the host: captured is the case 120 handler, its captured value is
            // the case 121 handler, and that one holds the EditPageHost. Building this factory
            // from anywhere else breaks the casts.
            val router = PageRouters.of(((captured as ActionBindingHandler).captured as ActionBindingHandler).captured as EditPageHost)
            PreviewConfigComponentImpl(scope, router)
        }
        119 -> {
            // Adds DependencyBindingHandler 149 as the PreviewConfig provider of the node that
            // case 120 registers.
            val options = param1 as NodeConfigurer
            val configProvider = DependencyBindingHandler(this, 149)
            val configType = ServiceKey(PreviewConfig::class.java)
            options.add(configType, configProvider)
            Unit
        }
        120 -> {
            // Runs inside the "preview" route that case 121 opens. It registers
            // PreviewConfigComponentImpl as the public PreviewConfigComponent, with case 118 as
            // the factory and case 119 as the configurator.
            val scope = param1 as ServiceModule
            val factory = ActionBindingHandler(this, 118)
            val visibility = ScopeVisibility.PUBLIC
            val apiType = ServiceKey(PreviewConfigComponent::class.java)
            val implType = ServiceKey(PreviewConfigComponentImpl::class.java)
            val node = ScopeBinding(visibility, scope, factory)
            scope.registerComponent(apiType, implType, node)
            NodeConfigurer(node).configure(ActionBindingHandler(this, 119))
            Unit
        }
        121 -> {
            // Registers the preview graph for an EditPageHost. PreviewComponent is served by
            // factory 115 and CoverComponent by factory 116, and the cover node is configured by
            // 117. The "preview" route is then set up by 120. Each nested handler captures this
            // one, so the host stays reachable through the chain.
            val scope = param1 as ServiceModule
            val previewFactory = ActionBindingHandler(this, 115)
            val previewVisibility = ScopeVisibility.PUBLIC
            val previewApiType = ServiceKey(PreviewComponent::class.java)
            val previewImplType = ServiceKey(PreviewComponentImpl::class.java)
            val previewNode = ScopeBinding(previewVisibility, scope, previewFactory)
            scope.registerComponent(previewApiType, previewImplType, previewNode)
            // A configurer is built for the preview node, but configure is never called on it.
            // Unlike the cover node below, the preview node gets no providers here.
            NodeConfigurer(previewNode)
            val coverFactory = ActionBindingHandler(this, 116)
            val coverVisibility = ScopeVisibility.PUBLIC
            val coverApiType = ServiceKey(CoverComponent::class.java)
            val coverImplType = ServiceKey(CoverComponentImpl::class.java)
            val coverNode = ScopeBinding(coverVisibility, scope, coverFactory)
            scope.registerComponent(coverApiType, coverImplType, coverNode)
            NodeConfigurer(coverNode).configure(ActionBindingHandler(this, 117))
            GraphRouter.route(scope, "preview", ActionBindingHandler(this, 120))
            Unit
        }
        122 -> {
            // Cases 122 to 128 follow cases 115 to 121. The differences are that
            // PublishCoverComponentImpl serves CoverComponent and that the cover node supplies a
            // PublishContext in place of IPreviewPageData.
            val scope = param1 as ServiceModule
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PreviewComponentImpl(scope, router)
        }
        123 -> {
            val scope = param1 as ServiceModule
            val router = PageRouters.of((captured as ActionBindingHandler).captured as EditPageHost)
            PublishCoverComponentImpl(scope, router)
        }
        124 -> {
            // Cover node providers for the publish graph: DependencyBindingHandler 150 for
            // CoverInfo and 151 for PublishContext.
            val options = param1 as NodeConfigurer
            val coverProvider = DependencyBindingHandler(this, 150)
            val coverType = ServiceKey(CoverInfo::class.java)
            options.add(coverType, coverProvider)
            val publishProvider = DependencyBindingHandler(this, 151)
            val publishType = ServiceKey(PublishContext::class.java)
            options.add(publishType, publishProvider)
            Unit
        }
        125 -> {
            val scope = param1 as ServiceModule
            // Same three-hop unwrap as case 118: case 127, then case 128, then the EditPageHost.
            val router = PageRouters.of(((captured as ActionBindingHandler).captured as ActionBindingHandler).captured as EditPageHost)
            PreviewConfigComponentImpl(scope, router)
        }
        126 -> {
            val options = param1 as NodeConfigurer
            val configProvider = DependencyBindingHandler(this, 152)
            val configType = ServiceKey(PreviewConfig::class.java)
            options.add(configType, configProvider)
            Unit
        }
        127 -> {
            val scope = param1 as ServiceModule
            val factory = ActionBindingHandler(this, 125)
            val visibility = ScopeVisibility.PUBLIC
            val apiType = ServiceKey(PreviewConfigComponent::class.java)
            val implType = ServiceKey(PreviewConfigComponentImpl::class.java)
            val node = ScopeBinding(visibility, scope, factory)
            scope.registerComponent(apiType, implType, node)
            NodeConfigurer(node).configure(ActionBindingHandler(this, 126))
            Unit
        }
        128 -> {
            // Publish variant of case 121. Factories 122 and 123 and configurator 124 are
            // registered, and the "preview" route goes to case 127.
            val scope = param1 as ServiceModule
            val previewFactory = ActionBindingHandler(this, 122)
            val previewVisibility = ScopeVisibility.PUBLIC
            val previewApiType = ServiceKey(PreviewComponent::class.java)
            val previewImplType = ServiceKey(PreviewComponentImpl::class.java)
            val previewNode = ScopeBinding(previewVisibility, scope, previewFactory)
            scope.registerComponent(previewApiType, previewImplType, previewNode)
            NodeConfigurer(previewNode)
            val coverFactory = ActionBindingHandler(this, 123)
            val coverVisibility = ScopeVisibility.PUBLIC
            val coverApiType = ServiceKey(CoverComponent::class.java)
            val coverImplType = ServiceKey(PublishCoverComponentImpl::class.java)
            val coverNode = ScopeBinding(coverVisibility, scope, coverFactory)
            scope.registerComponent(coverApiType, coverImplType, coverNode)
            NodeConfigurer(coverNode).configure(ActionBindingHandler(this, 124))
            GraphRouter.route(scope, "preview", ActionBindingHandler(this, 127))
            Unit
        }
        129 -> {
            // Factory for the view model bound in case 130, which builds this handler with the
            // chosen CoverInfo as its captured value. Each call wraps that same info in a new
            // CoverState.
            val info = captured as CoverInfo
            CoverState(info)
        }
        130 -> {
            // A null cover result leaves the page open and logs nothing. A non-null result binds a
            // CoverState factory for it, logs save_cover_edit and closes the page. Logging runs
            // before closePage, so the event is recorded while the host is still showing.
            val info = param1 as CoverInfo?
            if (info != null) {
                ViewModelBinder.bind(captured as EditPageHost, ActionBindingHandler(info, 129))
                val edited = CoverStatusChecker.instance.isEdited(info.mediaPath)
                val params = EventParams()
                params.put("enter_from", "video_post_page")
                // status is "1" when CoverStatusChecker reports the media path as edited, else
                // "0".
                params.put("status", if (edited) "1" else "0")
                EventLogger.logMap("save_cover_edit", params.params)
                (captured as EditPageHost).closePage()
            }
            Unit
        }
        131 -> {
            // Closes the page for any non-null result, whatever its type. A null result keeps the
            // page open.
            if (param1 != null) {
                (captured as EditPageHost).closePage()
            }
            Unit
        }
        // Argument setter for the Draft route shown by case 133. The DraftActivity's launchBundle
        // becomes the fragment's arguments.
        132 -> {
            (param1 as Fragment).arguments = ((captured as ActionBindingHandler).captured as DraftActivity).launchBundle
            Unit
        }
        133 -> {
            (param1 as ActionBuilder).show(DraftRoute.Draft.name, ActionBindingHandler(this, 132)::invoke)
            Unit
        }
        // Argument setter for the DraftLogic route shown by case 135. The SimpleFragment's own
        // arguments become the new fragment's arguments.
        134 -> {
            (param1 as Fragment).arguments = ((captured as ActionBindingHandler).captured as SimpleFragment).arguments
            Unit
        }
        135 -> {
            (param1 as ActionBuilder).show(LogicRoute.DraftLogic.name, ActionBindingHandler(this, 134)::invoke)
            Unit
        }
        136 -> {
            // Submits TaskCallable(this, intValue, 0) to TaskExecutor.defaultExecutor. Unlike most
            // cases it returns the resulting task, so a caller can chain on it.
            val intValue = (param1 as Number).toInt()
            TaskExecutor.call(TaskCallable(this, intValue, 0), TaskExecutor.defaultExecutor, null)
        }
        137 -> {
            (param1 as SheetOption).sheet.dismiss()
            val fragment = (captured as ActionBindingHandler).captured as DraftEditor
            if (fragment.hasEditChanges()) {
                val filterService = FilterServiceFactory.getFilterService()
                filterService?.clearFilter(fragment)
                fragment.getStickerViewModel().requestClear()
                EffectsServiceProvider.getEffectsService()?.resetEffects(fragment)
                val param: AudioRecorderParam = fragment.getPublishViewModel().editPreviewInfo.audioRecorderParam
                // A non-negative index marks a recorded track to remove. After removal it is set
                // to -2, so a second pass through this code skips the removal. An index of -1
                // stays as it is.
                if (param.audioRecordIndex >= 0) {
                    fragment.getPublishViewModel().editor.removeAudioTrack(param.audioRecordIndex)
                    param.audioRecordIndex = -2
                }
                // The audio URL and the parameter stack are cleared even when no track index was
                // set.
                param.audioUrl = ""
                param.mStack.clear()
                val editName = EditEffectsRoute.EditEffects.name
                // EditEffects is hidden only when it is currently shown.
                val hasEffects = fragment.isFragmentShown(editName)
                if (hasEffects) {
                    val editEffects = EditEffectsRoute.EditEffects.name
                    fragment.hideFragments(editEffects)
                }
                // Panel switches run in a fixed order: logic panel off, the config panel with both
                // flags true, the editor panel off, then the filter panel off.
                fragment.showLogicPanel(false)
                fragment.showPanelWithConfig(true, true)
                fragment.toggleEditorPanel(false)
                fragment.showFilterPanel(false)
            }
            // The DraftEditor is read through the same unwrap again, so the report uses the
            // current edit context whether or not the reset branch ran.
            EditEventReporter.reportVideoTrimClick(((captured as ActionBindingHandler).captured as DraftEditor).getEditViewModel().editContext, true)
            Unit
        }
        138 -> {
            val section = param1 as ButtonRowSection
            // The ctt option runs case 137 with this handler as its captured value. The cln option
            // uses StaticLambdas slot 59.
            section.addOption(R.string.ctt, ActionBindingHandler(this, 137)::invoke)
            section.addHighlightedOption(R.string.cln, StaticLambdas.get<(SheetOption) -> Unit>(59))
            Unit
        }
        139 -> {
            val intValue = (param1 as Number).toInt()
            val task = captured as PublishStartAction
            // Bit 2 of the result picks the message and bits 1 and 2 together suppress the reset.
            // For example, 3 skips the reset and the alert. 2 resets and shows dlh. 1 or 0 resets
            // and shows dl6.
            val flag2Set = (intValue and 2) == 2
            if (!flag2Set || (intValue and 1) != 1) {
                RecordingResetHelper.reset(task.resetTarget)
                val messageId = if (!flag2Set) R.string.dl6 else R.string.dlh
                AlertBuilder.create(null, task.fragment.getString(messageId)).show()
            }
            // The editor is read through fragmentRef and may be null. When present, it is told about
            // the reset target whether or not the reset branch above ran.
            val editor = task.fragmentRef.get() as DraftEditor?
            editor?.onRecordingsReset(task.resetTarget)
            Unit
        }
        140 -> {
            // Builds fresh arguments for the multi-clip editor. The bundle holds the launcher's
            // clip params, a SegmentClipInfo rebuilt field by field from the current clipInfo, and
            // the player duration converted with toInt. It replaces any arguments the fragment
            // had.
            val fragment = param1 as Fragment
            val launcher = captured as MultiClipEditAction
            val bundle = Bundle()
            bundle.putParcelable("clip_video_params", launcher.config)
            val info: SegmentClipInfo = launcher.editor.getPublishViewModel().editPreviewInfo.clipInfo
            bundle.putParcelable("key_segment_clip_info", SegmentClipInfo.create(info.startTime, info.endTime, info.leftTrim, info.rightTrim, info.mode))
            bundle.putInt("key_preview_duration", launcher.editor.getPublishViewModel().player.getDuration().toInt())
            fragment.arguments = bundle
            Unit
        }
        // From here, ids hand the handler and the argument to companion functions. A when takes
        // the first matching branch, so the ids listed here must stay outside the ranges sent to
        // asExpose at the end. None of them falls in 5–9, 15–18, 31–99, 141–180 or 276–330.
        2 -> handle2(this, param1)
        19 -> handle19(this, param1)
        20 -> handle20(this, param1)
        21 -> onSubmitClicked(this, param1)
        25 -> invoke25(this, param1)
        26 -> invoke26(this, param1)
        27 -> invoke27(this, param1)
        181 -> handle181(this, param1)
        182 -> handle182(this, param1)
        183 -> handle183(this, param1)
        184 -> handle184(this, param1)
        185 -> handle185(this, param1)
        186 -> handle186(this, param1)
        187 -> handle187(this, param1)
        188 -> handle188(this, param1)
        189 -> handle189(this, param1)
        190 -> handle190(this, param1)
        191 -> handle191(this, param1)
        192 -> handle192(this, param1)
        193 -> handle193(this, param1)
        194 -> handle194(this, param1)
        195 -> handle195(this, param1)
        196 -> handle196(this, param1)
        197 -> handle197(this, param1)
        198 -> handle198(this, param1)
        199 -> handle199(this, param1)
        200 -> handle200(this, param1)
        201 -> handle201(this, param1)
        202 -> handle202(this, param1)
        203 -> handle203(this, param1)
        204 -> handle204(this, param1)
        212 -> onPublishFinished(this, param1)
        213 -> configureTcmQuery(this, param1)
        221 -> buildPreviewArgs(this, param1)
        222 -> addPreviewTab(this, param1)
        226 -> buildTcmArgs(this, param1)
        227 -> addTcmTab(this, param1)
        242 -> invoke242(this, param1)
        243 -> invoke243(this, param1)
        244 -> invoke244(this, param1)
        245 -> invoke245(this, param1)
        246 -> invoke246(this, param1)
        247 -> invoke247(this, param1)
        248 -> invoke248(this, param1)
        249 -> invoke249(this, param1)
        250 -> invoke250(this, param1)
        251 -> invoke251(this, param1)
        252 -> invoke252(this, param1)
        253 -> invoke253(this, param1)
        254 -> invoke254(this, param1)
        255 -> invoke255(this, param1)
        256 -> invoke256(this, param1)
        257 -> invoke257(this, param1)
        258 -> invoke258(this, param1)
        259 -> invoke259(this, param1)
        260 -> invoke260(this, param1)
        261 -> invoke261(this, param1)
        262 -> invoke262(this, param1)
        263 -> invoke263(this, param1)
        264 -> invoke264(this, param1)
        265 -> invoke265(this, param1)
        266 -> invoke266(this, param1)
        267 -> invoke267(this, param1)
        268 -> invoke268(this, param1)
        269 -> invoke269(this, param1)
        270 -> invoke270(this, param1)
        271 -> invoke271(this, param1)
        272 -> invoke272(this, param1)
        273 -> invoke273(this, param1)
        274 -> invoke274(this, param1)
        275 -> invoke275(this, param1)
        24 -> onLoginLinkClick(this, param1)
        217 -> registerEditTabs(this, param1)
        218 -> updateEditTabs(this, param1)
        224 -> cancelPublishAndRefresh(this, param1)
        225 -> invokeNext(this, param1)
        230 -> styleButton(this, param1)
        // PermissionSelectorView's row clicks pass the row's permission id on, in the ids
        // setPermissionSelected uses: first row 0, second row 2, third row 1.
        239 -> (captured as PermissionSelectorView).clickListener?.invoke(0) ?: Unit
        240 -> (captured as PermissionSelectorView).clickListener?.invoke(2) ?: Unit
        241 -> (captured as PermissionSelectorView).clickListener?.invoke(1) ?: Unit
        // PasswordSetupFragment's email sign-up went through (age gate already passed): the new
        // account goes on to username creation, as EmailLoginCallback does after the age gate.
        28 -> {
            // The bundle names the sign-up scene, the username page as the next page,
            // finish_before_jump true, platform "email", and the user built from the
            // RegisterResult. It is passed to startPage on the captured flow fragment.
            val bundle = Bundle()
            bundle.putInt("current_scene", CacheKey.SIGN_UP.code)
            bundle.putInt("next_page", AccountFlowPage.CREATE_USERNAME.code)
            bundle.putBoolean("finish_before_jump", true)
            bundle.putString("platform", "email")
            bundle.putSerializable("user", LoginUserHelper.toUser((param1 as RegisterResult).item))
            (captured as BaseAccountFlowFragment).startPage(bundle)
            Unit
        }
        // UploadAuthKeyTaskProvider's QUIC header handler: the holder it shares with the
        // continuation (TaskContinuationDispatcher 52) is typed as a String, so the parsed host
        // entry is noted there in its text form and goes with a failure of the request.
        228 -> {
            @Suppress("UNCHECKED_CAST")
            (captured as ObjectRef4<String?>).element = (param1 as HostCacheEntry?)?.toString()
            Unit
        }
        // MarketplaceEntryView's setting rows: a row's switch change goes to the permission
        // listener (rows as in setOptions: comment, duet, stitch, save to device, marketplace).
        234 -> { (captured as MarketplaceEntryView).permissionChangeListener?.onAllowCommentChanged(param1 as Boolean); Unit }
        235 -> { (captured as MarketplaceEntryView).permissionChangeListener?.onAllowDuetChanged(param1 as Boolean); Unit }
        236 -> { (captured as MarketplaceEntryView).permissionChangeListener?.onAllowStitchChanged(param1 as Boolean); Unit }
        237 -> { (captured as MarketplaceEntryView).permissionChangeListener?.onSaveLocalChanged(param1 as Boolean); Unit }
        238 -> { (captured as MarketplaceEntryView).permissionChangeListener?.onPublicChanged(param1 as Boolean); Unit }
        // OfflineModeServiceImpl: the offline tip was dismissed (its dismiss state is reset), and
        // the offline guide sheet's buttons; the bodies are kept in ExposeCallbackHandler.
        334 -> ExposeCallbackHandler.resetTipDismissState(asExpose(), param1)
        335 -> ExposeCallbackHandler.addFirstOption(asExpose(), param1)
        // OfflineModeManager's return banner was dismissed, so it is no longer up for tryMarkShown.
        333 -> {
            (captured as OfflineModeManager).bannerVisible = false
            Unit
        }
        // The other ids of this merged lambda have their bodies in ExposeCallbackHandler (276 to
        // 299 through X.ExposeCallbackHandler).
        5, 6, 7, 8, 9, 15, 16, 17, 18, in 31..99, in 141..180, in 276..299, in 300..330 -> asExpose().invoke(param1)
        else -> Unit
    }

    /**
     * This handler as an ExposeCallbackHandler of the same id, with every handler in its captured
     * chain turned the same way, so the casts of ExposeCallbackHandler's bodies hold.
     */
    fun asExpose(): ExposeCallbackHandler = ExposeCallbackHandler(when (val c = captured) {
        is ActionBindingHandler -> c.asExpose()
        is ExposeCallbackHandler -> c.asAction().asExpose()
        else -> c
    }, index)

    /**
     * An alias of captured that the companion functions use. Setting it replaces captured, which
     * changes what invoke and asExpose read on later calls.
     */
    var capturedTarget: Any?
        get() = captured
        set(value) { captured = value }

    /**
     * Reads feed-cache rows that match the captured CacheQuery into VideoCacheItem values. Each
     * row's thirteen columns are read as strings. A row is skipped when its id or data column is
     * null or empty, or when a column is missing from the cursor. The result is always a success
     * response; a query with no rows gives an empty list. Id 264 calls it with a database.
     */
    fun queryCachedVideos(database: SQLiteDatabase): CacheResponse<ArrayList<VideoCacheItem>> {
        val list = ArrayList<VideoCacheItem>()
        // use closes the cursor when the block ends, including on an exception.
        FeedCacheDao.query(database, captured as CacheQuery).use { cursor1 ->
            while (cursor1.moveToNext()) {
                // The try covers every column lookup. getColumnIndexOrThrow throws
                // IllegalArgumentException for an absent column, and that skips the row.
                val dm = try {
                    val string = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AWEME_ID.key))
                    val string1 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AWEME_DATA.key))
                    // A row with no id or no data is dropped without being counted or logged.
                    if (string == null || string.length == 0 || string1 == null || string1.length == 0) {
                        continue
                    }
                    // The remaining columns may be null and go into VideoCacheItem unchanged.
                    val string2 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_CACHE_TIME.key))
                    val string3 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_HAS_VIDEO.key))
                    val string4 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key))
                    val string5 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_LOG_PB.key))
                    val string6 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_ID.key))
                    val string7 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_ID.key))
                    val string8 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_NAME.key))
                    val string9 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_PATH.key))
                    val string10 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key))
                    val string11 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_USAGE_COUNT.key))
                    val string12 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AD_TOP_FEED_TTL.key))
                    VideoCacheItem(string, string1, string2, string3, string4, string5, string6, string7, string8,
                        string9, string10, string11, string12)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                list.add(dm)
            }
            cursor1.close()
        }
        return CacheResponseFactory.ofSuccess(list)
    }

    /**
     * Reports true as soon as the query yields one row, with no column read. The early return
     * inside use still closes the cursor. An empty result reports false. Id 265 calls it.
     */
    fun hasCachedVideo(database: SQLiteDatabase): CacheResponse<Boolean> {
        FeedCacheDao.query(database, captured as CacheQuery).use { cursor1 ->
            if (cursor1.moveToNext()) {
                return CacheResponseFactory.ofSuccess(true)
            }
            cursor1.close()
        }
        return CacheResponseFactory.ofSuccess(false)
    }

    // Accepts values from zero up to ten minutes; anything else clears the flag and yields -1.
    fun validateMillis(millis: Long): Long {
        // Both bounds are inclusive: 0 and 600000 pass unchanged. 600001 or -5 write false into
        // the captured BooleanRef and return -1. A passing value leaves the flag as it was. Id 271
        // calls this with the argument converted toLong.
        if (0L <= millis && 600000L >= millis) {
            return millis
        }
        (captured as BooleanRef).element = false
        return -1L
    }

    // Callback bodies that invoke selects by id. The constructor
    // ActionBindingHandler(captured: Any?, id: Int), invoke(value: Any?) and
    // rethrow(thrown: Throwable) are declared with the rest of the class.
    /**
     * Each companion method takes the handler and one argument. It casts capturedTarget, and usually
     * the argument, to the type that method expects, and a mismatch throws ClassCastException. Most
     * return Unit; consumeBackPress returns a Boolean.
     */
    // Excerpt: one part of the ActionBindingHandler class. It holds the lambda bodies that
    // build the record page, music, publish and permission dialogs, and the cache and popup callbacks.
    // Members declared elsewhere in the class and used here:
    //   constructor ActionBindingHandler(o: Any?, i: Int)
    //   fun queryCachedVideos(database: SQLiteDatabase): CacheResponse<ArrayList<VideoCacheItem>>
    //   fun hasCachedVideo(database: SQLiteDatabase): CacheResponse<Boolean>
    //   fun validateMillis(millis: Long): Long
    //   fun invoke(o: Any?): Any?
    companion object {
        /**
         * Runs id 180 with this handler as its captured value, on a ScopeWrapper around the
         * module. Id 180 lies in the 141–180 range, so its body runs in ExposeCallbackHandler
         * through asExpose.
         */
        @JvmStatic
        fun handle181(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            ActionBindingHandler(cv, 180).invoke(ScopeWrapper(kv))
            return Unit
        }

        /**
         * Registers PublishControllerPresenter as the public PublishController, using factory 177.
         * The "extra_data" route is then opened with handle181, which captures this handler.
         */
        @JvmStatic
        fun handle182(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val handler = ActionBindingHandler(cv, 177)
            val flags = ScopeVisibility.PUBLIC
            val contract = ServiceKey(PublishController::class.java)
            val implementation = ServiceKey(PublishControllerPresenter::class.java)
            val node = ScopeBinding<Any?>(flags, kv, handler)
            kv.registerComponent(contract, implementation, node)
            NodeConfigurer(node)
            GraphRouter.route(kv, "extra_data", ActionBindingHandler(cv, 181))
            return Unit
        }

        /**
         * Registers PublishCoverPresenter under two public contracts, PublishFriendsPresenter and
         * PublishCoverPageListener, with factories 175 and 176. Neither node gets providers. The
         * "scheduler" route is opened with handle182.
         */
        @JvmStatic
        fun handle183(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val handler = ActionBindingHandler(cv, 175)
            val flags = ScopeVisibility.PUBLIC
            val contract = ServiceKey(PublishFriendsPresenter::class.java)
            val implementation = ServiceKey(PublishCoverPresenter::class.java)
            val node = ScopeBinding<Any?>(flags, kv, handler)
            kv.registerComponent(contract, implementation, node)
            NodeConfigurer(node)
            val handler1 = ActionBindingHandler(cv, 176)
            val flags1 = ScopeVisibility.PUBLIC
            val contract1 = ServiceKey(PublishCoverPageListener::class.java)
            val implementation1 = ServiceKey(PublishCoverPresenter::class.java)
            val node1 = ScopeBinding<Any?>(flags1, kv, handler1)
            kv.registerComponent(contract1, implementation1, node1)
            NodeConfigurer(node1)
            GraphRouter.route(kv, "scheduler", ActionBindingHandler(cv, 182))
            return Unit
        }

        /**
         * Root of the publish graph: SynthesisProgressCallback is served by PublishLogicPresenter
         * through factory 173 and configured by 174. The routes then nest: "publish_data" runs
         * 183, which opens "scheduler" with 182, which opens "extra_data" with 181. Each deeper
         * handler captures the one before it.
         */
        @JvmStatic
        fun handle184(cv: ActionBindingHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val handler = ActionBindingHandler(cv, 173)
            val flags = ScopeVisibility.PUBLIC
            val contract = ServiceKey(SynthesisProgressCallback::class.java)
            val implementation = ServiceKey(PublishLogicPresenter::class.java)
            val node = ScopeBinding<Any?>(flags, kv, handler)
            kv.registerComponent(contract, implementation, node)
            NodeConfigurer(node).configure(ActionBindingHandler(cv, 174))
            GraphRouter.route(kv, "publish_data", ActionBindingHandler(cv, 183))
            return Unit
        }

        /**
         * Applies a picked filter item. The title goes into the end-selected view and the query,
         * and the settlement currency view is hidden (8 is View.GONE). An item is marked selected
         * exactly when its title equals the picked title, so items sharing that title all end up
         * selected. The marketplace item then gets onSelected for selectedIndex 1, onChanged for
         * 2, and nothing for any other index.
         */
        @JvmStatic
        fun handle185(cv: ActionBindingHandler, o: Any?): Any? {
            val item = o as SheetItem
            val listener = cv.captured as FilterMenuClickListener
            listener.host.endSelectedView.text = item.title
            listener.host.settlementCurrencyView.visibility = 8
            listener.host.query = item.title
            for (e in listener.host.items) {
                e.selected = e.title == item.title
            }
            when (listener.host.state.selectedIndex) {
                1 -> {
                    listener.host.marketplaceSelectionItem?.onSelected(listener.host.query)
                }
                2 -> {
                    listener.host.marketplaceSelectionItem?.onChanged(listener.host.query)
                }
            }
            return Unit
        }

        /**
         * Logs the upload-tab click. The tab_name put first is replaced by the later put, so the
         * value sent is the one worked out from the pager adapter. With no adapter, tab_name is
         * "".
         */
        @JvmStatic
        fun handle186(cv: ActionBindingHandler, o: Any?): Any? {
            val integer = o as Int?
            val y = EventParams()
            y.put("creation_id", (cv.captured as MediaPagerFragment).viewModel.mediaConfig.creationId)
            y.put("shoot_way", (cv.captured as MediaPagerFragment).viewModel.mediaConfig.shootWay)
            var s = "photo"
            y.put("tab_name", if (integer != null && integer == 1) "photo" else "video")
            val y4 = (cv.captured as MediaPagerFragment).pagerAdapter
            if (y4 != null) {
                // The index is shifted by one when the adapter does not have three tabs, then
                // mapped: 0 gives "all", 1 gives "video", anything else stays "photo". For
                // example, three tabs at 0 gives "all"; two tabs at 0 becomes 1 and gives "video";
                // two tabs at 1 becomes 2 and gives "photo". A null argument throws here when an
                // adapter exists.
                var intValue: Int = integer!!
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
                s = ""
            }
            y.put("tab_name", s)
            EventRecordLogger.sendEvent("click_upload_tab", y.map)
            return Unit
        }

        /**
         * Builds the preview config for the media at the given index, with isLocked and
         * showWatermark turned off, and returns it. A missing media item throws an Exception. That
         * exception, and any cast failure, passes through rethrow and reaches the caller
         * unchanged.
         */
        @JvmStatic
        fun handle187(cv: ActionBindingHandler, o: Any?): Any? {
            try {
                val intValue = (o as Number).toInt()
                val wrap: MediaModelWrap = (cv.captured as MediaPreviewFragment).viewModel.getMediaAt(intValue)
                    ?: throw Exception("")
                (cv.captured as MediaPreviewFragment).viewModel
                val commonPreviewConfig: CommonPreviewConfig = EditPreviewFactory.toCommonPreviewConfig(wrap)
                commonPreviewConfig.isLocked = false
                commonPreviewConfig.showWatermark = false
                return commonPreviewConfig
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }
        }

        /**
         * captured is the handle189 handler around the ChooseMediaFragment. The new multi-select
         * state is stored in the record settings under key_media_multi_select, then pushed to
         * checkedData, then logged as "enable" or "cancel".
         */
        @JvmStatic
        fun handle188(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = o as Boolean
            val vm: AlbumViewModel = ((cv.captured as ActionBindingHandler).captured as ChooseMediaFragment).viewModel
            val instance = RecordSettings.repo
            instance.storeBoolean("key_media_multi_select", booleanValue)
            vm.checkedData.value = booleanValue
            val y = EventParams()
            y.put("status", if (booleanValue) "enable" else "cancel")
            EventRecordLogger.sendEvent("multiple_select_upload_album_page", y.map)
            return Unit
        }

        /**
         * Fills the thumbnail config from the fragment's media config. The title and subtitle
         * strings are set only when the arguments ask for a title; otherwise they keep their
         * existing values. Clicks go to CallbackBindingHandler 229 and check changes to handle188,
         * both built on this handler.
         */
        @JvmStatic
        fun handle189(cv: ActionBindingHandler, o: Any?): Any? {
            val any = cv.captured as ChooseMediaFragment
            val u1 = o as MediaThumbnailConfig
            u1.enabled = any.viewModel.mediaConfig.newUIStyle
            u1.multiSelect = any.viewModel.mediaConfig.multiSelect
            if (any.viewModel.arguments.hasTitle) {
                u1.titleText =
                    StringResolver.getStringOrDefault(com.zhiliaoapp.musically.tg.R.string.d33, any.activity)
                u1.subtitleText =
                    StringResolver.getStringOrDefault(com.zhiliaoapp.musically.tg.R.string.dmt, any.activity)
            }
            u1.clickCallback = CallbackBindingHandler(cv, 229)
            // The handler's invoke returns Any?, so it is wrapped in a lambda that matches the
            // Boolean-to-Unit type the config field takes.
            u1.checkedCallback = ActionBindingHandler(cv, 188).let { h -> { checked: Boolean -> h.invoke(checked); Unit } }
            return Unit
        }

        /**
         * Starts the phone-modify page with the ticket. The host's arguments are reused when
         * present, or a new bundle is made. Both are given next_page INPUT_PHONE_MODIFY and the
         * ticket before show.
         */
        @JvmStatic
        fun handle19(cv: ActionBindingHandler, o: Any?): Any? {
            val t1 = o as PhoneTicket
            val l0 = cv.captured as FragmentHost
            var arguments: Bundle? = l0.getArguments()
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments.putInt("next_page", AccountFlowPage.INPUT_PHONE_MODIFY.value)
            arguments.putString("ticket", t1.ticket)
            l0.show(arguments)
            return Unit
        }

        /**
         * Handles an asset error code for a media item. The item is hidden first. An alert is
         * shown when a current activity exists, and most codes are logged as
         * tool_performance_asset_unavailable. The mapping is -7 to 4, -6 to 2, -5 to 0, -2 to 3,
         * -1 to 1, and any other code to -1. Codes -3000, -2000, -2001 and -2002 show their alert
         * and return without logging.
         */
        @JvmStatic
        fun handle190(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            (cv.captured as MediaModelWrap).visible = false
            val logTag = MediaThumbnailAdapter.getLogTag(cv.captured as MediaModelWrap)
            // The alert needs a current activity, but the event is logged with or without one. For
            // example, -6 with no activity still logs code 2 with the item's log tag.
            val instance = ActivityTracker.INSTANCE
            val currentActivity: ContextThemeWrapper? = instance.getCurrentActivity()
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
                        // For -1 the ehj string is formatted with the argument 1L before it is
                        // shown.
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
                EventRecordLogger.sendEvent("tool_performance_asset_unavailable", y.map)
            }
            return Unit
        }

        /**
         * Same code-to-alert and code-to-log mapping as handle190, but the media item's visible
         * flag is left as it is.
         */
        @JvmStatic
        fun handle191(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            val logTag = MediaThumbnailAdapter.getLogTag(cv.captured as MediaModelWrap)
            val instance = ActivityTracker.INSTANCE
            val currentActivity: ContextThemeWrapper? = instance.getCurrentActivity()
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
                EventRecordLogger.sendEvent("tool_performance_asset_unavailable", y.map)
            }
            return Unit
        }

        /**
         * The argument is a number used as a flag: 0 makes the owning list fragment show all
         * items, and any other value makes it show the selected ones. handle193 does the same.
         */
        @JvmStatic
        fun handle192(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = (o as Number).toInt()
            if (booleanValue == 0) {
                ((cv.captured as AlbumSelectionController).ct.owner as BaseListFragment).showAll()
            } else {
                ((cv.captured as AlbumSelectionController).ct.owner as BaseListFragment).showSelected()
            }
            return Unit
        }

        @JvmStatic
        fun handle193(cv: ActionBindingHandler, o: Any?): Any? {
            val booleanValue = (o as Number).toInt()
            if (booleanValue == 0) {
                ((cv.captured as AlbumSelectionController).ct.owner as BaseListFragment).showAll()
            } else {
                ((cv.captured as AlbumSelectionController).ct.owner as BaseListFragment).showSelected()
            }
            return Unit
        }

        /**
         * Argument setter passed by handle195 for the MediaList part. The MediaSelectFragment's
         * arguments become the child's arguments.
         */
        @JvmStatic
        fun handle194(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            it.setArguments(((cv.captured as ActionBindingHandler).captured as MediaSelectFragment).arguments)
            return Unit
        }

        /**
         * Calls hideFragmentThen for the title, list, selected-thumbnail and album parts in that
         * order. Only MediaList gets an argument setter, which is handle194 built on this handler.
         */
        @JvmStatic
        fun handle195(cv: ActionBindingHandler, o: Any?): Any? {
            val rs = o as ActionBuilder
            rs.hideFragmentThen(MediaPart.MediaTitle.name, null)
            rs.hideFragmentThen(MediaPart.MediaList.name, ActionBindingHandler(cv, 194)::invoke)
            rs.hideFragmentThen(MediaPart.MediaSelectedThumbnail.name, null)
            rs.hideFragmentThen(MediaPart.MediaAlbum.name, null)
            return Unit
        }

        /**
         * Updates the thumbnail panel for a selected count. A positive count enables the right
         * slot. Its text is titleText for exactly 1; for more, subtitleText is formatted with the
         * thumbnail list size, not the count. Zero or a negative count disables the slot and shows
         * titleText. The header and footer change only when the config is enabled.
         */
        @JvmStatic
        fun handle196(cv: ActionBindingHandler, o: Any?): Any? {
            val intValue = (o as Number).toInt()
            var i = 8
            val panel = cv.captured as MediaThumbnailPanel
            if (intValue > 0) {
                panel.rightSlot.isEnabled = true
                panel.rightSlot.text = if (intValue == 1) panel.config.titleText else String.format(
                    panel.config.subtitleText,
                    panel.thumbnailList.size()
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
                // With nothing selected, the header shows only while the panel is expanded and the
                // footer takes the opposite state. For example, expanded gives header 0 and footer
                // 8; collapsed gives header 8 and footer 0 (0 is View.VISIBLE, 8 is View.GONE).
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

        /**
         * Sizes the thumbnail from 64 when the panel config is disabled and 52 when it is enabled.
         * The value goes through DimenConverter and then PixelRoundingUtils before it is stored in
         * index.
         */
        @JvmStatic
        fun handle197(cv: ActionBindingHandler, o: Any?): Any? {
            val thumbnailViewConfig = o as MediaThumbnailViewConfig
            thumbnailViewConfig.index = PixelRoundingUtils.convert(
                DimenConverter.convert(
                    if ((cv.captured as MediaThumbnailPanel).config.enabled.not()) 64 else 52
                )
            )
            return Unit
        }

        /**
         * Argument setter for the music route shown by handle199. The activity's launch bundle is
         * given the key_music_launch_params parcelable from the activity intent, then set as the
         * fragment's arguments.
         */
        @JvmStatic
        fun handle198(cv: ActionBindingHandler, o: Any?): Any? {
            val it = o as Fragment
            val activity = (cv.captured as ActionBindingHandler).captured as MusicActivity
            val bundle = activity.launchBundle
            bundle.putParcelable(
                "key_music_launch_params",
                activity.intent.getParcelableExtra("key_music_launch_params")
            )
            it.setArguments(bundle)
            return Unit
        }

        @JvmStatic
        fun handle199(cv: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).hideFragmentThen(
                DraftRoute.Music.name,
                ActionBindingHandler(cv, 198)::invoke
            )
            return Unit
        }

        /**
         * Shows the cms string as a toast and finishes the host activity if one is attached. It
         * reads the same way as case 0 but with a different string.
         */
        @JvmStatic
        fun handle2(cv: ActionBindingHandler, o: Any?): Any? {
            ToastBuilderAlias.create(
                AppContextHolder.get(),
                (cv.captured as PasswordResetFragment).getString(com.zhiliaoapp.musically.tg.R.string.cms)
            ).show()
            val activity: Activity? = (cv.captured as PasswordResetFragment).getActivity()
            activity?.finish()
            return Unit
        }

        /**
         * Stores a countdown for the host's phone number and event type in SharedValueStore, keyed
         * with the host's activity. The ticker is started in also before it is wrapped, so the
         * stored holder already runs.
         */
        @JvmStatic
        fun handle20(cv: ActionBindingHandler, o: Any?): Any? {
            SharedValueStore.put(
                (cv.captured as FragmentHost).getActivity(),
                (cv.captured as FragmentHost).phoneNumber(),
                CountdownTickerHolder(
                    CountdownTicker(60000L, 1000L, null).also(CountdownTicker::start)
                ),
                (cv.captured as FragmentHost).getEventType()
            )
            return Unit
        }

        /**
         * Argument setter for the music trim route. The MusicTrimConfig parcelable from the trim
         * activity's intent is turned into the fragment's arguments. The activity sits one
         * captured level down, in the handle201 handler.
         */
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
            (o as ActionBuilder).hideFragmentThen(
                MusicPart.MUSICTRIM.name,
                ActionBindingHandler(cv, 200)::invoke
            )
            return Unit
        }

        /**
         * Fills the music panel config for the edit page. keyword is the current segment's music
         * id, or the replace-music title when there is no id. fullscreen is false when publish
         * info exists; otherwise it reflects whether the creative info is valid. showRecommend can
         * be true only in fullscreen. The listeners are ItemAction 41, 42 and 43 on this handler.
         */
        @JvmStatic
        fun handle202(cv: ActionBindingHandler, o: Any?): Any? {
            val config = o as MusicPanelConfig
            val panel = cv.captured as MusicPanelFragment
            val segmentInfo: MusicSegmentInfo? = panel.isPrepared.editPreviewInfo.musicSegment
            config.keyword = segmentInfo?.music?.musicId
                ?: panel.creationViewModel.editContext.externalContext.replaceMusicContext?.musicTitle
            config.sourceId = panel.creationViewModel.editContext.creativeInfo.creationId
            val isFavorite = panel.creationViewModel.hasPublishInfo()
            config.fullscreen =
                if (isFavorite) false else panel.isPrepared
                    .isValidCreativeInfo(panel.creationViewModel.editContext.creativeInfo)
            config.showRecommend =
                if (!config.fullscreen) false else panel.isPrepared.editPreviewInfo.audioRecorderParam.needOriginalSound
            // Photo and text modes get tabMode 2 when the host service is ready and 1 otherwise,
            // plus the image paths of the album; a missing album gives an empty list. Other modes
            // get tabMode 0 or 1 and a clip range instead.
            if (panel.creationViewModel.isPhotoMode() || panel.creationViewModel.isTextMode()) {
                config.tabMode = if (AabCamChecker.isHostServiceReady()) 2 else 1
                val l0 = cv.captured as MusicPanelFragment
                val id = l0.creationViewModel.editContext.creativeInfo.creationId
                val imageAlbumData: ImageAlbumData? = l0.isPrepared.editPreviewInfo.imageAlbumData
                val list = imageAlbumData?.imageList?.map { data: ImageData -> data.originInfo.path } ?: emptyList()
                config.imageMaterial = ImageRecommendMaterial(id, list)
            } else {
                config.tabMode = if (AabCamChecker.isHostServiceReady()) 0 else 1
                val l02 = cv.captured as MusicPanelFragment
                // The first segment must be a VideoSegmentInfo, or the cast throws
                // ClassCastException. The clip start and end are truncated to Int for the
                // frame-extract range.
                val info = UrlListUtils.first(l02.isPrepared.editPreviewInfo.segments) as VideoSegmentInfo
                val range: SegmentClipInfo = l02.isPrepared.editPreviewInfo.clipInfo
                config.clipRange = VideoFrameExtractParams(
                    l02.creationViewModel.editContext.creativeInfo.creationId,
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
            // autoPlay is true exactly in photo or text mode; the trailing false changes nothing.
            config.autoPlay =
                panel.creationViewModel.isPhotoMode() || panel.creationViewModel.isTextMode() || false
            return Unit
        }

        /**
         * Posts the chosen music, wrapped in MusicSelection, to the export view model's
         * resultData.
         */
        @JvmStatic
        fun handle203(cv: ActionBindingHandler, o: Any?): Any? {
            val music = o as AVMusic
            LiveDataUtils.post(
                (cv.captured as MusicSelectionFragment).getExportViewModel().resultData,
                MusicSelection(music)
            )
            return Unit
        }

        /**
         * Trim arguments built directly from the captured action's segment info with mode 0.
         * invoke246 builds its trim config with mode 1.
         */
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

        @JvmStatic
        fun handlePublishRetry(handler: ActionBindingHandler, o: Any?): Any? {
            // A "retry" result resets the retry count to 0 and reports the creation id. A "cancel"
            // result re-saves any stored recover info with its creation id, step and timeout. Any
            // other value, including null, changes nothing, and publish_retry is logged in every
            // case.
            val retryType = o as String?
            val holder = handler.capturedTarget as PublishContextHolder
            when (retryType) {
                "retry" -> {
                    AppSettings.setRetryCount(holder.context.creativeInfo.creationId, 0)
                    CreativeToolApiProvider.getApi(true)?.reportEvent(holder.context.creativeInfo.creationId)
                }
                "cancel" -> {
                    val recoverInfo = PublishRecoverManager.findRecoverInfo(holder.context.creativeInfo.creationId)
                    if (recoverInfo != null) {
                        PublishRecoverManager.instance.setRecoverInfo(
                            PublishRecoverInfo.create(recoverInfo.creationId, recoverInfo.publishStep, recoverInfo.timeoutTime)
                        )
                    }
                }
            }
            PublishStateDispatcher.logPublishEvent(
                "publish_retry",
                holder.context,
                RetryActionParam(retryType)::invoke,
                ConstantArrayLookup.getArray(325)
            )
            return Unit
        }

        /**
         * Submits ACallableS2S0200000_1 with id 14 and the result to the default executor, and
         * returns the submitted task. loadFavoriteMusic does the same with id 15.
         */
        @JvmStatic
        fun loadRecommendMusic(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            return TaskExecutor.submit(
                ACallableS2S0200000_1(handler, result, 14),
                TaskExecutor.DEFAULT,
                null
            )
        }

        /**
         * Applies a recommend-list result to the lazily built panel. Reading value creates the
         * panel on first use. The list view is told whether an earlier result existed. A null
         * result keeps an earlier non-null one, and a non-null result always replaces it.
         */
        @JvmStatic
        fun handleRecommendMusicResult(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            CreativeLogger.debug("MusicRecommendPanel", "recommendMusicResult, size: ${if (result == null || result.musicList == null) null else result.musicList!!.size}")
            val panel = (handler.capturedTarget as Lazy<*>).value as MusicPanel
            panel.updateMusicList(result, panel.recommendResult != null, MusicTabType.RECOMMEND)
            if (panel.recommendResult == null || result != null) {
                panel.recommendResult = result
            }
            // A selection waiting in selectedMusic is played and selected only once some recommend
            // result is stored, and then it is cleared. For example, a first null result keeps the
            // selection waiting for a later call.
            val pendingMusic: AVMusic? = panel.selectedMusic
            if (pendingMusic != null && panel.recommendResult != null) {
                panel.getRecommendPresenter().setPlayingMusic(pendingMusic)
                panel.getRecommendPresenter().selectMusic(pendingMusic, true)
                panel.selectedMusic = null
            }
            return Unit
        }

        /**
         * Same handling as the recommend result, but for the favorite tab: favoriteResult holds
         * the list and lastSelectedMusic holds the waiting selection.
         */
        @JvmStatic
        fun handleFavoriteMusicResult(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            CreativeLogger.debug("MusicRecommendPanel", "favoriteMusicResult, size: ${if (result == null || result.musicList == null) null else result.musicList!!.size}")
            val panel = (handler.capturedTarget as Lazy<*>).value as MusicPanel
            panel.updateMusicList(result, panel.favoriteResult != null, MusicTabType.FAVORITE)
            if (panel.favoriteResult == null || result != null) {
                panel.favoriteResult = result
            }
            val pendingMusic: AVMusic? = panel.lastSelectedMusic
            if (pendingMusic != null && panel.favoriteResult != null) {
                panel.getFavoritePresenter().setPlayingMusic(pendingMusic)
                panel.getFavoritePresenter().selectMusic(pendingMusic, true)
                panel.lastSelectedMusic = null
            }
            return Unit
        }

        @JvmStatic
        fun loadFavoriteMusic(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            return TaskExecutor.submit(
                ACallableS2S0200000_1(handler, result, 15),
                TaskExecutor.DEFAULT,
                null
            )
        }

        /**
         * Two-option menu on a captured Context. Option 0 shows eew and runs LazyTable array 6.
         * Option 1 shows c_u with no callback. The section is then enabled.
         */
        @JvmStatic
        fun configureMenu(handler: ActionBindingHandler, o: Any?): Any? {
            val section = o as ButtonRowSection
            section.addOption(0, (handler.capturedTarget as Context).getString(R.string.eew), LazyTable.getArray(6)::invoke)
            section.addOption(1, (handler.capturedTarget as Context).getString(R.string.c_u), null)
            section.enabled = true
            return Unit
        }

        /**
         * Applies a picked challenge to the title input. The title callback receives a
         * TitleExtraStruct with the challenge id and name. The hashtag text is then written into
         * the input, and the title callback is enabled.
         */
        @JvmStatic
        fun onChallengeSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val challenge = o as AVChallenge
            val panel = handler.capturedTarget as TopicPanel
            val extra = TitleExtraStruct(false, 0, 0, null, challenge.cid, 1, false, challenge.chaName, null, 0, 7887)

            panel.titleCallback.onTitleChanged(extra)
            // The title callback hears about every challenge, but onChallengeAdded runs only for
            // ids HashtagChecker accepts.
            if (HashtagChecker.instance.isValid(challenge.cid)) {
                panel.titleCallback.onChallengeAdded(challenge)
            }

            // The inserted text is the challenge name followed by a space.
            val topic = challenge.chaName + " "
            val current = panel.inputView.text.toString()
            val start = (panel.range.first as Number).toInt()
            val end = (panel.range.second as Number).toInt()
            // When the stored range ends within the current text, that range is replaced by the
            // topic. Otherwise the topic is inserted at the cursor.
            if (end <= current.length) {
                panel.inputView.text.replace(start, end, topic)
            } else {
                // The character before the cursor decides the prefix. For example, with "hi #" and
                // the cursor at 4 it is '#', so "dance " is inserted alone and the text becomes
                // "hi #dance ". At position 0, prevChar is a String and never equals the Char '#',
                // so "#" is added.
                val prevChar: Any = if (panel.inputView.selectionEnd - 1 >= 0) panel.inputView.text[panel.inputView.selectionEnd - 1] else ""
                val prefix = if (prevChar == '#') "" else "#"
                panel.inputView.text.insert(panel.inputView.selectionEnd, prefix + topic)
            }
            (handler.capturedTarget as TopicPanel).titleCallback.setEnabled(true)
            return Unit
        }

        /**
         * Sign-up submit for option 1 of configureMoreMenu. captured is that menu's handler, whose
         * captured value is the SignUpFragment. A null or empty email shows the dph toast and
         * stops before logging. Otherwise click_sign_up is logged with enter_method "login" and
         * the fragment submits.
         */
        @JvmStatic
        fun onSubmitClicked(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = (handler.capturedTarget as ActionBindingHandler).capturedTarget as SignUpFragment
            if (TextUtils.isEmpty(fragment.email)) {
                fragment.hostActivity.showToast(0, fragment.hostActivity.getString(R.string.dph))
                return Unit
            }

            AppEventLogger.logEventV3(
                "click_sign_up",
                EventParams().apply { put("enter_method", "login") }.json
            )
            SignUpFragment.submit(fragment)
            return Unit
        }

        /**
         * Returns true when the back press is used to resume the preview. That happens only when
         * the fragment is initialized and the state flow holds true; it then unpauses. A false or
         * null flow value, or an uninitialized fragment, returns false and leaves the state
         * unchanged.
         */
        @JvmStatic
        fun consumeBackPress(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as PhotoPreviewFragment
            if (!fragment.isInitialized() ||
                fragment.getStateViewModel().stateFlow.getValue() != true
            ) {
                return false
            }
            fragment.getStateViewModel().setPaused(false)
            return true
        }

        /**
         * Gives the button a white rectangular background with rounded corners. Its text and icon
         * tint use the o2 color from the captured MediaEditFragment's resources.
         */
        @JvmStatic
        fun styleButton(handler: ActionBindingHandler, o: Any?): Any? {
            val button = o as ButtonView
            val background = GradientDrawable()
            // The 8 passed below is converted to pixels before use as the corner radius.
            background.setColor(Color.WHITE)
            background.setShape(GradientDrawable.RECTANGLE)
            background.setCornerRadius(DimenConverter.toPx(8).toFloat())
            button.setBackground(background)

            val fragment = handler.capturedTarget as MediaEditFragment
            button.setTextColor(fragment.getResources().getColor(R.color.o2))
            button.setIconTintColor(fragment.getResources().getColor(R.color.o2))
            return Unit
        }

        /**
         * Acts only while PublishManager reports a publish in progress. It then resets the
         * publish, refreshes the tool state, shows the ckl toast on the callback owner's activity,
         * and runs the callback's input function. When nothing is publishing, nothing happens and
         * input is not called.
         */
        @JvmStatic
        fun cancelPublishAndRefresh(handler: ActionBindingHandler, o: Any?): Any? {
            if (PublishManager.getInstance().isPublishing()) {
                PublishManager.getInstance().resetPublish()
                CreativeToolHelper.refreshToolState()
                ToastHelper.create(
                    (handler.capturedTarget as CreationCallback).owner as Activity,
                    R.string.ckl
                ).show()
                ((handler.capturedTarget as CreationCallback).input as Function0<*>).invoke()
            }
            return Unit
        }

        /**
         * Runs the captured callback's next function unconditionally, without looking at the
         * argument.
         */
        @JvmStatic
        fun invokeNext(handler: ActionBindingHandler, o: Any?): Any? {
            ((handler.capturedTarget as CreationCallback).next as Function0<*>).invoke()
            return Unit
        }

        /**
         * Adds enter parameters for the preview. first_frame_duration is the time since
         * config.createTime and is added only when createTime is positive; for example, a page
         * created 1500 ms ago reports 1500. enter_from is the config title.
         */
        @JvmStatic
        fun fillEnterParams(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = (handler.capturedTarget as PreviewFragment)
            val eventParams = o as EventParams
            if (fragment.config.createTime > 0L) {
                eventParams.put("first_frame_duration", System.currentTimeMillis() - fragment.config.createTime)
            }
            eventParams.put("enter_from", fragment.config.title)
            return Unit
        }

        /**
         * Argument setter for the Preview part shown by addPreviewTab. captured is that tab
         * handler, whose captured value is the CommonPreviewFragment.
         */
        @JvmStatic
        fun buildPreviewArgs(handler: ActionBindingHandler, o: Any?): Any? {
            val target = o as Fragment
            val fragment = (handler.capturedTarget as ActionBindingHandler).capturedTarget as CommonPreviewFragment
            val config = fragment.config
            val args = Bundle()
            // The second flag is true only when isDraft is set and isOffline is not (an uploaded
            // image that is not a GIF). The fourth is true when isLocked is set or the menu is
            // visible. A null title becomes "".
            args.putParcelable(
                "preview_config",
                PreviewConfig(
                    config.previewData,
                    config.isDraft && !config.isOffline,
                    config.isAutoPlay,
                    config.isLocked || fragment.menuVisible,
                    config.createTime,
                    config.title ?: "",
                    config.sourceType
                )
            )
            target.arguments = args
            return Unit
        }

        /**
         * Shows the Preview part with buildPreviewArgs (id 221), built on this handler, as its
         * argument setter.
         */
        @JvmStatic
        fun addPreviewTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).show(PropPanelType.Preview.name, ActionBindingHandler(
                handler,
                221
            )::invoke)
            return Unit
        }

        /**
         * Argument setter for the Tcm part. The TcmQueryFragment's query is bundled under the
         * PublishPageTcm key.
         */
        @JvmStatic
        fun buildTcmArgs(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = ((handler.capturedTarget as ActionBindingHandler).capturedTarget as TcmQueryFragment)
            (o as Fragment).arguments = BundleFactory.create(
                "PublishPageTcm",
                fragment.tcmQuery
            )
            return Unit
        }

        /**
         * Shows the Tcm part with buildTcmArgs (id 226), built on this handler, as its argument
         * setter.
         */
        @JvmStatic
        fun addTcmTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).show(TcmPart.Tcm.name, ActionBindingHandler(
                handler,
                226
            )::invoke)
            return Unit
        }

        /**
         * Builds the TCM query from the editor's video view model using the filter repository.
         * useCache is turned off before the query is bundled, so the bundled query carries false.
         */
        @JvmStatic
        fun configureTcmQuery(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = o as Fragment
            val editor = ((handler.capturedTarget as ActionBindingHandler).capturedTarget as EditorFragment)
            val query: TCMSchemaQuery = editor.getVideoViewModel().buildTcmQuery(editor.getFilterViewModel().getRepository())
            query.useCache = false
            fragment.arguments = TcmArgsFactory.buildArgs(query)
            return Unit
        }

        /**
         * Shows the EditTcm route with configureTcmQuery (id 213), built on this handler, as its
         * argument setter.
         */
        @JvmStatic
        fun addEditTcmTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as ActionBuilder).show(EditEffectsRoute.EditTcm.name, ActionBindingHandler(
                handler,
                213
            )::invoke)
            return Unit
        }

        /**
         * Declares six fragment records in a fixed order: image toolbar in cmu, then replace-music
         * or publish-bottom in cv7 depending on video mode, music sync in cm0, the downloading
         * widget in cic, the image indicator in c47, and the capture-mode switch in c4b. One entry
         * variable is reused, and each record is added before the variable is reassigned.
         */
        @JvmStatic
        fun registerEditTabs(handler: ActionBindingHandler, o: Any?): Any? {
            val builder = o as PanelList
            var entry: FragmentRecord<*> = FragmentRecord<PhotoModeFragment>(ClassRef<PhotoModeFragment>(
                PhotoModeFragment::class.java)
            )
            entry.tag = EditEffectsRoute.ImageEditToolbar.name
            entry.containerId = R.id.cmu
            builder.records.add(entry)

            if ((handler.capturedTarget as ImageEditFragment).isPrepared().isVideoMode()) {
                entry = FragmentRecord<ReplaceMusicFragment>(ClassRef<ReplaceMusicFragment>(
                    ReplaceMusicFragment::class.java)
                )
                entry.tag = EditEffectsRoute.EditRelaceMusic.name
                entry.containerId = R.id.cv7
            } else {
                entry = FragmentRecord<MediaEditFragment>(ClassRef<MediaEditFragment>(
                    MediaEditFragment::class.java)
                )
                entry.tag = EditEffectsRoute.EditPublishBottom.name
                entry.containerId = R.id.cv7
            }
            builder.records.add(entry)

            entry = FragmentRecord<MusicSyncFragment>(ClassRef<MusicSyncFragment>(
                MusicSyncFragment::class.java)
            )
            entry.tag = EditEffectsRoute.EditMusic.name
            entry.containerId = R.id.cm0
            builder.records.add(entry)

            entry = FragmentRecord<ShootEntryFragment>(ClassRef<ShootEntryFragment>(
                ShootEntryFragment::class.java)
            )
            entry.containerId = R.id.cic
            entry.tag = PropPanelType.BundleDownloadingWidget.name
            builder.records.add(entry)

            entry = FragmentRecord<ImageAlbumFragment>(ClassRef<ImageAlbumFragment>(
                ImageAlbumFragment::class.java)
            )
            entry.containerId = R.id.c47
            entry.tag = EditEffectsRoute.ImageIndicator.name
            builder.records.add(entry)

            entry = FragmentRecord<CaptureModeController>(ClassRef<CaptureModeController>(
                CaptureModeController::class.java)
            )
            entry.containerId = R.id.c4b
            entry.tag = EditEffectsRoute.ImageSwitch.name
            builder.records.add(entry)
            return Unit
        }

        /**
         * Option 0 shows cr9 and runs LazyTable array 5. Option 1 shows cr8 and runs id 21,
         * onSubmitClicked, with this handler as its captured value.
         */
        @JvmStatic
        fun configureMoreMenu(handler: ActionBindingHandler, o: Any?): Any? {
            val section = o as ButtonRowSection
            section.addOption(
                0,
                (handler.capturedTarget as SignUpFragment).hostActivity.getString(R.string.cr9),
                LazyTable.getArray(5)::invoke
            )
            section.addOption(
                1,
                (handler.capturedTarget as SignUpFragment).hostActivity.getString(R.string.cr8),
                ActionBindingHandler(
                    handler,
                    21
                )::invoke
            )
            return Unit
        }

        /**
         * Shows a toast only when the received TCM data is branded content, the chosen level is 0,
         * and the fragment still has an activity. Every other level or state leaves the screen
         * unchanged.
         */
        @JvmStatic
        fun onPermissionChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val level = (o as Number).toInt()
            val viewModel = (handler.capturedTarget as PublishSettingsFragment).getPrivacyViewModel()
            val tcmData: TCMReceivedData? = viewModel.receivedData.value
            if (tcmData != null && tcmData.isBrandedContent() && level == 0) {
                val activity = (handler.capturedTarget as PublishSettingsFragment).activity
                if (activity != null) {
                    PublishSettingsUiUtils.toast(activity)
                }
            }
            return Unit
        }

        /**
         * Shows the edit tabs for the current mode. Video mode shows replace-music, music when a
         * track exists, and hides the music track view. Photo mode shows the toolbar, publish
         * bottom, music when a track exists, and the image switch when allowed. The image
         * indicator is shown last in every mode, with PhotoFragmentArgsBinder as its argument
         * setter.
         */
        @JvmStatic
        fun updateEditTabs(handler: ActionBindingHandler, o: Any?): Any? {
            val ops = o as ActionBuilder
            val fragment = handler.capturedTarget as ImageEditFragment
            if (fragment.isPrepared().isVideoMode()) {
                ops.show(EditEffectsRoute.EditRelaceMusic.name, null)
                if (fragment.isPrepared().hasMusicTrack()) {
                    ops.show(EditEffectsRoute.EditMusic.name, null)
                }
                fragment.isPrepared()
                // With the audio flag on, music is enabled directly. Otherwise only the
                // replace_music_auto event is tracked.
                if (LazyAudioFlag.isAudioFlagEnabled()) {
                    fragment.isPrepared().setMusicEnabled(true)
                } else {
                    fragment.getPreviewViewModel().trackEvent("replace_music_auto")
                }
                fragment.musicTrackView.setVisibility(View.GONE)
            } else {
                ops.show(EditEffectsRoute.ImageEditToolbar.name, null)
                fragment.toolbarContainer.setVisibility(View.GONE)
                ops.show(EditEffectsRoute.EditPublishBottom.name, null)
                if (fragment.isPrepared().hasMusicTrack()) {
                    ops.show(EditEffectsRoute.EditMusic.name, null)
                }
                // The switch is shown unless the flags are ready and not enabled. For example,
                // ready true with enabled false hides it, while ready false shows it whatever
                // enabled holds.
                if (!fragment.isPrepared().editModel.flags.ready ||
                    (fragment.isPrepared().editModel.flags.ready && fragment.isPrepared().editModel.flags.enabled)
                ) {
                    ops.show(EditEffectsRoute.ImageSwitch.name, null)
                }
            }
            ops.show(
                EditEffectsRoute.ImageIndicator.name,
                PhotoFragmentArgsBinder(handler)::invoke
            )
            return Unit
        }

        /**
         * Marks the album fragment not visible and stops its player.
         */
        @JvmStatic
        fun pausePlayback(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as ImageAlbumFragment
            fragment.visible = false
            fragment.getPlayer().setPlaying(false)
            return Unit
        }

        /**
         * Stores the argument as the element of the captured AnimatorRef, replacing what it held.
         */
        @JvmStatic
        fun setElement(handler: ActionBindingHandler, element: Any?): Any? {
            (handler.capturedTarget as AnimatorRef<Any?>).element = element
            return Unit
        }

        /**
         * Any non-empty text enables the confirm view. Empty text disables it only when
         * commentsEnabled is false; with comments enabled, empty text leaves the view as it was. A
         * null argument fails the String cast.
         */
        @JvmStatic
        fun updateSendButton(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as CommentInputFragment
            if ((o as String).length > 0) {
                fragment.confirmView.setEnabled(true)
            } else if (!fragment.commentsEnabled) {
                fragment.confirmView.setEnabled(false)
            }
            return Unit
        }

        @JvmStatic
        fun selectFirstOption(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(1)
            return Unit
        }

        /**
         * Same bit rule as case 139. Unless both bits 1 and 2 are set, the publish state is
         * cleared and a toast shows dl6 when bit 2 is clear or dlh when it is set. The editor, if
         * its weak reference still holds one, then checks compliance and publishes in every case.
         */
        @JvmStatic
        fun onPublishFinished(handler: ActionBindingHandler, o: Any?): Any? {
            val result = (o as Number).toInt()
            if ((1 and result) != 1 || (2 and result) != 2) {
                CacheCleaner.clearPublishState((handler.capturedTarget as PublishAfterLoginTask).publishContext)
                ToastHelper.create(
                    null,
                    (handler.capturedTarget as PublishAfterLoginTask).fragment.getString(
                        if ((2 and result) != 2) R.string.dl6 else R.string.dlh
                    )
                ).show()
            }
            val editor = (handler.capturedTarget as PublishAfterLoginTask).fragmentRef.get() as EditorFragment?
            editor?.checkComplianceAndPublish((handler.capturedTarget as PublishAfterLoginTask).publishContext)
            return Unit
        }

        @JvmStatic
        fun selectSecondOption(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(2)
            return Unit
        }

        /**
         * Handler for option d6f of invoke25. captured is that sheet handler, whose captured value
         * is the LoginResultHandler. The presenter's arguments are reused, or a new bundle is
         * made, and are given the login scene, the create-password page and the account email
         * before dispatch.
         */
        @JvmStatic
        fun onLoginLinkClick(handler: ActionBindingHandler, o: Any?): Any? {
            val loginHandler = (handler.capturedTarget as ActionBindingHandler).capturedTarget as LoginResultHandler
            val fragment = loginHandler.loginParams.presenter
            var args = loginHandler.loginParams.presenter.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putInt("current_scene", CacheKey.LOGIN.value)
            args.putInt("next_page", AccountFlowPage.CREATE_PASSWORD_FOR_EMAIL.value)
            args.putString("args_email", loginHandler.loginParams.account)
            fragment.dispatchStartArgs(args)
            return Unit
        }

        /**
         * Clears the fragment's visible flag while making its root view visible.
         */
        @JvmStatic
        fun onShowViewAfterLoad(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as ImageAlbumFragment
            fragment.visible = false
            fragment.rootView.setVisibility(View.VISIBLE)
            return Unit
        }

        /**
         * Passes the picked music to the panel config's selectListener with the favorite tab
         * label; a null listener does nothing. onRecommendTabSelected does the same with the
         * recommend label.
         */
        @JvmStatic
        fun onFavoriteTabSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val callback = ((handler.capturedTarget as Lazy<*>).value as MusicPanel).getConfig().selectListener
            callback?.invoke(o as AVMusic, MusicTabType.FAVORITE.label)
            return Unit
        }

        @JvmStatic
        fun selectSecondOptionAgain(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(2)
            return Unit
        }

        /**
         * Applies a privacy choice. The view is updated, then the value is stored in the publish
         * setting, then the click is reported, and finally the permission view is redrawn. Storing
         * before the report lets getVisibility read the new permission.
         */
        @JvmStatic
        fun onPrivacyChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val privacy = (o as Number).toInt()
            (handler.capturedTarget as PublishSettingsFragment).applyVideoPermission(privacy)
            (handler.capturedTarget as PublishSettingsFragment).getEditViewModel().editContext.publishSetting.permission = privacy
            EditActionEvents.reportPrivacyClick((handler.capturedTarget as PublishSettingsFragment).getEditViewModel().editContext, PublishSettingUtils.getVisibility((handler.capturedTarget as PublishSettingsFragment).getEditViewModel().editContext.publishSetting), true, null)
            (handler.capturedTarget as PublishSettingsFragment).updatePermissionView()
            return Unit
        }

        /**
         * Forwards a public-content switch change to the MarketplaceEntryView's listener when one
         * is set. The four handlers after this one do the same for save-to-device, stitch, duet
         * and comment.
         */
        @JvmStatic
        fun onPublicChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val contentPublic = o as Boolean
            val listener = (handler.capturedTarget as MarketplaceEntryView).permissionChangeListener
            listener?.onPublicChanged(contentPublic)
            return Unit
        }

        @JvmStatic
        fun onSaveLocalChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val savePublic = o as Boolean
            val listener = (handler.capturedTarget as MarketplaceEntryView).permissionChangeListener
            listener?.onSaveLocalChanged(savePublic)
            return Unit
        }

        @JvmStatic
        fun onAllowStitchChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowStitch = o as Boolean
            val listener = (handler.capturedTarget as MarketplaceEntryView).permissionChangeListener
            listener?.onAllowStitchChanged(allowStitch)
            return Unit
        }

        @JvmStatic
        fun onAllowDuetChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowDuet = o as Boolean
            val listener = (handler.capturedTarget as MarketplaceEntryView).permissionChangeListener
            listener?.onAllowDuetChanged(allowDuet)
            return Unit
        }

        @JvmStatic
        fun onAllowCommentChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowComment = o as Boolean
            val listener = (handler.capturedTarget as MarketplaceEntryView).permissionChangeListener
            listener?.onAllowCommentChanged(allowComment)
            return Unit
        }

        @JvmStatic
        fun onRecommendTabSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val callback = ((handler.capturedTarget as Lazy<*>).value as MusicPanel).getConfig().selectListener
            callback?.invoke(o as AVMusic, MusicTabType.RECOMMEND.label)
            return Unit
        }

        /**
         * Sends a SWIP operation with the keyword to the panel config's operationListener. The
         * panel is read through the captured Lazy, so it is created on first use.
         */
        @JvmStatic
        fun onSearchKeyword(handler: ActionBindingHandler, o: Any?): Any? {
            val keyword = o as String?
            val searchCallback = (((handler.capturedTarget as Lazy<*>).value as MusicPanel).getConfig()).operationListener
            searchCallback?.invoke(MusicAction.SWIP, MusicOperationData(null, keyword, false, false, 13))
            return Unit
        }

        /**
         * Declares the eight record-page fragments with their containers and part names. The
         * downloading widget goes into cid when the record state reports exactly true, and into
         * cie when it reports false or null.
         */
        fun invoke242(cv: ActionBindingHandler, composable: Any?): Any? {
            val panelAdapter = composable as PanelList

            // record panels
            RecordToolbarFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cmy
                fragment.name = RecordPart.RecordToolbar.name
                panelAdapter.panels.add(fragment)
            }
            RecordMusicFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cm4
                fragment.name = RecordPart.RecordMusic.name
                panelAdapter.panels.add(fragment)
            }
            RecordPage::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cm6
                fragment.name = RecordPart.RecordBtn.name
                panelAdapter.panels.add(fragment)
            }
            UploadMediaPage::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.bq1
                fragment.name = RecordPart.RecordUploadBtn.name
                panelAdapter.panels.add(fragment)
            }
            DeleteClipDialog::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.c7b
                fragment.name = RecordPart.RecordDeleteBtn.name
                panelAdapter.panels.add(fragment)
            }
            RecordDurationFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.ckk
                fragment.name = RecordPart.RecordTopTab.name
                panelAdapter.panels.add(fragment)
            }
            RecordBottomTabFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.ckj
                fragment.name = RecordPart.RecordBottomTab.name
                panelAdapter.panels.add(fragment)
            }
            ShootEntryFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = if ((cv.captured as RecordLogicFragment).isPrepared().helpView.getRecordState() == true) {
                    R.id.cid
                } else {
                    R.id.cie
                }
                fragment.name = PropPanelType.BundleDownloadingWidget.name
                panelAdapter.panels.add(fragment)
            }

            return Unit
        }

        /**
         * Calls the panel actions for the record page in order. Toolbar and record button are
         * always included. Music is skipped when the current fragment is hidden. Top and bottom
         * tabs run only in normal shoot mode. The upload button runs only when no music edit, no
         * hidden fragment and no timer are active. Widgets are registered while a download is
         * pending.
         */
        fun invoke243(capture0: ActionBindingHandler, composable: Any?): Any? {
            val panelActions = composable as ActionBuilder
            panelActions.hideFragmentThen(RecordPart.RecordToolbar.name, null)
            if (!(capture0.captured as RecordLogicFragment).getRecordState().hideCurrentFragment()) {
                panelActions.hideFragmentThen(RecordPart.RecordMusic.name, null)
            }
            panelActions.hideFragmentThen(RecordPart.RecordBtn.name, null)
            if ((capture0.captured as RecordLogicFragment).isNormalShootMode()) {
                panelActions.hideFragmentThen(RecordPart.RecordTopTab.name, null)
                // With a timer and at least one recorded media info, the bottom tab goes through
                // hideFragment instead of hideFragmentThen. A timer with a null media session
                // throws at the !! operator.
                if ((capture0.captured as RecordLogicFragment).getRecordState().hasTimer
                    && (capture0.captured as RecordLogicFragment).getRecordState().mediaSession!!.mediaInfos.size > 0) {
                    panelActions.hideFragment(RecordPart.RecordBottomTab.name)
                } else {
                    panelActions.hideFragmentThen(RecordPart.RecordBottomTab.name, null)
                }
            }
            if (!(capture0.captured as RecordLogicFragment).getRecordState().isMusicEditing()
                && !(capture0.captured as RecordLogicFragment).getRecordState().hideCurrentFragment()
                && !(capture0.captured as RecordLogicFragment).getRecordState().hasTimer
            ) {
                panelActions.hideFragmentThen(RecordPart.RecordUploadBtn.name, null)
            }

            if (RecordLogicFragment.isDownloadPending()) {
                RecordLogicFragment.registerWidgets(panelActions)
            }

            return Unit
        }

        /**
         * Adds creation data to the edit-page event. For example, two video segments and three
         * image segments give video_cnt 2 and pic_cnt 3. The has_* fields are "1" or "0".
         * prop_list joins the prop ids with commas and is null when there is no prop list.
         */
        fun invoke244(cv: ActionBindingHandler, composable: Any?): Any? {
            val eventParams = composable as EventParams
            val imageCount = (cv.captured as PublishContext).editPreviewInfo.segments.filter {
                !it.isVideo
            }.size
            val videoCount = (cv.captured as PublishContext).editPreviewInfo.segments.filter {
                it.isVideo
            }.size
            eventParams.put("creation_id", (cv.captured as PublishContext).creativeInfo.creationId)
            eventParams.put("enter_from", (cv.captured as PublishContext).mobParams.enterFrom)
            eventParams.put("shoot_way", (cv.captured as PublishContext).mobParams.shootWay)
            eventParams.put("content_source", CreativeInfoUtils.getSourceType((cv.captured as PublishContext).creativeInfo))
            eventParams.put("content_type", CreativeInfoUtils.getCreativeType((cv.captured as PublishContext).creativeInfo))
            eventParams.put("click_from_page", "edit_page")
            eventParams.put("video_cnt", videoCount)
            eventParams.put("pic_cnt", imageCount)
            eventParams.put("has_effect", run {
                if (CharSequenceSearchUtils.isNotEmpty((cv.captured as PublishContext).effectsContext?.effectsItem?.key)) "1" else "0"
            })
            eventParams.put("has_infoSticker", run {
                if ((cv.captured as PublishContext).stickerContext?.infoStickers?.isNotEmpty() == true) "1" else "0"
            })
            eventParams.put("has_music", run {
                if (CharSequenceSearchUtils.isNotEmpty((cv.captured as PublishContext).editPreviewInfo.musicSegment?.music?.musicId)) "1" else "0"
            })
            eventParams.put("has_text", run {
                if ((cv.captured as PublishContext).stickerContext?.textStickers?.isNotEmpty() == true) "1" else "0"
            })
            eventParams.put("prop_list", (cv.captured as PublishContext).creativeInfo.currentPropFrom?.map { it.propId }?.joinToString(","))
            return Unit
        }

        /**
         * Copies the captured RecordContext's recording data into the event parameters.
         */
        fun invoke245(capture0: ActionBindingHandler, composable: Any?): Any? {
            val eventParams = composable as EventParams
            RecordContextFiller.putRecordInfo(eventParams, capture0.captured as RecordContext)
            return Unit
        }

        /**
         * Builds trim arguments from a copy of the action's segment info. A missing trim info gets
         * MusicTrimInfo(0, 7). When trimIn does not exceed trimOut, both are replaced by the
         * segment's trim start and end truncated to Int. maxCutDuration uses the effective
         * duration when the green-screen config asks for it and the max duration otherwise.
         * clampTrim then runs before the config is built with mode 1.
         */
        fun invoke246(capture0: ActionBindingHandler, composable: Any?): Any? {
            val intent = composable as Fragment
            val segmentInfo = (capture0.captured as RecordMusicTrimAction).segmentInfo.copy()
            if (segmentInfo.music.trimInfo == null) {
                segmentInfo.music.trimInfo = MusicTrimInfo(0, 7)
            }
            segmentInfo.music.trimInfo.also {
                if (it.trimIn <= it.trimOut) {
                    it.trimIn = segmentInfo.getTrimInfo().start.toInt()
                    it.trimOut = segmentInfo.getTrimInfo().end.toInt()
                }
                if (GreenScreenMinDurationConfig.useMinDurationWithGreenScreen()) {
                    segmentInfo.music.trimInfo.maxCutDuration = (capture0.captured as RecordMusicTrimAction).outer.getMusicState().getEffectiveDuration().toInt()
                } else {
                    segmentInfo.music.trimInfo.maxCutDuration = (capture0.captured as RecordMusicTrimAction).outer.getMusicState().getMaxDuration().toInt()
                }
                segmentInfo.clampTrim()
            }

            val config = MusicTrimConfig(1, segmentInfo)
            intent.arguments = MusicTrimConfigBundles.toBundle(config)
            return Unit
        }

        /**
         * Logs the picked music id and loads its segment into the record music fragment. A null
         * music is passed through.
         */
        fun invoke247(capture0: ActionBindingHandler, composable: Any?): Any? {
            val music = composable as AVMusic?
            CreativeToolLog.info("MusicApi, selected callback, music: ${music?.musicId}")
            (capture0.captured as RecordMusicFragment).loadMusicSegment(music)
            return Unit
        }

        /**
         * Configures the recommend panel. The source is the selected music's id, and the keyword
         * comes from the cached recommend tags. The tab mode is fixed at 1 and the empty state is
         * off. The listeners are ItemAction 67, 68 and 69 on this handler.
         */
        fun invoke248(capture0: ActionBindingHandler, composable: Any?): Any? {
            val config = composable as MusicPanelConfig
            config.also {
                it.sourceId = (capture0.captured as MusicRecommendFragment).isPrepared().selectedMusic?.music?.musicId
                it.keyword = (capture0.captured as MusicRecommendFragment).isPrepared().recommendView.recommendTagsCache.value
                it.tabCallback = MediaFetcher()
                it.operationListener = ItemAction(capture0, 67)
                it.tabSwitchListener = ItemAction(capture0, 68)
                it.tabMode = 1
                it.showEmptyState = false
                it.selectListener = ItemAction(capture0, 69)
            }
            return Unit
        }

        /**
         * Here `captured` is another ActionBindingHandler, whose own `captured` holds the
         * RecordDeleteClipListener. That is why there are two casts.
         */
        fun invoke249(capture0: ActionBindingHandler, composable: Any?): Any? {
            ((capture0.captured as ActionBindingHandler).captured as RecordDeleteClipListener).presenter.getCreativeViewModel().undoAnchor()
            ((capture0.captured as ActionBindingHandler).captured as RecordDeleteClipListener).presenter.reportDeleteClick("exit")
            return Unit
        }

        /**
         * Sheet with option d6g, which only dismisses, and highlighted option d6f, which runs
         * onLoginLinkClick (id 24) with this handler as its captured value.
         */
        fun invoke25(cv: ActionBindingHandler, block: Any?): Any? {
            val list = block as ButtonRowSection
            list.addOption(R.string.d6g) { (it as SheetOption).sheet.dismiss() }
            list.addHighlightedOption(R.string.d6f, ActionBindingHandler(cv, 24)::invoke)
            return Unit
        }

        /**
         * Dismissing keeps the user on the page and logs "keep", whereas lambda 249 drops the last
         * clip (undoAnchor) and logs "exit".
         */
        fun invoke250(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as SheetOption).sheet.dismiss()
            ((capture0.captured as ActionBindingHandler).captured as RecordDeleteClipListener).presenter.reportDeleteClick("keep")
            return Unit
        }

        /**
         * Delete-clip sheet: option chz runs 249 and highlighted option d55 runs 250. Both are
         * built on this handler, which is why those two unwrap one level.
         */
        fun invoke251(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            buttonRowSection.addOption(R.string.chz, ActionBindingHandler(capture0, 249)::invoke)
            buttonRowSection.addHighlightedOption(R.string.d55, ActionBindingHandler(capture0, 250)::invoke)
            return Unit
        }

        /**
         * Adds shoot parameters from the captured AVBaseMobParams and the feature flag as "1" or
         * "0". invoke253 and invoke254 run the same steps.
         */
        fun invoke252(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as EventParams).also {
                AnalyticsEvents.addShootParams(it, capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            return Unit
        }

        fun invoke253(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as EventParams).also {
                AnalyticsEvents.addShootParams(it, capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            return Unit
        }

        fun invoke254(capture0: ActionBindingHandler, composable: Any?): Any? {
            val param = composable as EventParams
            param.also {
                AnalyticsEvents.addShootParams(it, capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            return Unit
        }

        /**
         * Dismisses the sheet and calls the captured callback with true. captured is the invoke257
         * handler, whose captured value is the callback. The Function1 cast is unchecked, so a
         * callback with another parameter type fails only when invoked. invoke256 does the same
         * with false.
         */
        fun invoke255(capture0: ActionBindingHandler, it: Any?): Any? {
            val action = it as SheetOption
            action.sheet.dismiss()
            val callback = (capture0.captured as ActionBindingHandler).captured as Function1<Boolean, Unit>
            callback.invoke(true)
            return Unit
        }

        fun invoke256(capture0: ActionBindingHandler, it: Any?): Any? {
            val action = it as SheetOption
            action.sheet.dismiss()
            val callback = (capture0.captured as ActionBindingHandler).captured as Function1<Boolean, Unit>
            callback.invoke(false)
            return Unit
        }

        /**
         * Enables the section, then adds ec_ for the true answer (255) and highlighted ebw for the
         * false answer (256).
         */
        fun invoke257(capture0: ActionBindingHandler, it: Any?): Any? {
            val options = it as ButtonRowSection
            options.enabled = true
            options.addOption(R.string.ec_, ActionBindingHandler(capture0, 255)::invoke)
            options.addHighlightedOption(R.string.ebw, ActionBindingHandler(capture0, 256)::invoke)
            return Unit
        }

        /**
         * Fills a download request from the processor inside the captured runnable. A null
         * sourceId becomes an empty URL. The processor itself is set as the listener, so its
         * callbacks receive the download events.
         */
        fun invoke258(cv: ActionBindingHandler, it: Any?): Any? {
            val item = it as DownloadRequestBuilder
            item.url = ((cv.captured as CapturingRunnable).captured as DownloadProcessor).sourceId ?: ""
            item.backupUrls = ((cv.captured as CapturingRunnable).captured as DownloadProcessor).urlList
            item.fileName = ((cv.captured as CapturingRunnable).captured as DownloadProcessor).fileName
            item.listener = (cv.captured as CapturingRunnable).captured as DownloadProcessor
            item.extra = ((cv.captured as CapturingRunnable).captured as DownloadProcessor).trackInfo
            return Unit
        }

        /**
         * Opens the app settings screen for the activity two levels down, then logs
         * storage_authorization_pop_click with click_type open_settings.
         */
        fun invoke259(capture0: ActionBindingHandler, composable: Any?): Any? {
            val activity = (capture0.captured as ActionBindingHandler).captured as Activity
            ActivityFallbacks.openAppSettings(activity)
            val param = mutableMapOf<String, String>()
            param["click_type"] = "open_settings"
            EventTracker.logMap("storage_authorization_pop_click", param)
            return Unit
        }

        /**
         * Runs the action's task on its fragment first, then logs the age-gate response with the
         * action's status and flag.
         */
        fun invoke26(cv: ActionBindingHandler, it: Any?): Any? {
            (cv.captured as AgeGateAction).fragment.execute((cv.captured as AgeGateAction).task)
            logAgeGateResponse((cv.captured as AgeGateAction).status, (cv.captured as AgeGateAction).flag)
            return Unit
        }

        /**
         * Option dhl runs invoke259 on this handler. The highlighted dhk option only dismisses the
         * sheet.
         */
        fun invoke260(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            buttonRowSection.addOption(R.string.dhl, ActionBindingHandler(capture0, 259)::invoke)
            buttonRowSection.addHighlightedOption(R.string.dhk) { (it as SheetOption).sheet.dismiss() }
            return Unit
        }

        fun invoke261(capture0: ActionBindingHandler, followStatus: Any?): Any? {
            val followStatus = followStatus as FollowStatusChange
            // Changes tagged "link_sharer_card" are not forwarded to the listener.
            // FollowStatusChange.userId holds the tag FakeFollowManager.updateFakeFollow was given.
            if (followStatus.userId != "link_sharer_card") {
                val state = capture0.captured as ExposeOverlayHolder
                state.exposeState.updateFollowStatus(followStatus.followStatus)
            }
            return Unit
        }

        /**
         * Deletes the captured table's rows matching its where clause, with no bound arguments. It
         * returns true whatever number of rows was removed.
         */
        fun invoke262(capture0: ActionBindingHandler, it: Any?): Any? {
            (it as SQLiteDatabase).delete((capture0.captured as DeleteQuery).tableName, (capture0.captured as DeleteQuery).where, null)
            return true
        }

        fun invoke263(capture0: ActionBindingHandler, it: Any?): Any? {
            val database = it as SQLiteDatabase
            val item = capture0.captured as VideoCacheItem?
            // Only rows with both an id and aweme data are written
            if (item != null && !item.id.isNullOrEmpty() && !item.awemeData.isNullOrEmpty()) {
                // Numeric and flag fields are stored as strings, with hasVideo written as "1" or
                // "0". The insert uses CONFLICT_REPLACE, so a row that conflicts on a unique key
                // is replaced by this one.
                val result = ContentValues()
                result.put(FeedCacheColumn.COLUMNS_AWEME_ID.key, item.id)
                result.put(FeedCacheColumn.COLUMNS_CACHE_TIME.key, item.cacheTime.toString())
                result.put(FeedCacheColumn.COLUMNS_AWEME_DATA.key, item.awemeData)
                result.put(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key, item.source)
                result.put(FeedCacheColumn.COLUMNS_HAS_VIDEO.key, if (item.hasVideo) "1" else "0")
                result.put(FeedCacheColumn.COLUMNS_LOG_PB.key, item.logPb)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_ID.key, item.videoId)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_ID.key, item.videoFileId)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_NAME.key, item.videoFileName)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_PATH.key, item.videoFilePath)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key, item.videoDownloadProgress.toString())
                result.put(FeedCacheColumn.COLUMNS_USAGE_COUNT.key, item.usageCount.toString())
                result.put(FeedCacheColumn.COLUMNS_AD_TOP_FEED_TTL.key, item.adTopFeedTtl.toString())
                database.insertWithOnConflict("feed_cache_v3", null, result, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
                // The value insertWithOnConflict returns is not consulted; true here means only
                // that the item passed the check above.
                return true
            }
            return false
        }

        /**
         * Hands the database to queryCachedVideos, which reads the query from this handler's
         * captured value.
         */
        fun invoke264(cv: ActionBindingHandler, block: Any?): Any? {
            val db = block as SQLiteDatabase
            return cv.queryCachedVideos(db)
        }

        fun invoke265(cv: ActionBindingHandler, it: Any?): Any? {
            return cv.hasCachedVideo(it as SQLiteDatabase)
        }

        /**
         * Refreshes the sharer information of the captured share sheet with the given Aweme.
         */
        fun invoke266(capture0: ActionBindingHandler, composable: Any?): Any? {
            val aweme = composable as Aweme
            (capture0.captured as ShareSheetController).refreshSharerInfo(aweme)
            return Unit
        }

        /**
         * Opens the system push settings page for the activity two levels down and logs a confirm
         * click with the current enterFrom. It then clears the pending push permission request.
         */
        fun invoke267(capture0: ActionBindingHandler, composable: Any?): Any? {
            val activity = (capture0.captured as ActionBindingHandler).captured as Activity
            val pushApi = PushService.createIPushApibyMonsterPlugin(false)
            pushApi.jumpToSysPushSettingPage(activity, "")

            val param = JSONObject()
            param.put("enter_from", PageState.enterFrom)
            param.put("pop_up_type", "normal")
            param.put("action_type", "confirm")
            EventTracker.logEventV3("click_push_permission_pop_up", param)
            PushPermissionState.pendingRequest = null

            return Unit
        }

        /**
         * Option dhl runs invoke267 on this handler. The highlighted dhk option only dismisses the
         * sheet.
         */
        fun invoke268(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            buttonRowSection.addOption(R.string.dhl, ActionBindingHandler(capture0, 267)::invoke)
            buttonRowSection.addHighlightedOption(R.string.dhk) { (it as SheetOption).sheet.dismiss() }
            return Unit
        }

        /**
         * Sets the shared flag false, asks the home page service to prefetch, and reports
         * FEEDBACK_REPLY_REMIND. invoke270 later sets the same kind of flag back to true after
         * scheduling work.
         */
        fun invoke269(capture0: ActionBindingHandler, composable: Any?): Any? {
            (capture0.captured as Ref.BooleanRef).element = false
            val service = HomePageServiceImpl.getHomePageService(false)
            service.prefetchHomeData()
            DialogDefaults.defaultConfig.report(AdEventType.FEEDBACK_REPLY_REMIND)
            return Unit
        }

        /**
         * Finishes the age-gate fragment's activity when it is attached.
         */
        fun invoke27(cv: ActionBindingHandler, block: Any?): Any? {
            (cv.captured as AgeGateAction).fragment.activity?.finish()
            return Unit
        }

        fun invoke270(capture0: ActionBindingHandler, composable: Any?): Any? {
            FeedbackUtils.scheduleActivityWork()
            (capture0.captured as Ref.BooleanRef).element = true
            return Unit
        }

        fun invoke271(cv: ActionBindingHandler, it: Any?): Any? {
            return cv.validateMillis((it as Number).toLong())
        }

        /**
         * Popup events compared by equality: cancel calls the request's listener with its params
         * value and false; show moves the popup chain to RECOMMEND_FRIENDS; any other event does
         * nothing.
         */
        fun invoke272(capture0: ActionBindingHandler, type: Any?): Any? {
            if (type == PopupEvent.ON_POPUP_CANCEL) {
                (capture0.captured as PopupRequest).listener.invoke((capture0.captured as PopupRequest).params.value, false)
            }
            if (type == PopupEvent.ON_POPUP_SHOW) {
                PopupManager.setChainState(PopupType.RECOMMEND_FRIENDS)
            }
            return Unit
        }

        /**
         * Schedules a contact request only when the answer is true and the weak activity reference
         * still holds an activity. The context is passed on wrapped in a new WeakReference. A
         * false answer or a cleared reference schedules nothing.
         */
        fun invoke273(capture0: ActionBindingHandler, composable: Any?): Any? {
            val should = composable as Boolean
            ContactSceneFlow.INSTANCE.getStatusHolder((capture0.captured as RelationActionTask).key)
            if (should) {
                val context = (capture0.captured as RelationActionTask).activityRef?.get()
                if (context != null) {
                    ContactSceneFlow.INSTANCE.scheduleRequest((capture0.captured as RelationActionTask).key, 2, 0, WeakReference<Context>(context))
                }
            }
            return Unit
        }

        /**
         * Resets the captured state's pending count to 0.
         */
        fun invoke274(cv: ActionBindingHandler, it: Any?): Any? {
            (cv.captured as PendingState).pendingCount = 0
            return Unit
        }

        /**
         * Same steps as invoke273, applied to FacebookAuthManager: a request is scheduled only for
         * a true answer while the activity is still referenced.
         */
        fun invoke275(capture0: ActionBindingHandler, composable: Any?): Any? {
            val should = composable as Boolean
            FacebookAuthManager.INSTANCE.getStatusHolder((capture0.captured as RelationActionTask).key)
            if (should) {
                val context = (capture0.captured as RelationActionTask).activityRef?.get()
                if (context != null) {
                    FacebookAuthManager.INSTANCE.scheduleRequest((capture0.captured as RelationActionTask).key, 2, 0, WeakReference<Context>(context))
                }
            }
            return Unit
        }

        // Throws the given throwable unchecked, as the type parameter.
        @Suppress("UNCHECKED_CAST")
        private fun rethrow(error: Throwable): RuntimeException {
            throw error
        }
    }
}
