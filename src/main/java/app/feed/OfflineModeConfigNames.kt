package app.feed

// The offline-mode settings under the names the cache sync reads them by.

/** History videos kept when a nearby share is entered. */
val OfflineModeConfig.nearbyShareCount: Int
    get() = f2fMaxCountOfHistoryVideo2

/** History videos kept otherwise, and the cap of the stored history list. */
val OfflineModeConfig.historyCount: Int
    get() = f2fMaxCountOfHistoryVideo

/** Free storage, in GiB, below which no history video is loaded. */
val OfflineModeConfig.memoryThresholdGb: Int
    get() = f2fMinStorage

/** The most history plus nearby-share items one sync brings up to date. */
val OfflineModeConfig.feedCountLimit: Int
    get() = f2fMaxCountOfUpdate

/** The cap of the stored nearby-share list. */
val OfflineModeConfig.nearbyLimit: Int
    get() = f2fMaxCountOfNearbyShare

/** Target counts by free storage tier, comma-separated. */
val OfflineModeConfig.cacheCountLevels: String
    get() = maxCountListOfStorage

val OfflineModeConfig.maxSilentCount: Int
    get() = maxCountOfSilentDownload

/** Missing silent downloads at or below this count are left to reuse; none are fetched. */
val OfflineModeConfig.silentBatchThreshold: Int
    get() = baseCountOfReuseSilentDownload
