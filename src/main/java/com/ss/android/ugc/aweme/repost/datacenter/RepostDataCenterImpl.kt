/*
 * Stores repost data for each aweme id as a job in DataLoadManager under the repost type, and
 * edits cached repost lists in place. The instance registers a TaskManager for that type when it
 * is built. Preloads go to UpvotePreloadTask. The synchronized writers change a job's list and
 * total, then notify that job's listeners so observers see the change.
 */
package com.ss.android.ugc.aweme.repost.datacenter

import app.feed.DataLoadJob
import app.feed.DataLoadManager
import app.feed.ExecutorProvider
import app.feed.FeedApiProvider
import app.feed.InteractionType
import app.feed.JobParams
import app.feed.JobResultListener
import app.feed.JobState
import app.feed.RepostDataFetcher
import app.feed.RepostEventParams
import app.feed.RepostSourcePageType
import app.feed.TabType
import app.feed.ServiceLocator
import app.feed.TaskExecutor
import app.feed.TaskManager
import app.feed.TtUpvoteExperiment
import app.feed.UpvotePreloadTask
import app.feed.WorkerConfigSettingEntity
import app.feed.AccountServiceDelegate
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct

class RepostDataCenterImpl : IRepostDataCenter {

    companion object {
        @JvmStatic
        fun getInstance(): IRepostDataCenter {
            val service = ServiceLocator.getService(IRepostDataCenter::class.java, false)
            if (service != null) return service as IRepostDataCenter
            if (ServiceLocator.repostDataCenterInstance == null) {
                synchronized(IRepostDataCenter::class.java) {
                    if (ServiceLocator.repostDataCenterInstance == null) {
                        ServiceLocator.repostDataCenterInstance = RepostDataCenterImpl()
                    }
                }
            }
            return ServiceLocator.repostDataCenterInstance as RepostDataCenterImpl
        }
    }

    @JvmField
    val type: String = InteractionType.REPOST.value

    init {
        // The repost worker, which nothing else registers: it holds the jobs this data center reads
        // and writes, and RepostDataFetcher loads its preload jobs.
        DataLoadManager.workerJobs.putIfAbsent(type, TaskManager(type, WorkerConfigSettingEntity(), RepostDataFetcher(FeedApiProvider.getFeedApi()), 0))
    }

    override fun getRepostData(user: String, func: String): AwemeRepostData? {
        return DataLoadManager.getResult(type, user, func) as AwemeRepostData?
    }

    override fun fetchRepostData(aweme: Aweme, source: RepostSourcePageType, tab: TabType, listener: JobResultListener) {
        val awemes = mutableListOf<Aweme>()
        awemes.add(aweme)
        // The single aweme goes through the batch path in a one-element list, tagged with its own
        // filter source name.
        fetchBatchRepostData(awemes, source, tab, listener, "startLoadRepostDataBySingleAweme", null)
    }

    @Synchronized
    override fun updateRepostData(data: AwemeRepostData, aid: String, event: RepostEventParams, job: DataLoadJob<*, *>?) {
        DataLoadManager.addJob(type, aid, data, event, job)
    }

    override fun fetchRepostList(user: String, result: JobResultListener) {
        // Does nothing when no worker is registered for the type.
        DataLoadManager.getWorker(type)?.observeJob<Any, JobParams>(user, result)
    }

    @Synchronized
    override fun setEachRepost(aid: String, eachRepostData: EachRepostStruct, pull: Int, func: Boolean) {
        // If there is no job, no AwemeRepostData result or no list, control falls through to the
        // fresh-data path at the end.
        val job = DataLoadManager.getJob(type, aid)
        val repostData = job?.result as? AwemeRepostData
        if (job != null && repostData != null) {
            val list = repostData.allRepostStructDataList
            if (list != null) {
                val original = list.find {
                    it.user?.uid == eachRepostData.user?.uid
                }
                // set returns the replaced element, so a user already in the list is swapped in
                // place and total stays the same. Only a new user is inserted and counted: pull -1
                // appends, pull 0 puts it first, and a list of 3 with total 3 ends at 4 and 4.
                if (original == null || list.set(list.indexOf(original), eachRepostData) == null) {
                    if (pull < 0) {
                        list.add(eachRepostData)
                    } else {
                        list.add(pull, eachRepostData)
                    }
                    repostData.total = repostData.total + 1
                }
                // When func is true, the order is left as it is and no listener is notified.
                if (!func) {
                    // Move the current user's own repost to the top of the list
                    val iterator = list.iterator()
                    var selfListItem: EachRepostStruct
                    while (iterator.hasNext()) {
                        selfListItem = iterator.next()
                        if (selfListItem.user?.uid == AccountServiceDelegate.instance.getUserId()) {
                            iterator.remove()
                            list.add(0, selfListItem)
                            // Stops at the first match, because the list was changed outside the
                            // iterator and the iterator must not be used again.
                            break
                        }
                    }
                    job.notifyListeners()
                }
                return
            }
        }
        val list = mutableListOf<EachRepostStruct>()
        list.add(eachRepostData)
        // Stores a new one-entry result as the job for aid, so later calls for that aid edit it in
        // place.
        val repostDataNew = AwemeRepostData(list, 1, aid, 6)
        updateRepostData(repostDataNew, aid, RepostEventParams().apply {
            isLite = true
            insertSource = "insertSingleRepostContentToAwemeRepost"
        }, null)
        if (!func) DataLoadManager.getJob(type, aid)?.notifyListeners()
    }

    override fun fetchBatchRepostData(
        awemes: List<Aweme>,
        source: RepostSourcePageType,
        tab: TabType,
        job: JobResultListener?,
        moreFilterSource: String,
        loadApi: String?
    ) {
        // Does nothing unless the user is in upvote group two.
        if (TtUpvoteExperiment.isUpvoteGroupTwo()) {
            TaskExecutor.execute(UpvotePreloadTask<Any?>(
                this,
                awemes,
                tab,
                source,
                loadApi,
                moreFilterSource,
                job
            ), ExecutorProvider.getExecutor(), null)
        }
    }

    override fun isRepostLoaded(user: String): Boolean {
        val job = DataLoadManager.getJob(type, user) ?: return false
        // A job that has not finished, or that finished with no result, counts as not loaded.
        return job.result != null && job.state == JobState.FINISHED
    }

    override fun fetchRepostCount(aweme: String, listener: JobResultListener) {
        // Detaches the listener from the job for that key; nothing happens if there is no worker,
        // job or listener list.
        DataLoadManager.getWorker(type)?.jobs?.get(aweme)?.listeners?.remove(listener)
    }

    @Synchronized
    override fun updateRepostCount(aid: String, uid: String) {
        val job = DataLoadManager.getJob(type, aid) ?: return
        val repostData = job.result as? AwemeRepostData ?: return
        val list = repostData.allRepostStructDataList ?: return
        // Only the first entry for uid is removed and total drops by one; if nothing matches,
        // listeners are not told.
        val target = list.find {
            it.user?.uid == uid
        }
        if (target != null) {
            list.remove(target)
            repostData.total -= 1
            job.notifyListeners()
        }
    }
}
