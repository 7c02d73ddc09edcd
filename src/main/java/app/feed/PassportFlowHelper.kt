/*
 * Stateless helpers for the account screens of a BaseAccountFragment. Most start methods follow
 * one of two paths. Either they call onStepChanged(1) and run a task on TaskExecutor (directly or
 * through submitWithHolder), or they hand a callback to addTask and then issue a request through
 * the fragment's state machine or page type. Most error handlers take a LoginException, report its
 * code and message to one or more trackers, call onStepChanged(0), and then send the error to
 * LoginErrorReporter through dispatchLoginError. getPhoneSceneCode and cacheKeyCode turn the flow
 * page and cache key into the integer codes that the tasks carry.
 */
package app.feed

import Y.ACallableS0S0300000_1
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.HashMap
import java.util.LinkedHashMap

object PassportFlowHelper {
    @JvmField
    var lastClickTime: Long = 0

    /**
     * Any page not listed here falls back to SmsScene.LOGIN. This includes INPUT_PHONE_SIGN_UP and
     * INPUT_PHONE_LOGIN, which handlePhoneError treats separately.
     */
    @JvmStatic
    fun getPhoneSceneCode(state: AccountFlowPage): Int =
        when (state) {
            AccountFlowPage.PHONE_SMS_SIGN_UP,
            AccountFlowPage.PHONE_SMS_LOGIN,
            AccountFlowPage.PHONE_PASSWORD_LOGIN,
            -> SmsScene.LOGIN
            AccountFlowPage.PHONE_SMS_FIND_PASSWORD,
            AccountFlowPage.INPUT_PHONE_FIND_PASSWORD,
            -> SmsScene.FIND_PASSWORD
            AccountFlowPage.INPUT_PHONE_BIND -> SmsScene.BIND_PHONE
            AccountFlowPage.PHONE_SMS_VERIFY -> SmsScene.CHANGE_PHONE_VERIFY
            AccountFlowPage.INPUT_PHONE_MODIFY -> SmsScene.MODIFY_PHONE
            AccountFlowPage.PHONE_SMS_CHANGE_PASSWORD -> SmsScene.CHANGE_PASSWORD
            AccountFlowPage.VERIFY_PHONE,
            AccountFlowPage.VERIFY_EMAIL_BEFORE_CHANGE,
            AccountFlowPage.VERIFY_PHONE_FOR_TICKET,
            AccountFlowPage.TWO_STEP_SMS,
            -> SmsScene.VERIFY
            else -> SmsScene.LOGIN
        }

    /**
     * LOGIN, BIND_PHONE and MODIFY_PHONE give 1, SIGN_UP gives 0, and every other key gives -1.
     */
    @JvmStatic
    fun cacheKeyCode(flow: CacheKey): Int =
        when (flow) {
            CacheKey.LOGIN,
            CacheKey.BIND_PHONE,
            CacheKey.MODIFY_PHONE,
            -> 1
            CacheKey.SIGN_UP -> 0
            else -> -1
        }

    /**
     * A null context yields "". If the service lookup or cast throws (a null service fails the
     * cast), the exception is printed and "" is returned as well. Otherwise the SIM operator name
     * is returned as TelephonyManager reports it.
     */
    @JvmStatic
    fun getCarrierName(context: Context?): String? {
        if (context == null) return ""
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.simOperatorName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun startEmailSignUp(
        activity: BaseAccountFragment,
        mAccountFlowStateMachine: Aweme?,
        mPresenter: String,
        goalState: String?,
        channelName: (RegisterResult) -> Any?,
    ) {
        // The email click is reported before the sign-up request is built.
        LoginEventSender.reportAwemeClick(
            mAccountFlowStateMachine,
            true,
            "email",
            activity,
            false,
            false,
        )
        val tracker = EmailSignUpCallback(activity, mAccountFlowStateMachine, mPresenter, channelName, goalState)
        val extra = LinkedHashMap<String, String>()
        extra["rules_version"] = "v2"
        // Birthday parameters are added after rules_version, so a rules_version key among them
        // replaces "v2". When birthdayParams is null, only rules_version is sent.
        AgeGateAnalyticsEvents.birthdayParams?.let { extra.putAll(it) }
        // The callback is passed to addTask before the request that answers it is submitted.
        activity.addTask(tracker)
        activity.getStateMachine().submitEmailSignUp(mPresenter, goalState, "", "", extra, tracker)
    }

    /**
     * throwable must be a LoginException, or the cast throws. The failure is logged with status 1,
     * reported as a "register" error and as an email show event. Then the step is reset to 0 and
     * the error dispatched.
     */
    @JvmStatic
    fun handleEmailSignUpError(
        activity: BaseAccountFragment,
        mAccountFlowStateMachine: Aweme?,
        throwable: Throwable,
    ) {
        val ex = throwable as LoginException
        LoginReportLogger.reportLogin(1, ex.errorCode, ex.errorMessage)
        LoginEventSender.reportLoginError(ex.errorCode, "register", activity.getSubtitle())
        LoginEventSender.reportAwemeShow(
            mAccountFlowStateMachine,
            true,
            ex.errorCode,
            "email",
            activity,
            false,
        )
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    @JvmStatic
    fun startEmailFindPassword(
        activity: BaseAccountFragment,
        runnable: String,
        storDefault: Int,
        channelName: String,
        jsonObject: Map<String, String>,
        sourceTag: String,
        eventLoggerMap: () -> Unit,
    ) {
        // Wraps the find-password task with its callback and runs it through submitWithHolder,
        // which also marks the step as 1.
        submitWithHolder(
            activity,
            EmailFindPasswordCallback(channelName, storDefault, activity, eventLoggerMap),
            EmailFindPasswordTask(channelName, activity, storDefault, jsonObject, runnable, sourceTag),
        )
    }

    /**
     * Marks the step as 1 before queuing, then hands the fragment, callback and action together to
     * TaskExecutor in one callable.
     */
    @JvmStatic
    fun submitWithHolder(
        activity: BaseAccountFragment,
        body: BaseCallback<*>,
        action: (BaseCallback<*>) -> Unit,
    ) {
        activity.onStepChanged(1)
        TaskExecutor.execute(ACallableS0S0300000_1(activity, body, action, 0))
    }

    /**
     * Expects a LoginException. Only INPUT_PHONE_SIGN_UP and INPUT_PHONE_LOGIN get the extra
     * next-step tracking. Unlike most handlers here, it does not call onStepChanged(0), and it
     * reports to LoginErrorReporter itself rather than through dispatchLoginError.
     */
    @JvmStatic
    fun handlePhoneError(
        eventLoggerMap: Throwable,
        activity: BaseAccountFragment,
        runnable: String,
        callable: AccountFlowPage,
        channelName: String,
        storDefault: Int,
        errorListener: String,
    ) {
        val ex = eventLoggerMap as LoginException
        SmsSendMonitor.reportSendSms(1, storDefault, ex.errorCode, ex.message, runnable)
        when (callable) {
            AccountFlowPage.INPUT_PHONE_SIGN_UP ->
                PhoneRegisterTracker.trackPhoneRegisterNext(ex.errorCode, activity.getSubtitle())
            AccountFlowPage.INPUT_PHONE_LOGIN ->
                LoginClickTracker.trackLoginNext(false, activity.getSubtitle())
            else -> {}
        }
        LoginEventSender.reportLoginResult(
            ex.errorCode,
            channelName,
            storDefault,
            "text",
            ex.errorMessage,
            errorListener,
        )
        // A null exception message is sent as "".
        LoginErrorReporter.reportError(activity, ex.errorCode, eventLoggerMap.message ?: "", ex.scene, ex.mode, ex.responseJson)
    }

    /**
     * Same steps as handleTextError, except that reportSendSms receives ex.errorMessage rather
     * than ex.message.
     */
    @JvmStatic
    fun handleTextLoginError(
        activity: BaseAccountFragment,
        throwable: Throwable,
        eventLoggerMap: Int,
        from: String,
        channelName: String,
    ) {
        val ex = throwable as LoginException
        SmsSendMonitor.reportSendSms(1, eventLoggerMap, ex.errorCode, ex.errorMessage)
        LoginEventSender.reportLoginResult(ex.errorCode, from, eventLoggerMap, "text", ex.errorMessage, channelName)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Both integer codes are derived first: the cache key code and the SMS scene. For example,
     * INPUT_PHONE_BIND gives scene BIND_PHONE, and CacheKey.BIND_PHONE gives 1.
     */
    @JvmStatic
    fun startPhoneCodeVerify(
        activity: BaseAccountFragment,
        eventLoggerMap: String,
        userTask: CacheKey,
        throwable2: AccountFlowPage,
        clickTime: String,
        errorMessage: String,
        from: String,
        processState: () -> Unit,
    ) {
        val flowCode = cacheKeyCode(userTask)
        val scene = getPhoneSceneCode(throwable2)
        // A non-empty subtitle always wins. With an empty subtitle, INPUT_PHONE_BIND gives
        // "first_bind_phone_click", PHONE_SMS_VERIFY "change_bind_phone_click", INPUT_PHONE_MODIFY
        // "rebind_phone_click", and any other page "".
        val title =
            when {
                !TextUtils.isEmpty(activity.getSubtitle()) -> activity.getSubtitle()
                throwable2 == AccountFlowPage.INPUT_PHONE_BIND -> "first_bind_phone_click"
                throwable2 == AccountFlowPage.PHONE_SMS_VERIFY -> "change_bind_phone_click"
                throwable2 == AccountFlowPage.INPUT_PHONE_MODIFY -> "rebind_phone_click"
                else -> ""
            }
        submitWithHolder(
            activity,
            PhoneCodeVerifyCallback(scene, from, eventLoggerMap, activity, processState, userTask, throwable2),
            PhoneVerifyTask(from, scene, title, activity, eventLoggerMap, clickTime, flowCode, errorMessage),
        )
    }

    /**
     * Uses a safe cast, so any throwable that is not a LoginException is dropped without a report.
     * A null message is sent as "".
     */
    @JvmStatic
    fun dispatchLoginError(
        activity: BaseAccountFragment,
        throwable: Throwable,
    ) {
        val ex = throwable as? LoginException
        if (ex != null) {
            LoginErrorReporter.reportError(activity, ex.errorCode, throwable.message ?: "", ex.scene, ex.mode, ex.responseJson)
        }
    }

    /**
     * Expects a LoginException. Reports the SMS send failure with status 1 and the "text" login
     * result, then resets the step and dispatches the error.
     */
    @JvmStatic
    fun handleTextError(
        activity: BaseAccountFragment,
        throwable: Throwable,
        eventLoggerMap: Int,
        from: String,
        channelName: String,
    ) {
        val ex = throwable as LoginException
        SmsSendMonitor.reportSendSms(1, eventLoggerMap, ex.errorCode, ex.message)
        LoginEventSender.reportLoginResult(ex.errorCode, from, eventLoggerMap, "text", ex.errorMessage, channelName)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Maps the page to its SMS scene and runs the voice-code task with a callback that receives
     * the same scene, page and cache key.
     */
    @JvmStatic
    fun startPhoneSendCode(
        activity: BaseAccountFragment,
        cacheKey: String,
        callback: CacheKey,
        pageType: AccountFlowPage,
        extra: String,
        processState: (RegionState) -> Unit,
    ) {
        val scene = getPhoneSceneCode(pageType)
        submitWithHolder(
            activity,
            VoiceCodeCallback(scene, extra, cacheKey, activity, processState, callback, pageType),
            VoiceCodeTask(scene, extra, activity, cacheKey),
        )
    }

    /**
     * The third-party login task and its callback share the scene derived from callable and the
     * same inviteCode and channelName.
     */
    @JvmStatic
    fun startThirdPartyLogin(
        activity: BaseAccountFragment,
        channelName: String,
        callable: AccountFlowPage,
        inviteCode: String,
        processState: () -> Unit,
    ) {
        val scene = getPhoneSceneCode(callable)
        submitWithHolder(
            activity,
            ThirdPartyLoginCallback(scene, inviteCode, channelName, activity, processState, callable),
            ThirdPartyLoginTask(inviteCode, scene, activity, channelName),
        )
    }

    /**
     * Unlike submitWithHolder, this marks the step and queues SendCodeTask itself, without a
     * separate callback object.
     */
    @JvmStatic
    fun sendCode(
        activity: BaseAccountFragment,
        runnable: String,
        errorCode: String,
        type: Int,
        interceptor: Map<String, String>,
        function: (PhoneTicket) -> Unit,
    ) {
        activity.onStepChanged(1)
        TaskExecutor.execute(SendCodeTask<Unit>(activity, function, runnable, errorCode, type, interceptor))
    }

    /**
     * Posts a forced password reset. The endpoint and ticket handling depend on whether type is
     * exactly "email"; any other string, including "Email", takes the mobile path. Nothing is sent
     * when activity.context is null.
     */
    @JvmStatic
    fun resetPasswordForced(
        activity: BaseAccountFragment,
        type: String,
        ticket: String,
        password: String,
        conditionalTicket: String,
        iExtraInfo: Map<String, String>,
        channelName: (ChangePasswordResponse) -> Unit,
    ) {
        val listener = ChangePasswordCallback(activity, channelName)
        val extra = LinkedHashMap<String, String>()
        extra["rules_version"] = "v2"
        // rules_version is written before iExtraInfo, so a caller-supplied rules_version replaces
        // "v2".
        extra.putAll(iExtraInfo)
        activity.addTask(listener)
        activity.context?.let { ctx ->
            val params = ForcedResetParams(ticket, password, conditionalTicket)
            val builder = RequestBuilder()
            builder.url =
                if (type == "email") {
                    "/passport/password/forced_reset_by_email_ticket/"
                } else {
                    "/passport/password/forced_reset_by_mobile_ticket/"
                }
            val isEmail = type == "email"
            val requestParams = HashMap<String, String>()
            requestParams["conditional_login_ticket"] = ParamFilter.filterParam(params.conditionalTicket)
            requestParams["password"] = ParamFilter.filterParam(params.password)
            // The email ticket is sent as given, while a mobile ticket goes through ParamFilter
            // like the other values.
            requestParams["ticket"] = if (isEmail) params.ticket else ParamFilter.filterParam(params.ticket)
            requestParams["mix_mode"] = "1"
            // Added last, so entries from extra overwrite any of the four request keys above that
            // share a name.
            requestParams.putAll(extra)
            builder.setParams(requestParams)
            val request = builder.build()
            val rpcTask = ForcedResetTask(ctx, request, params, listener)
            // Mobile mode is the inverse of the email check used for the URL and ticket.
            rpcTask.mobileMode = type != "email"
            rpcTask.start()
        }
    }

    @JvmStatic
    fun changePasswordWithTicket(
        activity: BaseAccountFragment,
        runnable: String,
        errorCode: String,
        interceptor: (ApiResponse<*>) -> Unit,
    ) {
        // The callback is added to the fragment before the request. The errorCode argument is what
        // is sent as conditional_login_ticket.
        val api = PasswordChangeCallback(interceptor, activity)
        val params = LinkedHashMap<String, String>()
        params["rules_version"] = "v2"
        params["conditional_login_ticket"] = errorCode
        activity.addTask(api)
        activity.getPageType().requestPasswordChange(runnable, params, api)
    }

    /**
     * The mobile number is written into the exception's response JSON before dispatch, so the
     * error report includes it. When responseJson is null this step is skipped. If runnable is
     * true and the code is 1011, the step is reset and the error dispatched, but the login log and
     * show event are skipped.
     */
    @JvmStatic
    fun handleSendCodeError(
        eventLoggerMap: LoginException,
        runnable: Boolean,
        channelName: Boolean,
        activity: BaseAccountFragment,
        from: String,
    ) {
        val manager = eventLoggerMap.responseJson
        manager?.put("mobile", from)
        activity.onStepChanged(0)
        dispatchLoginError(activity, eventLoggerMap)
        if (runnable && eventLoggerMap.errorCode == 1011) {
            return
        }
        LoginReportLogger.reportLogin(false, eventLoggerMap.errorCode, eventLoggerMap.detailMessage)
        LoginEventSender.reportAwemeShow(
            null,
            runnable,
            eventLoggerMap.errorCode,
            if (channelName) "whatsapp" else "sms_verification",
            activity,
            false,
        )
    }

    @JvmStatic
    fun startLoginDispatch(
        activity: BaseAccountFragment,
        runnable: Aweme?,
        captureReference: String?,
        captureAllReference: String?,
        userService: String,
        task: Boolean,
    ) {
        // Marks the step as 1 before LoginDispatchTask is queued.
        activity.onStepChanged(1)
        TaskExecutor.execute(LoginDispatchTask<Unit>(runnable, userService, activity, task, captureReference, captureAllReference))
    }

    @JvmStatic
    fun requestVerifyTicket(
        activity: BaseAccountFragment,
        runnable: String,
        verifyTicket: Int,
        params: Map<String, String>?,
        channelName: (EmailTicketTwo) -> Unit,
    ) {
        // A null params map sends an empty extra map. The callback is added to the fragment before
        // the ticket request.
        val listener = PassportErrorReportingCallback(channelName, activity)
        val extra = LinkedHashMap<String, String>()
        params?.let { extra.putAll(it) }
        activity.addTask(listener)
        activity.getStateMachine().requestEmailTicket(verifyTicket, runnable, extra, listener)
    }

    @JvmStatic
    fun requestPhoneTicket(
        activity: BaseAccountFragment,
        requestInterceptor: String,
        errorCode: Int,
        extraParams: Map<String, String>,
        function: (PageEvent) -> Unit,
    ) {
        // The result callback is registered on the fragment before fetchPhoneTicket is called with
        // the same listener.
        val listener = PassportVerifyResultCallback(function, activity)
        activity.addTask(listener)
        activity.getPageType().fetchPhoneTicket(requestInterceptor, errorCode, extraParams, listener)
    }

    /**
     * Adds group_id and author_id only when the enter method is one of clickEventNames. For
     * example, "click_like" adds both, while "click_share" adds neither. A null aweme puts null
     * for both values.
     */
    @JvmStatic
    fun putGroupParams(
        aweme: Aweme?,
        args: LoginArgsProvider,
        params: EventParams,
    ) {
        if (args.getEnterMethod() in clickEventNames) {
            params.put("group_id", aweme?.aid)
            params.put("author_id", aweme?.getAuthorUid())
        }
    }

    @JvmStatic
    fun startSmsSend(
        activity: BaseAccountFragment,
        runnable: String,
        userTask: CacheKey,
        callable: AccountFlowPage,
        clickTime: String,
        errorMessage: String,
        from: String,
        extraParams: Map<String, String>,
        subscriber: BaseSubscriber<*>,
    ) {
        // Both codes come from the shared mappers, e.g. CacheKey.SIGN_UP gives 0 and
        // PHONE_SMS_LOGIN gives SmsScene.LOGIN, and are passed into SmsSendTask with the raw key
        // and page.
        val cacheKey = cacheKeyCode(userTask)
        val scene = getPhoneSceneCode(callable)
        activity.onStepChanged(1)
        TaskExecutor.execute(SmsSendTask<Unit>(errorMessage, scene, activity, from, runnable, subscriber, userTask, callable, clickTime, cacheKey, extraParams))
    }

    @JvmStatic
    fun verifyCode(
        runnable: String,
        activity: BaseAccountFragment,
        errorCode: String,
        requestInterceptor: String,
        userTask: Int,
        extraParams: Map<String, String>,
        callback: (PhoneTicket) -> Unit,
    ) {
        // Marks the step as 1 and queues VerifyRequestTask, which carries the callback that
        // receives the PhoneTicket.
        activity.onStepChanged(1)
        TaskExecutor.execute(VerifyRequestTask<Unit>(runnable, activity, callback, extraParams, errorCode, requestInterceptor, userTask))
    }

    /** A failed account step with no report of its own: the step is reset and the error dispatched. */
    @JvmStatic
    fun handleFailure(
        activity: BaseAccountFragment,
        throwable: Throwable,
    ) {
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Expects a LoginException. The result is reported with method "mail" and a null final
     * argument before the step reset and dispatch.
     */
    @JvmStatic
    fun handleMailError(
        activity: BaseAccountFragment,
        throwable: Throwable,
        runnable: String,
        eventLoggerMap: Int,
    ) {
        val ex = throwable as LoginException
        LoginEventSender.reportLoginResult(ex.errorCode, runnable, eventLoggerMap, "mail", ex.errorMessage, null)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    @JvmStatic
    fun handleSendError(
        activity: BaseAccountFragment,
        throwable: Throwable,
        callback: ((LoginException) -> Unit)?,
        runnable: String,
    ) {
        // Throws on the cast if throwable is not a LoginException. The callback parameter is not
        // used by this method.
        LoginEventSender.reportLoginError((throwable as LoginException).errorCode, runnable, activity.getSubtitle())
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Same sequence as handleTextError, but the login result is reported with method "voice".
     */
    @JvmStatic
    fun handleVoiceSendError(
        activity: BaseAccountFragment,
        throwable: Throwable,
        storDefault: Int,
        channelName: String,
        title: String,
    ) {
        val ex = throwable as LoginException
        SmsSendMonitor.reportSendSms(1, storDefault, ex.errorCode, ex.message)
        LoginEventSender.reportLoginResult(ex.errorCode, channelName, storDefault, "voice", ex.errorMessage, title)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Copies a map into event params, keeping Int, String and Long values with their types. Every
     * other value, including null, Boolean or Double, is stored as "". For example,
     * {"a":1,"b":true} puts a=1 and b="".
     */
    @JvmStatic
    fun putParams(
        builder: EventParams,
        map: Map<String, *>,
    ) {
        if (map.isEmpty()) {
            return
        }
        for ((key, value) in map) {
            when (value) {
                is Int -> builder.put(key, value)
                is String -> builder.put(key, value)
                is Long -> builder.put(key, value)
                else -> builder.put(key, "")
            }
        }
    }

    /**
     * Reports the bind status as a "change_bind_phone_click" phone event with the error code, then
     * resets and dispatches.
     */
    @JvmStatic
    fun handleBindPhoneError(
        activity: BaseAccountFragment,
        throwable: Throwable,
    ) {
        val ex = throwable as LoginException
        BindStatusTracker.reportBindStatus(activity.title2, "change_bind_phone_click", "phone", ex.errorCode)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    @JvmStatic
    fun handleCheckEmailError(
        activity: BaseAccountFragment,
        throwable: Throwable,
    ) {
        val ex = throwable as LoginException
        RegisterEmailTracker.trackRegisterNext(ex.errorCode, activity.getSubtitle())
        // The error message is prefixed with "CheckEmail:" in the login log.
        LoginReportLogger.reportLogin(1, ex.errorCode, "CheckEmail:${ex.errorMessage}")
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * The step is reset before any reporting. When errorLogger is exactly "phone", the error goes
     * to the passport phone monitor; any other value is logged through reportLogin with status 1.
     * LoginErrorReporter is called directly, with the same arguments dispatchLoginError would use
     * for a LoginException.
     */
    @JvmStatic
    fun handleLoginError(
        runnable: Aweme?,
        throwable: Throwable,
        activity: BaseAccountFragment,
        errorLogger: String,
        errorListener: Boolean,
    ) {
        activity.onStepChanged(0)
        val ex = throwable as LoginException
        if (errorLogger == "phone") {
            val eventLoggerMap = LoginReportLogger.buildLoginEventParams(ex.errorCode, ex.detailMessage, "", "")
            EventLogger.monitorStatus("monitor_login_phone_passport", 1, eventLoggerMap)
        } else {
            LoginReportLogger.reportLogin(1, ex.errorCode, ex.detailMessage)
        }
        LoginEventSender.reportAwemeShow(runnable, false, ex.errorCode, errorLogger, activity, errorListener)
        LoginErrorReporter.reportError(activity, ex.errorCode, throwable.message ?: "", ex.scene, ex.mode, ex.responseJson)
    }

    @JvmStatic
    fun handleLoginCancel(
        throwable: Throwable,
        callback: ((LoginException) -> Unit)?,
        activity: BaseAccountFragment,
    ) {
        // Reports a false status for the fragment, then resets the step and dispatches. throwable
        // need not be a LoginException here, because dispatchLoginError ignores other types.
        LoginEventSender.reportStatus(false, activity)
        activity.onStepChanged(0)
        dispatchLoginError(activity, throwable)
    }

    /**
     * Enter methods for which putGroupParams attaches the video and author ids.
     */
    @JvmField
    val clickEventNames: List<String> = ListFactory.createList("click_like", "click_follow", "click_comment", "click_shareim_button", "click_favorite_video")
}
