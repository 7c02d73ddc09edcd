/*
 * Reduces a list of publish records to a single result object. That object describes where a
 * publish ended, alongside the first and last timestamps and whether any record is at stage "CP".
 * The constructor derives every field in declaration order, so computeResult can rely on isPrimary
 * and hasCp. findResult serves the final fallback chain, which is used only when no record failed.
 */
package app.feed

import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorModel
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorType

class PublishBehaviorAnalyzer(resultSet: String, val records: List<PublishBehaviorModel>) {
    val result: AbsStrategyBase
    val startTime: Long
    val endTime: Long
    val isPrimary: Boolean
    val isSecondary: Boolean
    /**
     * Property initializers and init run in declaration order, so this is already set when init
     * calls computeResult.
     */
    val hasCp: Boolean = records.any { it.stage == "CP" }

    init {
        isPrimary = resultSet == "-1"
        isSecondary = resultSet == "-2"
        startTime = CollectionReadUtils.firstOf(records).timeStamp
        endTime = CollectionReadUtils.lastOf(records).timeStamp
        result = computeResult()
    }

    /**
     * Checks run in priority order. A "-1" result set reports the first record, and records[0]
     * throws if the list is empty. Next, no CP record gives the default. Then any successful CA
     * means success. Then the last failure is reported. Last come the stages left without an
     * outcome.
     */
    private fun computeResult(): AbsStrategyBase {
        if (isPrimary) {
            return StageResult(records[0].code, records[0].stage)
        } else if (!hasCp) {
            return DefaultStrategy.instance
        } else if (records.any { it.stage == "CA" && it.type == PublishBehaviorType.SUCCESS }) {
            return SuccessStrategy.instance
        } else {
            val lastFailure = records.lastOrNull { it.type == PublishBehaviorType.FAILED }
            if (lastFailure != null) {
                // An UP failure with code "-39995" is traced back to the earliest SN failure. For
                // example, [SN FAILED "12", UP FAILED "-39995"] gives StageResult("12", "SN").
                // Without an SN failure the result is CONFLICT.
                if (lastFailure.stage == "UP" && lastFailure.code == "-39995") {
                    val snapFail = records.firstOrNull { it.stage == "SN" && it.type == PublishBehaviorType.FAILED }
                    return if (snapFail == null) ErrorStrategy("CONFLICT") else StageResult(snapFail.code, snapFail.stage)
                }
                return StageResult(lastFailure.code, lastFailure.stage)
            }

            // Reached only when no record failed. The first of SN, AK, UP and CA whose cached
            // predicate matches a record, while that stage has no success or failure, wins. If
            // none does, the result is UNKNOW.
            return findResult("SN", LambdaDispatch.getCached(20) as (PublishBehaviorModel) -> Boolean)
                ?: findResult("AK", LambdaDispatch.getCached(21) as (PublishBehaviorModel) -> Boolean)
                ?: findResult("UP", LambdaDispatch.getCached(22) as (PublishBehaviorModel) -> Boolean)
                ?: findResult("CA", LambdaDispatch.getCached(23) as (PublishBehaviorModel) -> Boolean)
                ?: ErrorStrategy("UNKNOW")
        }
    }

    // A stage is reported when some record matches the predicate but the stage itself never ended in success or failure.
    private fun findResult(stage: String, predicate: (PublishBehaviorModel) -> Boolean): StageMarker? {
        val hasMatch = records.any(predicate)
        val hasOutcome = records.any { it.stage == stage && (it.type == PublishBehaviorType.SUCCESS || it.type == PublishBehaviorType.FAILED) }
        return if (hasMatch && !hasOutcome) StageMarker(stage) else null
    }
}
