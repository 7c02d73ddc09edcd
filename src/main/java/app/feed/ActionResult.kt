/*
 * Holds the outcome of an action: scene, success flag, returned data, file size in bytes and an
 * optional error message.
 */
package app.feed

data class ActionResult(
	val scene: String?,
	val result: Boolean,
	val data: String,
	val fileSize: Long,
	val errorMsg: String?
) {
	override fun toString(): String {
		val length = data.length
		// Integer division gives whole kilobytes, so 1536 bytes prints as 1Kb; toString shows the
		// data's length, not its content.
		val fileSizeKB = fileSize / 1024
		return "ActionResult(scene='$scene', result=$result, dataLength='$length', fileSize=${fileSizeKB}Kb, errorMsg=$errorMsg)"
	}
}
