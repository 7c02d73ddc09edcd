/*
 * Collects a birth date and runs age-gate requests through PNSAgeGateApi, exposing progress and
 * outcomes as LiveData for a page to observe. init must run first so the listener, handler, params
 * and enterTime are in place. calculateAge and verifyAge set loading, send the formatted date with
 * year and month, and attach handlers that run on the UI executor. The companion functions take a
 * finished task, pick a feedback model and a follow-up, and hand both to executeOrQueue.
 * notifyError is the shared failure path, and reportResult logs each outcome with the time spent
 * on the page.
 */
package app.feed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl
import com.ss.android.ugc.aweme.pns.agegate.handler.AgeGateAnalysisHandler
import com.ss.android.ugc.aweme.pns.agegate.handler.AgeGateVerifyHandler
import com.ss.android.ugc.aweme.pns.agegate.network.PNSAgeGateApi
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class AgeGatePresenter : BasePresenter<Any, Any, Any, Any>() {
    var listener: AgeGateListener? = null
    @JvmField
    var ageGateService: AgeGateHandler? = null
    @JvmField
    var birthDate: Date? = null
    var timestamp = 0L
    var elapsedBase = 0L
    var enterTime = 0L
    
    @JvmField
    var skipVerification: Boolean = false
    var extraParams: Map<String, String> = LinkedHashMap()
    var locale: Locale = Locale.ROOT
    /**
     * Request date format, so 9 March 2001 becomes "2001-03-09"; it is built with Locale.ROOT at
     * construction, and init does not rebuild it the way it rebuilds displayDateFormat.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
    @JvmField
    var displayDateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
    /**
     * Compared with AgeGateBlockingMode.BLOCKING.code after a pre-check; any other value lets
     * verifyAge follow.
     */
    var blockingMode = AgeGateBlockingMode.NONE.code
    /**
     * Receives a feedback model that needs UI, together with the follow-up that executeOrQueue
     * held back.
     */
    val resultChannel: MutableLiveData<FeedbackModelViewState> = MutableLiveData()
    val errorChannel: MutableLiveData<Boolean> = MutableLiveData()
    val serviceChannel: MutableLiveData<AgeGateUiModel?> = MutableLiveData()
    @JvmField
    val loadingFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val birthDateInput: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val resultCode: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val showDialog: MutableLiveData<Boolean> = MutableLiveData()
    var year = -1
    var month = -1
    var pageName: String = ""
    /** When a birth date was first picked, in ms; 0 until then. */
    @JvmField
    var requestTime = 0L
    /** Told about a failed age verification request. */
    @JvmField
    var pageHandler: PageHandler? = null

    /** The page's submit (TriggerRefreshObserver): the picked birthday goes to the age check. */
    open fun onAttach() {
        calculateAge()
    }

    fun calculateAge() {
        loading.value = true
        val requestTime = System.currentTimeMillis()
        val api: PNSAgeGateApi? = PNSAgeGateServiceImpl.api
        // Without a registered api nothing is sent and loading stays true, since nothing in this
        // method clears it.
        if (api != null) {
            val result = api.calculateAge(formatBirthDate(), year, month)
            result?.continueWith(AgeGateVerifyHandler(this, "/tiktok/v1/calculate/age/", requestTime), TaskExecutor.UI_THREAD_EXECUTOR, null)
        }
    }

    fun verifyAge() {
        loading.value = true
        val requestTime = System.currentTimeMillis()
        val api: PNSAgeGateApi? = PNSAgeGateServiceImpl.api
        if (api != null) {
            val result = api.verifyAge(formatBirthDate(), year, month, false)
            result?.continueWith(AgeGateAnalysisHandler("/aweme/v3/verification/age/", requestTime, this), TaskExecutor.UI_THREAD_EXECUTOR, null)
        }
    }

    /**
     * Returns true after reporting error code -3001 and dismissing the listener, but only when the
     * handler's config has canQuit set to true; with no handler, or canQuit false or null, it does
     * nothing and returns false.
     */
    open fun interceptIfLoading(): Boolean {
        val service = ageGateService
        if (service != null && service.config.canQuit == true) {
            reportResult(null, 0, -3001)
            listener?.dismiss()
            return true
        }
        return false
    }

    fun formatBirthDate(): String {
        val date = birthDate ?: return ""
        return dateFormat.format(date) ?: ""
    }

    /**
     * The response's own feedback takes precedence, the handler's feedback is the fallback, and
     * null comes back when neither exists.
     */
    open fun resolveSource(response: AgeVerificationInfo): FeedbackModel2? {
        if (response.feedback != null) return response.feedback
        val service = ageGateService ?: return null
        return service.feedback
    }

    /**
     * A model with a dialog or error part is posted on resultChannel with the action wrapped, so
     * the action waits for the observer; a null model, or one with neither part, runs the action
     * at once, which is how a missing handler still reaches the follow-up.
     */
    fun executeOrQueue(model: FeedbackModel2?, action: () -> Any?) {
        if (model != null && (model.dialogModel != null || model.errorModel != null)) {
            resultChannel.value = FeedbackModelViewState(model, { action() })
        } else {
            action()
        }
    }

    /**
     * Sends one event named pageName with extraParams; for example reportResult(null, 0, -3001)
     * sends error_code "-3001", is_success "0" and the stay time, and has_delete_content is added
     * only when the model reports hasUnderage, repeating the success value.
     */
    fun reportResult(model: AgeGateResult?, success: Int, errorCode: Int) {
        AgeGateAnalytics.trackEvent(
            pageName, LinkedHashMap<String, String>().apply {
                put("error_code", errorCode.toString())
                put("page_stay_time", elapsedTime().toString())
                put("is_success", success.toString())
                if (model?.hasUnderage == true) {
                    put("has_delete_content", success.toString())
                }
            }, extraParams)
    }

    /**
     * Meaningful only if enterTime came from SystemClock.elapsedRealtime; before init enterTime is
     * 0, so the result is the time since boot.
     */
    fun elapsedTime(): Long = SystemClock.elapsedRealtime() - enterTime

    /**
     * Must run before any request, since the result functions read the listener and handler set
     * here; elapsedBase is computed after enterTime is stored, giving the gap between enterTime
     * and now.
     */
    open fun init(listener: AgeGateListener, service: AgeGateHandler?, enterTime: Long, params: AgeGateParams) {
        this.listener = listener
        this.ageGateService = service
        
        serviceChannel.value = service?.config
        extraParams = params.params
        locale = params.locale
        blockingMode = params.blockingMode
        this.enterTime = enterTime
        elapsedBase = SystemClock.elapsedRealtime() - this.enterTime
        displayDateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
    }

    companion object {
        /** Handles a finished request whose result is an [AgeGateVerifyResponse]. */
        @JvmStatic
        fun onCalculateAgeResult(presenter: AgeGatePresenter, path: String, requestTime: Long, task: TaskExecutor<*>) {
            // Cleared first, so every branch below ends with loading off.
            presenter.loading.value = false
            val response = task.result as AgeVerificationInfo?
            if (task.isSuccessful && response != null) {
                if (response.statusCode != 0) {
                    notifyError(presenter, response.statusMsg, response.statusCode)
                } else if (presenter.skipVerification) {
                    presenter.showDialog.value = true
                    val handler = presenter.ageGateService as PromptProvider
                    val input = presenter.birthDateInput.value
                    presenter.executeOrQueue(handler.createPromptWithText(input ?: ""), IndexedFunction(presenter, 0))
                } else {
                    val notice = response.appealUrl
                    // A non-blank appealUrl hands the whole response to PopupEventTask; otherwise
                    // the follow-up is IndexedFunction with index 1.
                    if (notice != null && !notice.isBlank()) {
                        presenter.executeOrQueue(presenter.resolveSource(response), PopupEventTask(presenter, response, 0))
                    } else {
                        presenter.executeOrQueue(presenter.resolveSource(response), IndexedFunction(presenter, 1))
                    }
                }
            } else {
                notifyError(presenter, "", -1)
            }
        }

        /** Handles a finished request whose result is an [AgeVerificationResult]. */
        @JvmStatic
        fun onVerifyAgeResult(path: String, requestTime: Long, presenter: AgeGatePresenter, task: TaskExecutor<*>) {
            var model: FeedbackModel2? = null
            if (task.isSuccessful && task.result != null) {
                val response = task.result as BaseResponse3
                if (response.statusCode == 0) {
                    val dialog = response.feedback
                    // The success path needs status 0 and no error model in the feedback; anything
                    // else falls through to the error handling below.
                    if (dialog == null || dialog.errorModel == null) {
                        val verification = task.result as AgeGateStatus
                        val status = verification.ageGatePostAction ?: AgeGatePassLevel.PASS.code
                        // A missing code counts as PASS.code and the larger of the two codes wins;
                        // a code absent from MAP falls back to PASS.
                        val max = maxOf(status, verification.registerAgeGatePostAction ?: AgeGatePassLevel.PASS.code)
                        val ageStatus = AgeGatePassLevel.MAP.get(max) ?: AgeGatePassLevel.PASS
                        val result = AgeGateResult(
                            ageStatus,
                            presenter.birthDate,
                            verification.isPrompt,
                            response.statusMsg,
                            verification.isMixedAge
                        )
                        val resultDialog = response.feedback
                        if (resultDialog == null) {
                            val service = presenter.ageGateService
                            if (service != null) {
                                model = service.getPopup(result)
                            }
                        } else {
                            model = resultDialog
                        }
                        // Loading is left unchanged on this path.
                        presenter.executeOrQueue(model, PopupEventTask(presenter, result, 1))
                        return
                    }
                }
                // Reached for a nonzero status or a feedback with an error model; the failure is
                // reported with the status code before any model is shown.
                presenter.loading.value = false
                presenter.reportResult(null, 0, response.statusCode)
                if (response.feedback != null) {
                    presenter.executeOrQueue(response.feedback, IndexedLazyValueTable.get(3))
                } else {
                    notifyError(presenter, response.statusMsg, response.statusCode)
                }
            } else {
                // A failed or empty task tells the listener with code -1 and the task error's
                // message, then reports and shows the generic error.
                presenter.loading.value = false
                presenter.listener?.onFailure(AgeGateFailure(-1, task.error.message))
                presenter.reportResult(null, 0, -1)
                notifyError(presenter, "", -1)
            }
        }

        /** Shows the model for a failed request and resets the loading state. */
        @JvmStatic
        fun notifyError(presenter: AgeGatePresenter, message: String?, code: Int) {
            // Both loading flags are reset before any model is shown.
            presenter.loading.value = false
            presenter.loadingFlag.value = false
            // status 56004 gets its own model and follow-up action
            if (code == 56004) {
                presenter.executeOrQueue(presenter.ageGateService?.getPopupById(message), IndexedFunction(presenter, 3))
                return
            }
            // With no handler the model is null, so executeOrQueue runs the follow-up directly.
            presenter.executeOrQueue(presenter.ageGateService?.getPopupByIdAndVersion(message, code), IndexedLazyValueTable.get(2))
        }

        /** Handles a finished request and continues with [verifyAge] unless the gate is blocking. */
        @JvmStatic
        fun onPreCheckResult(presenter: AgeGatePresenter, path: String, requestTime: Long, task: TaskExecutor<*>) {
            val response = task.result as BaseResponse3?
            if (task.isSuccessful && response != null) {
                presenter.loading.value = false
                // With no dialog or error model, a nonzero status still shows its error, and
                // verifyAge then runs unless the mode is blocking.
                if (response.feedback?.dialogModel == null && response.feedback?.errorModel == null) {
                    if (response.statusCode != 0) {
                        notifyError(presenter, response.statusMsg, response.statusCode)
                    }
                    if (presenter.blockingMode != AgeGateBlockingMode.BLOCKING.code) {
                        presenter.verifyAge()
                        return
                    }
                } else {
                    // Both checks can match, queuing two follow-ups for the same feedback;
                    // verifyAge is skipped in this branch.
                    if (response.feedback?.errorModel != null) {
                        presenter.executeOrQueue(response.feedback, IndexedLazyValueTable.get(1))
                    }
                    if (response.feedback?.dialogModel != null) {
                        presenter.executeOrQueue(response.feedback, IndexedFunction(presenter, 2))
                    }
                    return
                }
            } else {
                // notifyError clears loading, and the verifyAge below sets it again when the mode
                // is not blocking.
                notifyError(presenter, "", -1)
            }
            if (presenter.blockingMode != AgeGateBlockingMode.BLOCKING.code) {
                presenter.verifyAge()
            }
        }
    }
}
