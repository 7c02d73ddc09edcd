/*
 * Fills an event parameter map for a prop-related record action. Recording and camera context go
 * in first, then prop origin and selection fields, then the current filter, and finally camera
 * status through CameraEventReporter.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager

class PropEventReporter(
    private val recorder: CreativeViewModel,
    private val clickMode: String,
    private val filterSource: TrimViewModel,
    private val cameraManager: CameraManager,
    private val callback: AutoTipViewModel
) : (EventParams) -> Unit {
    override fun invoke(data: EventParams) {
        RecordContextFiller.putRecordInfo(data, recorder.recordContext)
        RecordContextFiller.putCameraInfo(data)
        data["record_mode"] = recorder.getCreativeType()
        data["click_mode"] = clickMode
        // Prop fields are read from the current propLiveData value and are written as null when it
        // has none.
        val prop = recorder.recordContext.creativeInfo.fromPropId
        data["from_prop_id"] = prop
        data["prop_selected_from"] = recorder.propLiveData.value?.from
        data["prop_id"] = recorder.propLiveData.value?.propId
        data["prop_impr_position"] = recorder.propLiveData.value?.imprPosition
        data["from_group_id"] = GroupIdProvider.groupId
        // The flag is "1" only when a from-prop id exists and equals the selected prop id: from
        // "A" with "A" selected gives "1", and from "A" with nothing selected gives "0".
        data["is_default_prop"] = if (prop != null && recorder.propLiveData.value?.propId == prop) "1" else "0"
        // filter_id is written only when a filter item is selected; otherwise the key is left
        // untouched.
        filterSource.filterItemLiveData.value?.let {
            data["filter_id"] = it.filterId
        }
        CameraEventReporter.reportCameraStatus(data, recorder, cameraManager, callback)
    }
}
