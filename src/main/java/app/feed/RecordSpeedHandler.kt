/*
 * Maps an action code to a change of the record-speed panel. It hides the RecordSpeed fragment
 * through the ActionBuilder and updates speed visibility in the controller's speed view model.
 */
package app.feed

class RecordSpeedHandler(private val controller: RecordLogicFragment, private val action: Int) : (ActionBuilder) -> Unit {
    /**
     * Precondition: action starts at 1, so action - 1 must be an index inside modeOrdinals. Mapped
     * values other than 1, 2 or 3 change nothing.
     */
    override fun invoke(operations: ActionBuilder) {
        // The action value selects its branch through the switch map
        when (PlayStateMapHolder.modeOrdinals[action - 1]) {
            1 -> {
                operations.hideFragmentThen(RecordPart.RecordSpeed.name, null)
                controller.speedViewModel().setSpeedVisible(true)
            }
            2 -> {
                operations.hideFragment(RecordPart.RecordSpeed.name)
                controller.speedViewModel().setSpeedVisible(false)
            }
            3 -> {
                operations.hideFragment(RecordPart.RecordSpeed.name)
                val speedControl = controller.speedViewModel()
                // Writes false only when the value is true or null, so observers get no update
                // when it is already false.
                if (speedControl.speedVisibleLiveData.value != false) {
                    (speedControl.speedVisibleLiveData as androidx.lifecycle.MutableLiveData<Boolean>).value = false
                }
            }
        }
    }
}
