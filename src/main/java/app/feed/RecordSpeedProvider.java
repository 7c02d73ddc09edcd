package app.feed;

import androidx.fragment.app.Fragment;

/**
 * 提供速度模块的
 */
public interface RecordSpeedProvider {


	/**
	 * 提供速度板块的 Ui 组件
	 */
	TypedClassRef<? extends Fragment> provideRecordSpeedFragment();

}
