/*
 * Keeps the records used to recover interrupted publishes, in one of two modes chosen by
 * ClipFeatureFlags.isFlagEnabled(). When the flag is off, a single record is stored as JSON under
 * key_publish_recover_info. When it is on, a list is held in memory and mirrored as JSON under
 * key_publish_recover_infos; every method that changes the list writes the whole list back
 * afterwards. A record expires once the current time passes its timeoutTime plus the retry
 * timeout. Expired records are dropped on read and reported lost with reason "expiration", and
 * cleared records are reported with "removed".
 */
package app.feed

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import java.util.Collections

object PublishRecoverManager {

    /**
     * Loaded from localRecoverInfos on first access, so expired entries are pruned from storage at
     * that moment. The lazy initialiser is unsynchronised (LazyThreadSafetyMode.NONE).
     */
    private val memoryRecoverInfoList: MutableList<PublishRecoverInfo> by lazy(LazyThreadSafetyMode.NONE) { localRecoverInfos }

    @JvmField
    val repository: Keva = KevaImpl.getRepo("REPO_PUBLISH", 0)

    /** The manager itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: PublishRecoverManager
        get() = this

    @JvmStatic
    fun clearRecoverInfos() {
        // When both increment retry and the flag are on, this method clears nothing.
        if (PublishIncrementRetryConfig.isPublishIncrementRetry() && ClipFeatureFlags.isFlagEnabled()) {
            return
        }
        CreativeToolLog.debug("RecoverManger", "clearPublishRecoverInfos")
        // Single-record mode reports the stored record's draft as lost. Saving the empty-id record
        // then erases the key (see saveLocalRecoverInfo).
        if (!ClipFeatureFlags.isFlagEnabled()) {
            val draft = DraftQuery.queryDraft(localRecoverInfo.creationId)
            if (draft != null) {
                val publishContext = PublishContextFactory.fromDraft(draft)
                if (publishContext != null) {
                    PublishStateDispatcher.reportLost(publishContext, "removed")
                }
            }
            saveLocalRecoverInfo(PublishRecoverInfo(false, "", 0, System.currentTimeMillis()))
            return
        }
        // List mode clears only when no publish session is active; otherwise the call does
        // nothing.
        if (PublishSessionManager.getActivePublishSessions().isEmpty()) {
            // Each record whose draft exists and converts to a PublishContext is reported lost.
            // The list is then emptied, and persisting an empty list erases the storage key.
            memoryRecoverInfoList.map {
                val draft = DraftQuery.queryDraft(it.creationId)
                val publishContext = if (draft != null) {
                    PublishContextFactory.fromDraft(draft)
                } else {
                    null
                }
                if (publishContext != null) {
                    PublishStateDispatcher.reportLost(publishContext, "removed")
                }
            }
            memoryRecoverInfoList.clear()
            updateLocalRecoverInfos(memoryRecoverInfoList)
        }
    }

    @JvmStatic
    fun removePublishRecoverInfo(id: String) {
        CreativeToolLog.debug("RecoverManger", "removePublishRecoverInfo, id: $id")
        if (!ClipFeatureFlags.isFlagEnabled()) {
            // In single-record mode the stored record is erased whatever id is passed.
            saveLocalRecoverInfo(PublishRecoverInfo(false, "", 0, System.currentTimeMillis()))
        } else {
            // Removes every record with this creationId, duplicates included, then persists the
            // rest.
            val removeList = memoryRecoverInfoList.filter { it.creationId == id }
            memoryRecoverInfoList.removeAll(removeList)
            updateLocalRecoverInfos(memoryRecoverInfoList)
        }
        // The retry and end markers for this id are erased in both modes.
        with(PublishPreferences.repo) {
            erase(id + "PublishRetry")
            erase(id + "PublishEnd")
        }
    }

    @JvmStatic
    val localRecoverInfos: MutableList<PublishRecoverInfo>
        get() {
            val recoverInfosStr = repository.getString("key_publish_recover_infos", "")
            CreativeToolLog.debug("RecoverManger", "getLocalPublishRecoverInfos: $recoverInfosStr")
            if (recoverInfosStr.isEmpty()) {
                return mutableListOf()
            }
            // Unparseable JSON is treated as an empty list instead of failing.
            val recoverInfos = try {
                JsonUtils.getGson().fromJson<List<PublishRecoverInfo>>(recoverInfosStr, ImageInfoListTypeTokenA().type)
            } catch (e: Exception) {
                mutableListOf()
            }
            val validRecoverInfos = recoverInfos.filter {
                // A record is kept while now <= timeoutTime + retryTimeoutMillis. For example,
                // with timeoutTime 1000 and a timeout of 500, it survives until 1500 and is
                // reported expired at 1501.
                val isValid = System.currentTimeMillis() <= it.timeoutTime + PublishRetryTimeoutConfig.retryTimeoutMillis
                if (!isValid) {
                    notifyRecoverExpired(it)
                }
                isValid
            }
            // Storage is rewritten only when something expired, so a read that prunes nothing
            // writes nothing.
            if (validRecoverInfos.size != recoverInfos.size) {
                CreativeToolLog.debug("RecoverManger", "valid recover info size is changed from " + recoverInfos.size + " to " + validRecoverInfos.size)
                updateLocalRecoverInfos(validRecoverInfos)
            }
            return validRecoverInfos.toMutableList()
        }

    @JvmStatic
    val memoryRecoverInfos: MutableList<PublishRecoverInfo>
        get() {
            // Returns the live list itself. Changes made through it are not persisted until
            // updateLocalRecoverInfos is called.
            return memoryRecoverInfoList
        }

    @JvmStatic
    fun notifyRecoverExpired(next: PublishRecoverInfo) {
        val draft = DraftQuery.queryDraft(next.creationId)
        if (draft != null) {
            val publishContext = PublishContextFactory.fromDraft(draft)
            if (publishContext != null) {
                PublishStateDispatcher.reportLost(publishContext, "expiration")
            }
        }
    }

    @JvmStatic
    val recoverInfos: List<PublishRecoverInfo>
        get() {
            // Single-record mode always yields exactly one element, which is the empty-id
            // placeholder when nothing is stored; list mode yields a copy.
            return if (!ClipFeatureFlags.isFlagEnabled()) {
                Collections.singletonList(this.localRecoverInfo)
            } else {
                memoryRecoverInfos.toMutableList()
            }
        }

    fun setRecoverInfo(info: PublishRecoverInfo) {
        CreativeToolLog.debug("RecoverManger", "setPublishRecoverInfo, info: $info")
        if (!ClipFeatureFlags.isFlagEnabled()) {
            saveLocalRecoverInfo(info)
            return
        }
        var index = -1
        // Upsert keyed on creationId: the first match is replaced in place, otherwise the record
        // is appended. The full list is written either way.
        for ((i, item) in memoryRecoverInfoList.withIndex()) {
            if (item.creationId == info.creationId) {
                index = i
                break
            }
        }
        if (index == -1) {
            memoryRecoverInfoList.add(info)
        } else {
            CreativeToolLog.debug("RecoverManger", "update " + memoryRecoverInfoList[index] + " to " + info)
            memoryRecoverInfoList[index] = info
        }
        updateLocalRecoverInfos(memoryRecoverInfoList)
    }

    @JvmStatic
    val localRecoverInfo: PublishRecoverInfo
        get() {
            val recoverInfoStr = repository.getString("key_publish_recover_info", "")
            if (recoverInfoStr.isEmpty()) {
                // The placeholder has an empty creationId and the current time, so it counts as
                // not expired, and saveLocalRecoverInfo would erase the key rather than store it.
                return PublishRecoverInfo(false, "", 0, System.currentTimeMillis())
            }
            var recoverInfo = try {
                JsonUtils.getGson().fromJson(recoverInfoStr, PublishRecoverInfo::class.java)
            } catch (e: Exception) {
                PublishRecoverInfo(false, "", 0, System.currentTimeMillis())
            }
            val isValid = System.currentTimeMillis() <= recoverInfo.timeoutTime + PublishRetryTimeoutConfig.retryTimeoutMillis
            // An expired record is reported lost and its key blanked, and the placeholder is
            // returned in its place.
            if (!isValid) {
                notifyRecoverExpired(recoverInfo)
                CreativeToolLog.info("RecoverManger", "uploader retry, more than 72h")
                repository.storeString("key_publish_recover_info", "")
                recoverInfo = PublishRecoverInfo(false, "", 0, System.currentTimeMillis())
            }
            return recoverInfo
        }

    @JvmStatic
    fun updateLocalRecoverInfos(recoverInfos: List<PublishRecoverInfo>) {
        // An empty list erases the key instead of storing "[]"; a missing key reads back as an
        // empty list.
        if (recoverInfos.isEmpty()) {
            CreativeToolLog.debug("RecoverManger", "updateLocalPublishRecoverInfos with empty info")
            repository.erase("key_publish_recover_infos")
            return
        }
        val infosStr = JsonUtils.getGson().toJson(recoverInfos, ImageInfoListTypeTokenB().type)
        CreativeToolLog.debug("RecoverManger", "updateLocalPublishRecoverInfos, infos: $infosStr")
        repository.storeString("key_publish_recover_infos", infosStr)
    }

    @JvmStatic
    fun saveLocalRecoverInfo(recoverInfo: PublishRecoverInfo) {
        // An empty creationId means no record, so the key is erased. This is how the placeholder
        // clears single-record storage.
        if (recoverInfo.creationId.isEmpty()) {
            repository.erase("key_publish_recover_info")
            return
        }
        val infoStr = JsonUtils.getGson().toJson(recoverInfo)
        repository.storeString("key_publish_recover_info", infoStr)
    }

    @JvmStatic
    fun removeRecoverInfo(id: String) {
        // Skips removal when LayeredConfigManager returns false for remove_recover_info.
        if (!LayeredConfigManager.getBoolean(true, "remove_recover_info", true)) {
            return
        }
        removePublishRecoverInfo(id)
    }

    @JvmStatic
    fun findRecoverInfo(creationId: String): PublishRecoverInfo? {
        // Searches whichever mode's records recoverInfos returns. In single-record mode this can
        // also expire and blank the stored record.
        return recoverInfos.find { it.creationId == creationId }
    }
}
