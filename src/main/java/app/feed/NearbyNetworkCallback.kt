/*
 * Bridges transfer-channel callbacks to the nearby sharing flow of a PicoConnectListener, whose
 * connection may hold a sender side and a receiver side. Lifecycle callbacks report disconnects
 * and log durations, and completion marks the connection ready and sends a pending group. onTask
 * tries JSON payloads in a fixed order: ack and receiver cancel on the sender side, then item
 * list, detail, sender cancel and exit on the receiver side. The item list builds a
 * ReceiveTaskGroup and submits per-item tasks; onError moves each PicoSessionTaskC to
 * PicoSessionTaskA or PicoSessionTaskB and acks an item once its model and cover tasks are both
 * PicoSessionTaskA.
 */
package app.feed

import android.os.StatFs
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import java.io.File
import java.net.URI
import org.json.JSONObject

class NearbyNetworkCallback(
    var listener: PicoConnectListener,
    var startMillis: Long
) : MdlTransferCallback {

    override fun onProgress() {
        // 传输连接失败
        NearbyStatusReporter.reportTransferStatus(
            listener.connection.selfUid, "disconnect", listener.connection.peerUid
        )
        // Like onCancel and onComplete, this measures from listener.startTime; only onMessage uses
        // the startMillis passed to this callback.
        NearbyPerfLogger.logDuration("nearby_network_mdl_connect_fail", System.currentTimeMillis() - listener.startTime)
    }

    override fun onMessage(str: String?) {
        // The message is forwarded only when non-null, but orderTime and the init duration are
        // recorded on every call.
        str?.let { listener.onMessage(it) }
        val duration = System.currentTimeMillis() - startMillis
        listener.orderTime = System.currentTimeMillis()
        NearbyPerfLogger.logDuration("nearby_network_finish_mdl_init", duration)
    }

    override fun onCancel() {
        // 传输连接中断
        NearbyStatusReporter.reportTransferStatus(
            listener.connection.selfUid, "disconnect", listener.connection.peerUid
        )
        // 断开时间
        NearbyPerfLogger.logDuration("nearby_network_mdl_disconnect", System.currentTimeMillis() - listener.startTime)
    }

    override fun onComplete() {
        // 传输连接准备完毕
        listener.connection.ready = true
        // ready is set first, then any group already held in pendingGroup is sent through the
        // connection.
        listener.connection.pendingGroup?.let { listener.connection.sendGroup(it) }
        // 连接时间
        NearbyPerfLogger.logDuration("nearby_network_setup_finish", System.currentTimeMillis() - listener.startTime)
    }

    override fun onError(errCode: Int, sessionId: String) {
        // Results are handled only on the receiver side; with no receiver the method returns
        // before the progress report at the end.
        val receiver = listener.connection.receiver ?: return
        if (errCode == 0) {
            // errCode 为 0：更新任务状态，模型和封面任务都更新后发送 ack
            receiver.taskGroup?.let { group ->
                var errorModel: AwemeTransferData? = null
                // A session id is looked up in both maps and only a task still in state C moves to
                // A; errorModel keeps the matched item, taken from the cover map if both match.
                var errorTask1 = group.modelTasks[sessionId]
                if (errorTask1 is PicoSessionTaskC) {
                    group.modelTasks[sessionId] = PicoSessionTaskA(errorTask1.item)
                    errorModel = errorTask1.item
                }
                var errorTask2 = group.coverTasks[sessionId]
                if (errorTask2 is PicoSessionTaskC) {
                    group.coverTasks[sessionId] = PicoSessionTaskA((errorTask2.item))
                    errorModel = errorTask2.item
                }

                // itemKeyPairs gives the item's model and cover task ids, so the ack is sent only
                // when both are A. Example: the model finishes first while the cover is still C,
                // so no ack; when the cover finishes both are A and the ack goes out.
                errorModel?.let {
                    val tasks = group.itemKeyPairs[it.awemeId]
                    if (tasks != null) {
                        val modelTask = group.modelTasks[tasks.first]
                        val coverTask = group.coverTasks[tasks.second]
                        if (modelTask is PicoSessionTaskA && coverTask is PicoSessionTaskA) {
                            // A group without groupId returns from onError itself, so the
                            // reportProgress call below is skipped.
                            val groupId = group.groupId ?: return
                            // The millisecond suffix keeps repeated acks for one item apart as
                            // separate task ids.
                            val taskId = "${it.awemeId}_ack_${System.currentTimeMillis()}"
                            val ackPayload = AckAwemePayload(groupId, it.awemeId)
                            val ackJson = JSONObject()
                            ackJson.put("aweme_id", ackPayload.awemeId)
                            ackJson.put("group_id", ackPayload.groupId)
                            ackJson.put("type", ackPayload.type)
                            // Every JSON message in this file is submitted with 1 as the fourth
                            // argument and its JSON string as payload.
                            val taskInfo = TransferTaskInfo(
                                taskId,
                                receiver.sessionId,
                                groupId,
                                1,
                                ackJson.toString()
                            )
                            // Storing the item id with the request lets a later error for this
                            // task id resubmit the same TransferTaskInfo and, at the limit, find
                            // the item to mark.
                            receiver.pendingRequests[taskId] = Pair(it.awemeId, taskInfo)
                            SimKitServiceLocator.getInstance().getTransferManager().submit(taskInfo)
                            // ack 之后重新记录进度
                            receiver.taskGroup?.recordProgressTime(it.awemeId, System.currentTimeMillis())
                        }
                    }
                }
            }
        } else {
            // 任务出错重试

            // 单个 task 重试
            val pending = receiver.pendingRequests[sessionId]
            if (pending != null) {
                // 到达重试上限不再重试
                if (receiver.retryCounts[sessionId] != null && receiver.retryCounts[sessionId]!! >= 3) {
                    receiver.taskGroup?.recordProgressTime(pending.first, 0)
                } else {
                    SimKitServiceLocator.getInstance().getTransferManager().submit(pending.second)
                    // 重新发送后 retryCount 加 1
                    receiver.retryCounts[sessionId] =
                        (if (receiver.retryCounts[sessionId] == null) 0 else receiver.retryCounts[sessionId]!!) + 1
                }
            } else {
                // 标记出错的任务
                receiver.taskGroup?.let { group ->
                    val modelTask = group.modelTasks[sessionId]
                    // Errors for ids not in pendingRequests move a C model or cover task to B;
                    // tasks already A or B keep their state and no ack follows.
                    if (modelTask is PicoSessionTaskC) {
                        group.modelTasks[sessionId] = PicoSessionTaskB(modelTask.item)
                    }
                    val coverTask = group.coverTasks[sessionId]
                    if (coverTask is PicoSessionTaskC) {
                        group.coverTasks[sessionId] = PicoSessionTaskB((coverTask.item))
                    }
                }
            }
        }
        // Every handled result reports progress with false; the cancel branches in onTask report
        // with true.
        receiver.reportProgress(false)
    }

    override fun onTask(task: TransferTaskInfo) {
        // The sender block returns only after an ack or a cancel from the receiver; any other
        // payload falls through to the receiver block, so a connection with both sides runs every
        // parser.
        listener.connection.sender?.let { sender ->
            // 收到 ack 回调
            val ackPayload = try {
                val obj = JSONObject(task.payload)
                val type = obj.getString("type")
                if (type != AckAwemePayload.TYPE_ACK_AWEME) {
                    null // 不支持的 type
                } else {
                    val itemId = obj.getString("aweme_id")
                    val groupId = obj.getString("group_id")
                    AckAwemePayload(groupId, itemId)
                }
            } catch (e: Throwable) {
                ErrorResult(e)
                null
            }

            if (ackPayload != null) {
                // 是 ack 消息
                sender.taskGroup?.let { taskGroup ->
                    taskGroup.tasks[ackPayload.awemeId] = PicoStateA() // 这里可能会覆盖之前的任务
                    TransferServiceProxy.INSTANCE.setOfflineScene(ackPayload.awemeId)

                    // 发送 detail 事件
                    val enterMethod = taskGroup.itemsById[ackPayload.awemeId]?.enterFrom
                    val taskId = "awemeDetail_${System.currentTimeMillis()}"
                    // The sent item's enterFrom, or an empty string, travels as awemeRawData; the
                    // receiver writes it back into its matching item's enterFrom.
                    val detailPayload = AwemeDetailPayload(ackPayload.groupId, ackPayload.awemeId, enterMethod ?: "")
                    val detailJson = JSONObject()
                    detailJson.put("type", detailPayload.type)
                    detailJson.put("group_id", detailPayload.groupId)
                    detailJson.put("aweme_id", detailPayload.awemeId)
                    detailJson.put("awemeRawData", detailPayload.awemeRawData)
                    SimKitServiceLocator.getInstance().getTransferManager().submit(
                        TransferTaskInfo(
                            taskId,
                            sender.sessionId,
                            taskGroup.groupId,
                            1,
                            detailJson.toString()
                        )
                    )
                    sender.reportProgress(false)
                }
                // This return also applies when no taskGroup exists, so an ack never reaches the
                // receiver parsers.
                return
            }

            // 接收到取消消息
            var cancelPayload = CancelPayloadParser.parse(task.payload)
            // Only a cancel marked FROM_RECEIVER is handled here; a FROM_SENDER cancel falls
            // through to the receiver block.
            if (cancelPayload != null && cancelPayload.cancelFrom == CancelPayload.FROM_RECEIVER) {
                // 停止所有任务
                SimKitServiceLocator.getInstance().getTransferManager().remove(cancelPayload.groupId)
                sender.reportProgress(true)
                // taskGroup is cleared only when it is the cancelled group, so a cancel for
                // another group keeps the current one.
                if (sender.taskGroup?.groupId == cancelPayload.groupId) {
                    sender.taskGroup = null // 当前 group 被取消，重置状态
                }
                return
            }
        }

        listener.connection.receiver?.let { receiver ->
            val awemePayload = try {
                val obj = JSONObject(task.payload)
                val type = obj.getString("type")
                if (type != AwemePayload.TYPE_AWEME) {
                    null // 不支持的 type
                } else {
                    val groupId = obj.getString("group_id")
                    val list = mutableListOf<AwemeTransferData>()
                    val items = obj.getJSONArray("list")
                    for (i in 0 until (items.length())) {
                        val item = items.getJSONObject(i)
                        // aid, mdlKey and resUriOfVideoCover are required, so one item missing any
                        // of them fails the whole list and drops the payload; the two optional ids
                        // default to empty strings and playCnt to 0.
                        val itemId = item.getString("aid")
                        val fileKey = item.getString("mdlKey")
                        val coverUrl = item.getString("resUriOfVideoCover")
                        val avatarRequestId = item.optString("resUriOfUserAvatar")
                        val musicRequestId = item.optString("resUriOfMusicCover")

                        val playCount = item.optLong("playCnt")

                        list.add(
                            AwemeTransferData(
                                itemId,
                                fileKey,
                                null,
                                coverUrl,
                                avatarRequestId,
                                musicRequestId,
                                playCount
                            )
                        )

                    }
                    AwemePayload(groupId, list)
                }
            } catch (e: Throwable) {
                ErrorResult(e)
                null
            }

            if (awemePayload != null) {
                // 创建任务
                val firstItem = UrlListUtils.firstOrNull(awemePayload.items)
                if (firstItem != null) {
                    // Free space is checked once, for the first item only: its enterMethod is read
                    // as a file URI and the volume of its parent directory is measured.
                    firstItem.enterMethod?.let {
                        // File(URI) throws unless the URI is an absolute file: URI, and the payload
                        // is then ignored.
                        val localPath = try {
                            File(URI(it)).parentFile
                        } catch (e: Throwable) {
                            ErrorResult(e)
                            return
                        }
                        if (localPath != null) {
                            // mkdirs makes sure the directory exists before StatFs reads it.
                            localPath.mkdirs()
                            val so = StatFs(localPath.path)
                            val availableSpace = so.blockSizeLong * so.availableBlocksLong
                            // The setting is scaled by 1024 * 1024, so a value of 500 needs
                            // 524,288,000 free bytes; the last factor makes the final product a
                            // Long.
                            val spaceLimit = AvailableSpaceSettingKey.getValue() * 1024 * 1024L
                            // With too little space an alert runs on the main thread and a
                            // FROM_RECEIVER cancel for the group is sent back instead of creating
                            // any tasks.
                            if (availableSpace < spaceLimit) {
                                // 空间不足
                                TaskExecutor.execute(ShowAlertCallable.INSTANCE, TaskExecutor.mainThreadExecutor, null)
                                val taskId = "cancel_${System.currentTimeMillis()}"
                                SimKitServiceLocator.getInstance().getTransferManager().submit(
                                    TransferTaskInfo(
                                        taskId,
                                        receiver.sessionId,
                                        awemePayload.groupId,
                                        1,
                                        CancelPayload(awemePayload.groupId, CancelPayload.FROM_RECEIVER).toJson()
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                // The new group replaces any previous one along with its task maps; an empty item
                // list still creates a group and reports progress.
                receiver.taskGroup = ReceiveTaskGroup(awemePayload.groupId, awemePayload.items)
                awemePayload.items.forEach { item ->
                    try {
                        // Each task id joins the item id, a kind and the current millisecond, so
                        // the model and cover ids of one item never collide.
                        val taskId1 = "${item.awemeId}_mdl_${System.currentTimeMillis()}"
                        val mdlPayload = MdlPayload(item.awemeId, item.fromPage)
                        val mdlJson = JSONObject()
                        mdlJson.put("aweme_id", mdlPayload.awemeId)
                        mdlJson.put("file_key", mdlPayload.fileKey)
                        SimKitServiceLocator.getInstance().getTransferManager().submit(
                            TransferTaskInfo(
                                taskId1,
                                receiver.sessionId,
                                awemePayload.groupId,
                                3,
                                mdlJson.toString()
                            )
                        )

                        val taskId2 = "${item.awemeId}_cover_${System.currentTimeMillis()}"
                        SimKitServiceLocator.getInstance().getTransferManager().submit(
                            TransferTaskInfo(
                                taskId2,
                                receiver.sessionId,
                                awemePayload.groupId,
                                2,
                                FilePayload(item.awemeId, "cover", item.enterMethod).toJson()
                            )
                        )


                        // Registering both ids as C and pairing them in itemKeyPairs is what lets
                        // onError find the item and send its ack; an exception anywhere in one
                        // item is caught and the loop goes on with the next.
                        receiver.taskGroup?.let {
                            it.modelTasks[taskId1] = PicoSessionTaskC(item)
                            it.coverTasks[taskId2] = PicoSessionTaskC(item)
                            it.itemKeyPairs[item.awemeId] = Pair(taskId1, taskId2)
                        }

                        // Avatar and music transfers are submitted only for a non-empty id and are
                        // kept out of the group maps, so they play no part in the ack.
                        item.requestId?.let {
                            if (it.isNotEmpty()) {
                                val taskId = "${item.awemeId}_avatar_${System.currentTimeMillis()}"
                                SimKitServiceLocator.getInstance().getTransferManager().submit(
                                    TransferTaskInfo(
                                        taskId,
                                        receiver.sessionId,
                                        awemePayload.groupId,
                                        2,
                                        FilePayload(item.awemeId, "avatar", it).toJson()
                                    )
                                )
                            }
                        }

                        item.extra?.let {
                            if (it.isNotEmpty()) {
                                val taskId = "${item.awemeId}_music_${System.currentTimeMillis()}"
                                SimKitServiceLocator.getInstance().getTransferManager().submit(
                                    TransferTaskInfo(
                                        taskId,
                                        receiver.sessionId,
                                        awemePayload.groupId,
                                        2,
                                        FilePayload(item.awemeId, "music", it).toJson()
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorResult(e)
                    }
                }
                receiver.reportProgress(false)
                return
            }

            // 收到 awemeDetail
            val awemeDetailPayload = try {
                val obj = JSONObject(task.payload)
                val type = obj.getString("type")
                if (type != AwemeDetailPayload.TYPE_AWEME_DETAIL) {
                    null // 不支持的 type
                } else {
                    val groupId = obj.getString("group_id")
                    val itemId = obj.getString("aweme_id")
                    val rawData = obj.getString("awemeRawData")
                    AwemeDetailPayload(groupId, itemId, rawData)
                }
            } catch (e: Throwable) {
                ErrorResult(e)
                null
            }
            // No return follows this branch, so a detail message is also run through the cancel
            // and exit parsers.
            if (awemeDetailPayload != null) {
                receiver.taskGroup?.let {
                    val awemeId = awemeDetailPayload.awemeId
                    val rawData = awemeDetailPayload.awemeRawData
                    it.itemsById[awemeId]?.let { item ->
                        item.enterFrom = rawData
                        if (item.enterFrom != null) {
                            OfflineModeServiceImpl.getInstance().isOfflineAweme(item)
                            receiver.reportProgress(false)
                        }
                    }
                }
            }

            var cancelPayload = CancelPayloadParser.parse(task.payload)
            // Mirror of the sender's branch: only a FROM_SENDER cancel stops the group and clears
            // the receiver's matching taskGroup.
            if (cancelPayload != null && cancelPayload.cancelFrom == CancelPayload.FROM_SENDER) {
                // 停止所有任务
                SimKitServiceLocator.getInstance().getTransferManager().remove(cancelPayload.groupId)
                receiver.reportProgress(true)
                if (receiver.taskGroup?.groupId == cancelPayload.groupId) {
                    receiver.taskGroup = null // 当前 group 被取消，重置状态
                }
                return
            }

            var exitPayload: ExitPayload? = null
            try {
                val obj = JSONObject(task.payload)
                val type = obj.getString("type")
                // Unlike the other parsers, an unsupported type returns at once; a parse failure
                // leaves exitPayload null, so onComplete runs only for an exit message.
                if (type != ExitPayload.TYPE_EXIT) {
                    return
                }
                exitPayload = ExitPayload()
            } catch (e: Throwable) {
                ErrorResult(e)
            }

            if (exitPayload != null) {
                receiver.onComplete.invoke()
            }
        }
    }
}
