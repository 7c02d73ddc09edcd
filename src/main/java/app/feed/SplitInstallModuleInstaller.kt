/*
 * Installs one module or language at a time through the manager built by
 * XYSplitInstallManagerFactory, and answers which modules and locales are installed. installTask
 * stores the task in currentTask, builds a request and registers this instance for the result.
 * onSuccess then either stores the session id or, for a result of 0, finishes the task at once;
 * onFailure ends the task. b_ receives state objects, records stages and timings in
 * InstallTaskStore, reports through DFReportUtils and, for the stored session, notifies listeners
 * and resets on INSTALLED, FAILED or CANCELED. resetState clears every per-task field together and
 * must run before another task can start.
 */
package app.feed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.android.play.core.d.a_2
import com.google.android.play.core.d.b_2
import com.google.android.play.core.d.c_2
import com.google.android.play.core.d.e
import com.google.android.play.core.d.f
import com.google.android.play.core.d.g
import lambdas.CaseRunnable
import java.util.Locale

/**
 * Status Code:
 *
 * CANCELED = 7;
 * FAILED = 6;
 * DOWNLOADING = 2;
 * DOWNLOADED = 3;
 * PENDING = 1;
 * CANCELING = 9;
 * INSTALLED = 5;
 * INSTALLING = 4;
 * REQUIRES_USER_CONFIRMATION = 8;
 * UNKNOWN = 0;
 *
 * */
class SplitInstallModuleInstaller(val context: Context) : OnFailureListener, OnSuccessListener<Any?>, g, ModuleInstaller {

    /**
     * Set in installTask before the request is built and cleared only by resetState. b_ copies it
     * into a local so the task stays usable after resetState runs partway through an update.
     */
    var currentTask: ModuleTask? = null//需要下载的Task 一个时刻只能执行一个Task
    /**
     * Stays null until onSuccess gets a non-zero result. While it is null, b_ skips the listener
     * switch and only handles INSTALLED (5), in its separate null-session branch.
     */
    var sessionId: Int? = null//监听器拿到的Session对应ID 在监听sessionState.sessionId时会通过对比，来保证准确性
    /**
     * resetState clears it, so onStart fires once per task even if onSuccess runs more than once
     * for that task.
     */
    var listenersNotified = false//是否已通知过开始了,避免多次通知
    /**
     * This flag and downloadReported are set by reportPendingTime and reportDownloadTime, so each
     * duration is reported at most once per task. resetState clears both.
     */
    var pendingReported = false//是否已上报pending时间点
    var downloadReported = false//是否已上报download时间点
    private fun getSplitInstallManager(): c_2 {
        return splitManager
    }

    /**
     * Built on first use under a lock. The init block calls getSplitInstallManager, so the manager
     * is created during construction.
     */
    private val splitManager: c_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        XYSplitInstallManagerFactory.create(context)
    }
    private val statusStore: StatusStore by lazy { StatusStore() }

    /**
     * Reports the time from the first PENDING (1) state to the first call that reaches here. For
     * example, pendingStart 1,000 and now 4,500 give 3,500 ms, which is also saved as the task's
     * pendingTime. Does nothing when pendingStart is -1, meaning no PENDING was seen, or once the
     * interval has been reported, until resetState runs.
     */
    private fun reportPendingTime(statusCode: Int) {
        if (!pendingReported && pendingStart > -1) {
            val pendingCost = System.currentTimeMillis() - pendingStart
            DFReportUtils.reportTaskState(currentTask, 1, statusCode, pendingCost)
            val moduleName = currentTask?.module?.getTaskName()
                ?: ""
            val task = InstallTaskStore.getOrCreateTask(moduleName, moduleName)
            task.pendingTime = pendingCost
            pendingStart = -1
            pendingReported = true
        }
    }

    /**
     * Same pattern for the time since the first DOWNLOADING (2) state, saved as downloadTime. It
     * is called on DOWNLOADED, INSTALLING and INSTALLED, so whichever of these comes first ends
     * the measurement.
     */
    private fun reportDownloadTime(statusCode: Int) {
        if (!downloadReported && downloadStart > -1) {
            val downloadCost = System.currentTimeMillis() - downloadStart
            DFReportUtils.reportTaskState(currentTask, 2, statusCode, downloadCost)
            val moduleName = currentTask?.module?.getTaskName()
                ?: ""
            val task = InstallTaskStore.getOrCreateTask(moduleName, moduleName)
            task.downloadTime = downloadCost
            downloadStart = -1

            downloadReported = true
        }
    }

    /**
     * -1 means no start time is recorded. b_ sets each field only while it is negative, so the
     * earliest state of that kind fixes the start.
     */
    var downloadStart = -1L                   //下载开始时间
    var pendingStart = -1L                    //等待开始时间


    /**
     * Every listener receives the events of every task. The list is only appended to here.
     */
    val listeners = ArrayList<InstallListener>()

    init {
        getSplitInstallManager().L(this)
    }

    /**
     * Posted on mainHandler with a 60,000 ms delay on each matched DOWNLOADING update and removed
     * on later states or by resetState. It therefore runs only if 60 s pass with no new progress.
     */
    val timeoutRunnable = CaseRunnable(this, 31)
    val mainHandler = Handler(Looper.getMainLooper())

    private fun cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Clears every per-task field and the pending timeout. Every caller runs it before notifying
     * listeners, so a listener can start another install from its callback without being rejected
     * as already installing.
     */
    private fun resetState() {
        sessionId = null
        currentTask = null
        listenersNotified = false
        downloadStart = -1
        pendingStart = -1
        downloadReported = false
        pendingReported = false
        cancelTimeout()
    }

    /**
     * With flag 0x100 unset, asks the manager's LB() directly. With it set, returns the keys of
     * TaskStatusMap.statusMap, including keys mapped to false. Any throwable yields an empty set.
     */
    override fun getInstalledModules(): Set<String> {
        try {
            val manager = getSplitInstallManager()
            return if (!FlagBitChecker.hasFlag0x100(LazyIntConfig.getConfigValue())) {
                manager.LB()
            } else TaskStatusMap.statusMap.toMap().keys
        } catch (throwable: Throwable) {
            return emptySet()
        }
    }

    override fun addListener(listener: InstallListener) {
        listeners.add(listener)
    }

    /**
     * Ends the current task as failed. The error code is the status code when the exception is an
     * a_2 and 1 otherwise, so a plain RuntimeException gives 1.
     */
    override fun onFailure(exception: Exception) {
        val isSplitEx = exception is a_2
        val errCode = if (isSplitEx) (exception as a_2).status.statusCode else 1
        val moduleName = currentTask?.module?.getTaskName() ?: ""
        val task = InstallTaskStore.getOrCreateTask(moduleName, moduleName)
        task.errorCodeValue = errCode
        task.errorMessage = exception.message ?: "unknown"
        task.resultStatus = InstallResultStatus.FAIL
        InstallTaskStore.discardTask(currentTask?.module?.getTaskName() ?: "")
        DFReportUtils.reportStateChange(currentTask, StateChangeInfo(6, errCode, exception, 0))
        statusStore
        val task2 = currentTask

        // Module names are read before resetState because resetState clears currentTask. With no
        // current task, listeners receive null.
        val modules = task2?.getModulesToInstall()?.map { it.getModuleName() }
        resetState()

        for (listener in listeners) {
            listener.onFailed(modules, errCode)
        }
        if (null != modules) {
            modules.joinToString()
        }
    }

    /**
     * A result of 0 finishes the task at once: it is marked successful, erased and reset, and
     * listeners get onSuccess directly. Any other value, null included, is kept as the session id
     * that b_ matches against.
     */
    override fun onSuccess(result: Any?) {
        val sessionId = result as Int?
        val moduleName = currentTask?.module?.getTaskName() ?: ""
        if (result != null && result == 0) {
            val task = currentTask
            val modules = task?.getModulesToInstall()?.map { it.getModuleName() }
            val task2 = InstallTaskStore.getOrCreateTask(moduleName, moduleName)
            task2.resultStatus = InstallResultStatus.SUCCESS
            InstallTaskStore.updateStage(
                task2,
                InstallStage.GP_INSTALL_INSTALLED_BUT_SESSIONID_IS_0,
                false
            )
            task2.errorMessage = ""
            task2.errorCodeValue = InstallErrorCode.SUCCESS.code
            InstallTaskStore.eraseTask(moduleName)
            resetState()
            for (listener in listeners) {
                listener.onSuccess(modules)
            }
            if (null != modules) {
                modules.joinToString()
            }
        } else {
            this.sessionId = sessionId
            if (!listenersNotified) {
                for (listener in listeners) {
                    currentTask?.getModulesToInstall()?.map { it.getModuleName() }
                    listener.onStart()
                }
                listenersNotified = true
            }
        }
    }

    /**
     * Refuses a second task while one is current and returns false, recording
     * HAS_OTHER_INSTALLING_TASK against the refused task only. Otherwise currentTask is claimed
     * before the request is built, so the empty-module exit below must call resetState to release
     * it.
     */
    override fun installTask(moduleTask: ModuleTask): Boolean {
        if (currentTask != null) {
            DFReportUtils.logError("ALREADY INSTALLING , RETURN FALSE")
            val mTaskName = moduleTask.module.getTaskName()
            InstallTaskStore.updateTaskResult(
                mTaskName,
                InstallErrorCode.FAIL,
                InstallSkipReason.HAS_OTHER_INSTALLING_TASK,
                InstallResultStatus.FAIL
            )
            InstallTaskStore.removeTaskIfEnabled(moduleTask.module.getTaskName(), true)
            return false
        }
        val mTaskName = moduleTask.module.getTaskName()
        val task = InstallTaskStore.getOrCreateTask(mTaskName, mTaskName)
        InstallTaskStore.updateStage(task, InstallStage.CHECKOUT_INSTALLING_TASK_DONE, true)

        currentTask = moduleTask
        DFReportUtils.reportDownloaderOp(moduleTask, 5)
        val request = e.a(0.toByte())
        // A language module adds only its locale to the request. Any other module adds the names
        // from getModulesToInstall().
        if (moduleTask.module is LanguageModuleInfo) {
            val loc = (moduleTask.module as LanguageModuleInfo).getLocale()
            request.LB.add(loc)
        } else {
            val list =
                moduleTask.getModulesToInstall().map { it.getModuleName() }
            // An empty list ends the attempt before the manager is called. The task is recorded as
            // INSTALL_MODULE_IS_EMPTY, listeners get onFailed with null modules and code -1, and
            // the method returns false.
            if (list.isEmpty()) {
                DFReportUtils.logError("需要安装的Module列表为空")
                val mTaskName_2 = moduleTask.module.getTaskName()
                InstallTaskStore.updateTaskResult(
                    mTaskName_2,
                    InstallErrorCode.FAIL,
                    InstallSkipReason.INSTALL_MODULE_IS_EMPTY,
                    InstallResultStatus.FAIL
                )
                val mTaskName_3 = moduleTask.module.getTaskName()
                InstallTaskStore.removeTaskIfEnabled(mTaskName_3, true)
                resetState()
                for (listener in listeners) {
                    listener.onFailed(null, -1)
                }
                return false
            }
            list.forEach {
                request.L.add(it)
            }
        }

        // For non-language modules, the value under module_install_time becomes the previous value
        // plus one (3 becomes 4), so it grows by one for each attempt that reaches this point.
        if (moduleTask.module !is LanguageModuleInfo) {
            val mModuleName = moduleTask.module.getModuleName()
            val oldTs = InstalledModuleStore.getInstallTime(mModuleName)
            val newTs = oldTs + 1L
            val storeKey = InstalledModuleStore.buildKey(mModuleName, "module_install_time")
            InstalledModuleStore.store.storeLong(storeKey, newTs)
        }
        InstallTaskStore.updateStage(task, InstallStage.CHECKOUT_INSTALL_MODULE_DONE, true)

        // This instance is registered as both success and failure listener, so the outcome reaches
        // onSuccess or onFailure. Returning true only means the request was handed over.
        val splitRequest = e(request)
        getSplitInstallManager().L(splitRequest).apply {
            addOnSuccessListener(this@SplitInstallModuleInstaller)
            addOnFailureListener(this@SplitInstallModuleInstaller)
        }
        return true
    }

    /**
     * Exceptions from any branch yield false.
     */
    override fun isModuleInstalled(moduleEdit: EditSession): Boolean {
        try {
            val manager = getSplitInstallManager()
            val installs =
                moduleEdit.getRequiredModules()
            return if (!FlagBitChecker.hasFlag0x100(LazyIntConfig.getConfigValue())) {
                manager.LB().containsAll(installs)
            } else {
                // With flag 0x100 set, the map answers only when every required module is already
                // a key. For example, required {a, b} with map {a: true, b: false} gives false.
                if (TaskStatusMap.statusMap.keys.containsAll(installs)) {
                    TaskStatusMap.statusMap.filter { it.value }.keys.containsAll(
                            installs
                        )
                } else {
                    // When any key is missing, the manager is asked, each name it returns is
                    // stored as true, and the check uses that fresh set. Names it does not return
                    // are not stored.
                    val installed = manager.LB()
                    installed.forEach {
                        TaskStatusMap.statusMap[it] = true
                    }
                    installed.containsAll(installs)
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun isLocaleInstalled(locals: Locale): Boolean {
        // English ("en") is always reported as installed without a lookup.
        if (TextUtils.equals("en", locals.language)) return true
        try {
            val manager = getSplitInstallManager()
            return if (!FlagBitChecker.hasFlag0x100(LazyIntConfig.getConfigValue())) {
                locals.language in (manager.L())
            } else {
                // Under flag 0x100 the answer for each language is cached in TaskStatusMap, false
                // included, so later calls return the cached value without asking the manager.
                if (locals.language in (TaskStatusMap.statusMap.keys)) {
                    TaskStatusMap.statusMap[locals.language]!!
                } else {
                    TaskStatusMap.statusMap[locals.language] =
                            locals.language in (manager.L())
                    TaskStatusMap.statusMap[locals.language]!!
                }
            }
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * Always asks the manager, regardless of flag 0x100 and the TaskStatusMap cache. Errors give
     * false.
     */
    override fun isAllInstalled(states: Set<String>): Boolean {
        try {
            return getSplitInstallManager().LB()
                .containsAll(states)
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Acts only when the given task's module equals the current one and a session id is stored.
     * The task stays current until resetState runs, for example when b_ handles CANCELED (7) for
     * the stored session.
     */
    override fun cancelTask(task: ModuleTask) {
        if (currentTask?.module == task.module) {
            if (sessionId != null) {
                DFReportUtils.reportDownloaderOp(task, 9)
                getSplitInstallManager().L(sessionId!!)
            } else {
                DFReportUtils.logError("SESSION ID IS NULL WHEN TRY CANCELLING CURRENT TASK")
            }
        } else if (currentTask == null) {
            DFReportUtils.logError("No installing Task to Install")
        } else {
            DFReportUtils.logError("TRYING TO CANCEL OTHER TASK")
        }
    }

    /**
     * Status Code:
     *
     * CANCELED = 7;
     * FAILED = 6;
     * DOWNLOADING = 2;
     * DOWNLOADED = 3;
     * PENDING = 1;
     * CANCELING = 9;
     * INSTALLED = 5;
     * INSTALLING = 4;
     * REQUIRES_USER_CONFIRMATION = 8;
     * UNKNOWN = 0;
     *
     * @param stateUpdate session state
     */
    override fun b_(stateUpdate: f?) {
        val state = stateUpdate as f
        // This local and the sessionId local below keep their values after resetState clears the
        // fields partway through this method. The mismatch log at the end relies on them.
        val currentTask = currentTask

        // Names come from the task for direct installs, otherwise from the state's LD().
        val moduleNames: List<String>? = if (currentTask != null && currentTask.isDirectInstall()) {
            currentTask.getModulesToInstall().map { it.getModuleName() }
        } else {
            state.LD()
        }
        // Start times are recorded for any session, before the session check, and only once,
        // because the field is no longer negative afterwards.
        if (state.LBL() == 2 && downloadStart < 0) {
            downloadStart = System.currentTimeMillis()
        }
        if (state.LBL() == 1 && pendingStart < 0) {
            pendingStart = System.currentTimeMillis()
        }
        val sessionId = sessionId
        // When FeatureEnabledFlag is on, each code is mirrored into the task's stage in
        // InstallTaskStore, whether or not the session matches.
        if (FeatureEnabledFlag.isEnabled()) {
            val moduleName = currentTask?.module?.getTaskName() ?: ""
            val task = InstallTaskStore.getOrCreateTask(moduleName, moduleName)
            task.state = state.LBL()
            when (state.LBL()) {
                0 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_UNKNOWN, true)
                }

                8 -> {
                    InstallTaskStore.updateStage(
                        task,
                        InstallStage.GP_INSTALL_REQUIRES_USER_CONFIRMATION,
                        true
                    )
                }

                3 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_DOWNLOADED, true)
                }

                6 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_FAILED, true)
                }

                1 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_PENDING, true)
                }

                9 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_CANCELING, false)
                }

                5 -> {
                    task.resultStatus = InstallResultStatus.SUCCESS;
                    task.errorMessage = ""
                    task.errorCodeValue = InstallErrorCode.SUCCESS.code
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_INSTALLED, true)
                    // For INSTALLED with a non-null, non-zero session id, the task record is also
                    // erased.
                    if (null != sessionId && 0 != sessionId) {
                        val mTaskName3 = currentTask?.module?.getTaskName() ?: ""
                        val task3 = InstallTaskStore.getOrCreateTask(mTaskName3, mTaskName3)
                        task3.resultStatus = InstallResultStatus.SUCCESS
                        task3.errorMessage = ""
                        task3.errorCodeValue = InstallErrorCode.SUCCESS.code
                        val mTaskName4 = currentTask?.module?.getTaskName() ?: ""
                        InstallTaskStore.eraseTask(mTaskName4)
                    }
                }

                7 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_CANCELED, true)
                    val moduleName2 = currentTask?.module?.getTaskName() ?: ""
                    if (FeatureEnabledFlag.isEnabled()) {
                        InstallTaskStore.removeTask(moduleName2, true)
                    }
                }

                4 -> {
                    InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_INSTALLING, false)
                }

                2 -> {
                    val downloaded = state.LC()
                    val total = state.LCC()
                    task.totalBytes = total
                    task.downloadedBytes = downloaded
                    // The stage is updated with true while under 1% of total bytes. For example, a
                    // total of 50,000,000 sets a threshold of 500,000: 200,000 downloaded passes
                    // true, 600,000 passes false.
                    if (downloaded.toDouble() < total * 0.01) {
                        InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_DOWNLOADING, true)
                    } else {
                        InstallTaskStore.updateStage(task, InstallStage.GP_INSTALL_DOWNLOADING, false)
                    }
                }
            }
        }
        // For DOWNLOADING, the report carries total, downloaded and the time since downloadStart.
        // downloadStart was set above if it was negative, so the elapsed time is never measured
        // from -1.
        val stateChangeInfo = if (state.LBL() == 2) StateChangeInfo(
            state.LBL(),
            0,
            null,
            DownloadStateInfo(
                state.LCC(),
                state.LC(),
                System.currentTimeMillis() - downloadStart
            )
        ) else if (state.LBL() == 5) {
            // For INSTALLED, installation is rechecked through isLocaleInstalled or
            // isModuleInstalled. Confirmed gives StateChangeInfo(5, 0, null, 6); unconfirmed gives
            // (6, 2, null, 4); no current task falls back to the confirmed form.
            currentTask?.module?.let { if (it is LanguageModuleInfo) isLocaleInstalled(it.getLocale()) else isModuleInstalled(it) }
                ?.let { if (it) StateChangeInfo(5, 0, null, 6) else StateChangeInfo(6, 2, null, 4) }
                ?: StateChangeInfo(5, 0, null, 6)
        } else if (state.LBL() == 0 || state.LBL() == 6) StateChangeInfo(
            state.LBL(),
            state.L(),
            null,
            4
        ) else StateChangeInfo(state.LBL(), 0, null, 6)
        DFReportUtils.reportStateChange(currentTask, stateChangeInfo)
        // Listener handling runs only when LB() equals the stored session id. The method returns
        // right after, so matched updates never reach the mismatch log.
        if (null != sessionId && state.LB() == sessionId) {
            when (state.LBL()) {
                8 -> {
                    // REQUIRES_USER_CONFIRMATION (8) closes the pending interval, then hands the
                    // state, the top valid activity and 747 to the manager. Any throwable is only
                    // logged.
                    reportPendingTime(8)
                    try {
                        val activity = ActivityStack.getValidTopActivity()
                        getSplitInstallManager().L(
                            state,
                            activity,
                            747
                        )
                    } catch (t: Throwable) {
                        DFReportUtils.logError(t.message ?: "")
                    }
                }

                1 -> {
                    if (pendingStart < 0) {
                        //若没有在其他状态下开始的 将开始等待的时间改成现在
                        pendingStart = System.currentTimeMillis()
                    }
                }

                2 -> {
                    //有进度时上报等待时间
                    reportPendingTime(2)
                    // Each progress update removes and re-posts the timeout, so it runs only after
                    // a 60,000 ms gap between updates.
                    cancelTimeout()
                    //开始60s倒计时
                    mainHandler.postDelayed(timeoutRunnable, 60000)
                    //进行进度更新
                    val downloaded = state.LC()
                    val total = state.LCC()
                    for (listener in listeners) {
                        listener.onProgress(downloaded, total)
                    }
                }

                3 -> {
                    // Reporting pending time here covers the case where no matched DOWNLOADING
                    // update reported it first.
                    reportPendingTime(3)
                    reportDownloadTime(3)
                    cancelTimeout()
                }

                4 -> {
                    reportDownloadTime(4)
                    //已在安装中，取消倒计时
                    cancelTimeout()
                }

                5 -> {
                    //安装成功
                    reportPendingTime(5)
                    reportDownloadTime(5)
                    cancelTimeout()
                    // resetState runs before listeners are told. moduleNames was computed at the
                    // top, so the list survives the reset.
                    resetState()
                    // On API 26 and above, a CaseRunnable is posted to a new Handler on the
                    // calling thread's looper. The reflective dispatchPackageBroadcast call on
                    // ActivityThread's mAppThread runs only on API 26 and 27, with 3 and this
                    // package's name, and any failure is logged and skipped.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (Build.VERSION.SDK_INT > 25 && Build.VERSION.SDK_INT < 28) {
                            b_2.L.LC("Calling dispatchPackageBroadcast")
                            try {
                                val activityThreadClass = Class.forName("android.app.ActivityThread")
                                val method = activityThreadClass.getMethod("currentActivityThread")
                                method.isAccessible = true
                                val currentActivityThread = method.invoke(null as Any?)
                                val mAppThread =
                                    activityThreadClass.getDeclaredField("mAppThread")
                                mAppThread.isAccessible = true
                                val mAppThreadObject = mAppThread[currentActivityThread]
                                val clazz = mAppThreadObject!!.javaClass
                                val method2 = clazz.getMethod(
                                    "dispatchPackageBroadcast",
                                    Int::class.javaPrimitiveType,
                                    Array<String>::class.java
                                )
                                method2.invoke(
                                    mAppThreadObject,
                                    3,
                                    arrayOf(context.packageName)
                                )
                                b_2.L.LC("Called dispatchPackageBroadcast")
                            } catch (exception: Exception) {
                                b_2.L.LBL("Update app info with dispatchPackageBroadcast failed!")
                            }
                        }
                        Handler().post(
                            CaseRunnable(this, 30)
                        )
                    }
                    for (listener in listeners) {
                        listener.onSuccess(moduleNames)
                    }
                }

                7 -> {
                    // A cancel clears the task and notifies listeners through onCancelModules, not
                    // onFailed.
                    cancelTimeout()
                    resetState()
                    for (listener in listeners) {
                        listener.onCancelModules(moduleNames)
                    }
                }

                6 -> {
                    //安装失败
                    statusStore
                    cancelTimeout()
                    resetState()
                    for (listener in listeners) {
                        // state.L() fills the same onFailed argument that onFailure fills with
                        // errCode.
                        listener.onFailed(moduleNames, state.L())
                    }
                }
            }
            return
        } else if (null == sessionId && state.LBL() == 5) {
            //onSuccess还没执行，SessionId为空是未定的状态，这时候异步要更新为成功状态
            val moduleName2 = currentTask?.module?.getTaskName() ?: ""
            // INSTALLED arrived before onSuccess stored a session. The task is marked installed
            // and state is reset.
            val task4 = InstallTaskStore.getOrCreateTask(moduleName2, moduleName2)
            val mTaskName5 = moduleName2
            task4.resultStatus = InstallResultStatus.SUCCESS
            InstallTaskStore.updateStage(
                task4,
                InstallStage.GP_INSTALL_INSTALLED_BUT_SESSIONID_IS_NULL,
                false
            )
            task4.errorMessage = ""
            task4.errorCodeValue = InstallErrorCode.SUCCESS.code
            InstallTaskStore.eraseTask(mTaskName5)
            resetState()
            for (listener in listeners) {
                listener.onSuccess(moduleNames)
            }
        }
        // Logs after an unmatched update and also after the null-session INSTALLED branch. Only
        // PENDING (1) while no session is stored stays silent.
        if (null != sessionId || state.LBL() != 1) {
            DFReportUtils.logError(
                "SESSIONID NOT MATCH ," +
                        "state.sessionId : " + state.LB() + ", GPInstaller.sessionId : " + sessionId
            )
        }
    }

}
