package app.feed;

/**
 * Pool and reuse settings. Sizes copy the static defaults at construction, so changing a default
 * only affects instances created afterwards.
 */
public final class PlaySessionConfig {

	public boolean singleThreadMode;
	public boolean enableSessionPool;
	public boolean enableSameCodecSessionReuse;
	public boolean enableSingleReuseFor264;
	public boolean enableMtkByteVC1Reuse;
	public static int defaultMaxPoolSize = 5;
	public static int defaultCorePoolSize = 3;
	public static int defaultSessionPoolSize = 1;
	public int maxPoolSize;
	public int corePoolSize;
	public int sessionPoolSize;
	public boolean enablePrerenderSessionReuse4Dash;
	/** Whether, with no pool slots, a paused current item may be swapped with a pooled one of the source's player type. */
	public boolean enablePlayerReuse;
	/** Whether a type-0 item is kept (stopped, not pooled) for the next type-0 source. */
	public boolean keepZeroTypeSession;

	public PlaySessionConfig() {
		this.maxPoolSize = defaultMaxPoolSize;
		this.corePoolSize = defaultCorePoolSize;
		this.sessionPoolSize = defaultSessionPoolSize;
		// Prerender reuse for DASH starts enabled. All other booleans start false.
		this.enablePrerenderSessionReuse4Dash = true;
	}

	/**
	 * Entries after sessionPoolSize, apart from enablePrerenderSessionReuse4Dash, are fixed text,
	 * not fields.
	 */
	public final String toString() {
		return "PlaySessionConfig{singleThreadMode=" + this.singleThreadMode
				+ ", enableSessionPool=" + this.enableSessionPool
				+ ", enableSameCodecSessionReuse="
				+ this.enableSameCodecSessionReuse
				+ ", enableSingleReuseFor264=" + this.enableSingleReuseFor264
				+ ", enableMtkByteVC1Reuse=" + this.enableMtkByteVC1Reuse
				+ ", maxPoolSize=" + this.maxPoolSize + ", corePoolSize="
				+ this.corePoolSize + ", sessionPoolSize="
				+ this.sessionPoolSize
				+ ", enablePrerenderSessionReuse=false"
				+ ", enablePrerenderSessionReuse4Dash="
				+ this.enablePrerenderSessionReuse4Dash
				+ ", enableReuseForAudioOnly=false"
				+ ", enableSessionReuseRefactor=false"
				+ ", disableReuseFor264=false"
				+ ", maxMismatchCnt=0"
				+ ", enableSessionPoolAdjustMethod=false" + "}";
	}
}
