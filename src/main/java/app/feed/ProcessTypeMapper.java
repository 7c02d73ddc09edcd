/*
 * Maps each TaskType to the stage at the same ordinal, each LegoTaskType to its ordinal plus 7,
 * and the string "service" plus a TaskType name to ordinal plus 12. toStage reads only the
 * TaskType keys.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class ProcessTypeMapper {
    public static final ProcessTypeMapper INSTANCE = new ProcessTypeMapper();
    public Map<Object, TaskDependencies> typeMap = new HashMap<>();

    public ProcessTypeMapper() {
        for (TaskType t : TaskType.values()) {
            typeMap.put(t, TaskDependencies.values()[t.ordinal()]);
        }
        for (LegoTaskType lt : LegoTaskType.values()) {
            typeMap.put(lt, TaskDependencies.values()[lt.ordinal() + 7]);
        }
        for (TaskType t2 : TaskType.values()) {
            // Stops at the first TaskType whose index would pass the end of the stage list; with
            // 18 stages, for example, ordinals 0 to 5 get a service entry and later ones none.
            if (12 + t2.ordinal() >= TaskDependencies.values().length) {
                return;
            }
            typeMap.put("service" + t2.name(), TaskDependencies.values()[12 + t2.ordinal()]);
        }
    }

    public final TaskDependencies toStage(TaskType taskType) {
        return (TaskDependencies) this.typeMap.get(taskType);
    }
}
