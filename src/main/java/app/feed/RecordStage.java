package app.feed;

/**
 * 页面状态机阶段
 */
public enum RecordStage {

	/**
	 * 默认值
	 */
	RECORD_ON_NONE,

	/**
	 * 页面 onResume
	 */
	RECORD_ON_RESUME,

	/**
	 * 页面 onPause
	 */
	RECORD_ON_PAUSE,

	/**
	 * 页面首帧
	 */
	RECORD_ON_FIRST_FRAME,

	/**
	 * 开始录制
	 */
	RECORD_ON_RECORD_START,

	/**
	 * 停止录制
	 */
	RECORD_ON_RECORD_STOP,

	/**
	 * 页面onDestroy
	 */
	RECORD_ON_DESTROY,
}
