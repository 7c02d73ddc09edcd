// Stand-in for the outside VBoost (vendor performance boost) library: the capabilities a vendor
// can offer, each with its id (LB, also value) and name (L). TYPE_MIN and TYPE_MAX bound the ids.
package android.ss.com.vboost;

public enum CapabilityType {
    TYPE_MIN(0, "type_min"),
    CPU_FREQ_MIN(1, "cpu_freq_min"),
    CPU_FREQ_MAX(2, "cpu_freq_max"),
    GPU_FREQ_MIN(3, "gpu_freq_min"),
    GPU_FREQ_MAX(4, "gpu_freq_max"),
    BUS_FREQ_MIN(5, "bus_freq_min"),
    BUS_FREQ_MAX(6, "bus_freq_max"),
    UFS_FREQ_MIN(7, "ufs_freq_min"),
    UFS_FREQ_MAX(8, "ufs_freq_max"),
    TASK_PRIORITY(9, "task_priority"),
    CPU_AFFINITY(10, "cpu_affinity"),
    PRESET_SCENE(11, "preset_scene"),
    VIBRATE_ENHANCE(12, "vibrate_enhance"),
    CPU_CORE_MIN(13, "cpu_core_min"),
    CPU_CORE_MAX(14, "cpu_core_max"),
    IO_PRELOAD(15, "io_preload"),
    THUMB_FETCH(16, "thumb_fetch"),
    IDLE_STATE(17, "idle_state"),
    NETWORK_ENHANCE(18, "network_enhance"),
    TYPE_MAX(19, "type_max");

    public final int LB;
    public final int value;
    public final String L;

    CapabilityType(int id, String name) {
        this.LB = id;
        this.value = id;
        this.L = name;
    }

    /** The capability of the id, or null for an unknown id. */
    public static CapabilityType L(int id) {
        for (CapabilityType t : values()) {
            if (t.LB == id) {
                return t;
            }
        }
        return null;
    }

    public static CapabilityType fromValue(int id) {
        return L(id);
    }
}
