/*
 * Serves a conversation's video messages to a feed from a list that the DM data source fills once,
 * on first use. getAwemes returns the messages after a given video, and getCachedAwemes returns
 * the ones before it. When getCachedAwemes finds fewer than wanted, it asks for older messages
 * over the event bus, blocks until a result or a timeout, and prepends what the source then lists.
 * hasMore turns false once the source reports no pending data. Batch details go straight to
 * BatchAwemeFetcher.
 */
package app.feed

import com.ss.android.ugc.aweme.main.model.BatchDetailList
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class ConversationMessageCache(
	var conversationSource: DMDataSource,
	var conversationId: String
) : FeedListService {
	var loaded: Boolean = false
	val detailFetcher: BatchAwemeFetcher = BatchAwemeFetcher
	val messages: MutableList<VideoMessage> = ArrayList<VideoMessage>()
	@JvmField
	var hasMore: Boolean = true

	/**
	 * The source is queried only on the first call per instance; loaded is set before the query,
	 * so later calls never repeat it.
	 */
	private fun loadMessages() {
		if (!this.loaded) {
			this.loaded = true
			val locMessages: List<VideoMessage> =
				this.conversationSource.listMessages(this.conversationId, null)
			this.messages.addAll(locMessages)
		}
	}

	override fun fetchBatchDetails(videoIds: List<String>): BatchDetailList? {
		return this.detailFetcher.fetchBatchDetails(videoIds)
	}

	/**
	 * Finds the first message whose videoKey matches and returns a view of the messages after it,
	 * capped by maxCount. No match, or a match on the last message, gives an empty list. The
	 * result is a subList view backed by messages.
	 */
	override fun getAwemes(
		videoKey: String,
		maxCount: Int
	): List<VideoMessage> {
		this.loadMessages()
		var i = 0
		val iterator = this.messages.iterator()

		while (iterator.hasNext()) {
			val message = iterator.next()
			if (message.videoKey == videoKey) {
				val matchIndex = i
				i++
				if (matchIndex >= 0 && i < this.messages.size) {
					return this.messages.subList(i, min(((i - 1) + maxCount), this.messages.size))
				}
				break
			}
			i++
		}

		return emptyList<VideoMessage>()
	}

	/**
	 * Returns up to maxCount messages just before the first match. For example, a match at index 5
	 * with maxCount 3 gives indices 2 to 4. A match at index 0, or no match, leaves the result
	 * empty.
	 */
	override fun getCachedAwemes(
		videoKey: String,
		maxCount: Int
	): List<VideoMessage> {
		this.loadMessages()
		var index: Int = -1
		var i: Int = 0
		var result: List<VideoMessage> = emptyList()
		for (entry in messages) {
			if (entry.videoKey == videoKey) {
				index = i
				break
			}
			i++
		}

		if (index > 0) {
			result = messages.subList(max((index - maxCount), 0), index)
		}

		// Fewer than maxCount found on a non-empty list: either record that nothing more is
		// pending, or fetch older messages listed from the current last message's key.
		if (result.size < maxCount) {
			val last = messages.lastOrNull()
			if (last != null) {
				val lastKey = last.videoKey
				if (!conversationSource.hasPendingData()) {
					hasMore = false
				} else {
					val sessionKey = conversationSource.getSessionKey(conversationId)
					if (sessionKey != null) {
						// The latch goes to LoadMoreCallback, which is subscribed before the
						// request is published so an immediate result is not missed. await blocks
						// the calling thread for up to 30 seconds; on timeout the callback is
						// unsubscribed and the partial result is returned.
						val latch = CountDownLatch(1)
						val callback = LoadMoreCallback(this, latch)
						EventBus.subscribe("im_fetch_message_result", callback)
						val currentConversationId = conversationId
						val pairs = arrayOf(
							Pair("conversationId", currentConversationId),
							Pair("indexInConversation", sessionKey)
						)
						EventBus.publish(EventFactory.newEvent("im_fetch_message", MapUtils.toMap(pairs)))
						if (!latch.await(30L, TimeUnit.SECONDS)) {
							EventBus.unsubscribe("im_fetch_message_result", callback)
							return result
						}
						val collection = conversationSource.listMessages(conversationId, lastKey)

						if (collection.isNotEmpty()) {
							// Prepending at index 0 shifts every existing index, so the match
							// position is searched again below.
							messages.addAll(0, collection)
						}

						if (collection.isNotEmpty()) {
							var newIndex = -1
							var position = 0
							for (entry in messages) {
								if (entry.videoKey == videoKey) {
									newIndex = position
									break
								}
								position++
							}

							val j = max((newIndex - maxCount), 0)
							if (newIndex >= 0) result = messages.subList(j, newIndex)
						}
					}
				}
			}
		}
		return result
	}

	override fun hasMore(): Boolean {
		return this.hasMore
	}
}
