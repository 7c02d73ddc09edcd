/*
 * Routes a finished task's outcome to one of seven follow-up actions chosen by caseIndex, with
 * target and key as that branch's context. The same class serves unrelated flows: starting a mock
 * upload once an auth key arrives, writing one privacy setting into the saved settings JSON,
 * binding fragment callbacks, reporting and caching recommended music, merging a searched
 * challenge name into a challenge list, and saving or rejecting a captured frame. Each branch
 * casts target to the type it expects, so the caseIndex given at construction must match the kind
 * of target passed. Every numbered branch dereferences hf with !!, so a null task throws, and
 * unknown indices return null.
 */
package app.feed

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.privacy.data.PrivacyUserSettingsResponse
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey
import com.zhiliaoapp.musically.tg.R

class CreativeTaskContinuation(
    var target: Any?,
    var key: String?,
    val caseIndex: Int,
) : TaskContinuation<Any?, Any?> {
    /**
     * Returns Unit from every branch that acts, 0 when branch 1's success check fails, and null
     * for any other caseIndex.
     */
    override fun then(hf: TaskExecutor<Any?>?): Any? {
        return when (caseIndex) {
            0 -> {
                val task = hf!!
                // A failed auth-key task has its error forwarded to the result source held in
                // target, and no upload is attempted.
                if (task.isFaulted()) {
                    val holder = target as TaskResultSource<Any?>
                    holder.trySetError(task.getError())
                } else {
                    val uploadApi =
                        CreativeToolUploadApi.Companion.getInstance()
                    var uploader: ABMockUploader? =
                        null
                    var error: Exception? = null
                    // done marks that a terminal outcome was reached (upload started or source
                    // failed), and error keeps the exception that stopped it.
                    var done = false
                    if (uploadApi != null) {
                        uploader =
                            uploadApi.genABMockUploader(
                                task.getResult() as UploadAuthKey,
                                key,
                            )
                        if (uploader != null) {
                            try {
                                // The listener receives this continuation and the uploader; done
                                // is set only if start returns without throwing.
                                uploader.setListener(
                                    MockUploadListener(this, uploader),
                                )
                                uploader.start()
                                done = true
                            } catch (e: Exception) {
                                error = e
                            }
                        }
                    }
                    // Fails the source when no uploader could be created
                    if (!done && error == null) {
                        try {
                            (target as TaskResultSource<Any?>).setError(Exception(""))
                            done = true
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    // Reached only when start or setError threw, so error!! holds here: every path
                    // that leaves done false has caught an exception first. The half-built
                    // uploader is cancelled before the source is failed.
                    if (!done) {
                        uploader?.cancel()
                        (target as TaskResultSource<Any?>).trySetError(error!!)
                    }
                }
                return Unit
            }

            1 -> {
                val task = hf!!
                // Only a response that neither faulted nor was cancelled and has status_code 0
                // updates the stored settings; anything else returns 0 and changes nothing.
                if (!task.isFaulted() &&
                    !task.isCancelled() &&
                    (
                        task.getResult() as BaseResponse
                    ).status_code == 0
                ) {
                    // Reads the saved settings JSON, sets the property named key to the Int in
                    // target, and saves the rewritten JSON. A missing, empty or unparseable string
                    // throws inside the try and ends up as an ErrorWrapper instead of escaping.
                    val result = try {
                        val str =
                            PrivacyUserSettingsStore.getSavedSettingsJson()
                        if (str == null || str.isEmpty()
                        ) {
                            throw Exception("")
                        }
                        val jsonObject =
                            AppGsonConverter.parseObject(str)
                                ?: throw Exception("")
                        jsonObject.addProperty(key, target as Int?)
                        val settingsJson = jsonObject.toString()
                        PrivacyUserSettingsStore.save(
                            PrivacyUserSettingsResponse(settingsJson),
                        )
                        settingsJson
                    } catch (e: Throwable) {
                        ErrorWrapper(e)
                    }
                    val error =
                        ResultErrorUtils.exceptionOrNull(result)
                    error?.message
                    // fetchUserSettings is called whether or not the local write succeeded.
                    PrivacyUserSettingsFetcher.fetchUserSettings()
                    return Unit
                }
                return 0
            }

            2 -> {
                val task = hf!!
                if (task.isFaulted()) {
                    // Both outcomes bind an ExposeCallbackHandler to the same fragment; only its
                    // numeric argument differs between failure and success.
                    ViewModelBinder.bind(
                        target as CoverFrameFragment,
                        ExposeCallbackHandler(this, 154),
                    )
                } else {
                    ViewModelBinder.bind(
                        target as CoverFrameFragment,
                        ExposeCallbackHandler(this, 155),
                    )
                }
                return Unit
            }

            3 -> {
                val task = hf!!
                // key reaches the binding only when the task neither faulted nor was cancelled.
                val selectedKey: String? = if (task.isFaulted() || task.isCancelled()) "" else key
                ViewModelBinder.bind(
                    target as PublishSelectFragment,
                    DbActionLambda(this, selectedKey, 8),
                )
                return Unit
            }

            4 -> {
                val task = hf!! as TaskExecutor<MusicList>
                val sb = StringBuilder()
                // The log line reads like "fetch music success：12, type: hot"; a null result
                // appends "null" in place of the count.
                sb.append("fetch music success：")
                val musicCount =
                    (task.getResult() as MusicList?)?.musicList
                    ?.size
                CreativeToolLog.debug(
                    "MusicRecommendScheduler",
                    sb.append(musicCount).append(", type: ").append(key).toString(),
                )
                val viewModel = target as MusicRecommendViewModel
                // Both values are elapsed milliseconds: a request issued 800 ms ago yields
                // stopTime 800, and retryTime is measured the same way from searchTime.
                viewModel.retryTime =
                    System.currentTimeMillis() - viewModel.searchTime
                viewModel.stopTime =
                    System.currentTimeMillis() - viewModel.requestTime
                // An error code is produced only when the task carries an error, by toErrorCode
                // with 3001 as its second argument; otherwise null is reported.
                val errorCode =
                    if (task.getError() != null) PublishStateDispatcher.toErrorCode(task.getError(), 3001) else null
                // The reported outcome flag is 0 when hasMusicList finds music in the task and 1
                // otherwise.
                MusicEditEventTracker.reportMusicRecommendFetch(
                    viewModel.creativeInfo,
                    viewModel.mobParams,
                    viewModel.searchKeyword,
                    20,
                    if (MusicRecommendViewModel.hasMusicList(
                            task,
                        )
                    ) {
                    0
                } else {
                    1
                },
                    errorCode,
                    viewModel.stopTime,
                    key,
                    viewModel.pageEndTime,
                    viewModel.pageStartTime,
                    viewModel.retryTime,
                )
                MusicEditEventTracker.reportMusicTabMusicNum(
                    viewModel.creativeInfo,
                    viewModel.mobParams,
                    viewModel.searchKeyword,
                    "recommend",
                    (task.getResult() as MusicList?)?.musicList?.size ?: 0,
                )
                // With the disk cache enabled and no music fetched, the local-loaded callback gets
                // the cached list; in every other case it gets the task's raw result, which may be
                // null.
                val loadedResult = if (
                    RecommendMusicDiskCacheConfig.isDiskCacheEnabled() &&
                    !MusicRecommendViewModel.hasMusicList(task)
                ) {
                    MusicRecommendViewModel.getCachedMusicList()
                } else {
                    task.getResult()
                }
                (viewModel.getOnLocalLoaded() as Function1<Any?, Unit>).invoke(
                    loadedResult,
                )
                if (RecommendMusicDiskCacheConfig.isDiskCacheEnabled() && MusicRecommendViewModel.hasMusicList(
                        task,
                    )
                ) {
                    // Only a fetch that returned music is serialized to JSON and stored under
                    // "music_list_cache".
                    val fetchedResult: Any? = task.getResult()
                    if (RecommendMusicDiskCacheConfig.isDiskCacheEnabled() && fetchedResult != null) {
                        CreativeToolLog.debug("MusicDiskCache", "hit experiment, setCache success")
                        MusicKevaHolder.getKeva()
                            .storeString(
                                "music_list_cache",
                                AppGsonConverter.getGson().toJson(fetchedResult),
                            )
                    }
                }
                return Unit
            }

            5 -> {
                val task = hf!!
                // A faulted task or null result posts null to observers, and the return inside the
                // if-branch leaves then at once.
                val challengeList = if (task.isFaulted() ||
                    task.getResult() == null
                ) {
                    (target as ChallengeRepository).challengeResult.postValue(null)
                    return Unit
                } else {
                    task.getResult() as DraftState
                }
                var matchedChallenge: AVChallenge? = null
                // Linear search for the first challenge whose chaName equals key; == also matches
                // when both are null.
                val iterator =
                    challengeList.challenges.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val next = iterator.next()
                    if (next.chaName == key) {
                        matchedChallenge = next
                        break
                    }
                }
                // When no challenge matches, a placeholder named key is put first, so for key
                // "dance" and challenges [a, b] the list becomes [dance, a, b].
                if (matchedChallenge ==
                    null
                ) {
                    challengeList.challenges.add(
                        0,
                        AVChallenge(
                            // Only chaName is given: mask 75 makes the other strings empty.
                            null, null, null, key, null, 75,
                        ),
                    )
                }
                val challengeRepository =
                    target as ChallengeRepository
                // The list is changed in place, then cached under key and posted to observers.
                challengeRepository.challengeCache.put(key, challengeList)
                challengeRepository.challengeResult.postValue(challengeList)
                return Unit
            }

            6 -> {
                val task = hf!!
                // Only a completed, unfaulted task whose result is exactly true saves the clip;
                // false, null or failure shows an alert.
                if (!task.isFaulted() && task.isCompleted() && task.getResult() == true) {
                    val recordFrameExtractor2 =
                        target as RecordFrameCallback
                    recordFrameExtractor2.presenter.saveImageClip(
                        recordFrameExtractor2.source,
                        key,
                        recordFrameExtractor2.frameIndex,
                        recordFrameExtractor2.frameCount,
                        recordFrameExtractor2.timestamp,
                    )
                } else {
                    val extractor =
                        target as RecordFrameCallback
                    AlertBuilder.create(
                        extractor.source,
                        R.string.dih,
                    ).show()
                }
                return Unit
            }

            else -> null
        }
    }
}
