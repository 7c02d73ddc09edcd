package app.feed;

/**
 * Which zero-rating entrance it is; code is the entrance_id the server sends.
 */
public enum EntranceId {
    ENTRANCE_ID_FREE_MODE_EDUCATION_POP_UP(1),
    ENTRANCE_ID_CARRIER_STORE_LOW_FREE_DATA_POP_UP(2),
    ENTRANCE_ID_FREE_MODE_EXHAUSTED_DAILY_POP_UP(3),
    ENTRANCE_ID_FREE_MODE_EXHAUSTED_MONTHLY_POP_UP(4),
    ENTRANCE_ID_FREE_MODE_SETTING_PANEL(5),
    ENTRANCE_ID_CARRIER_STORE_SETTING_PANEL(6);

    public final int code;

    EntranceId(int code) {
        this.code = code;
    }

    /** The id of that code, or null for a code this client does not know. */
    public static EntranceId fromCode(int code) {
        for (EntranceId id : values()) {
            if (id.code == code) {
                return id;
            }
        }
        return null;
    }

    /** The ids of the codes in order, leaving out codes this client does not know; null for null codes. */
    public static java.util.List<EntranceId> fromCodes(Integer[] codes) {
        if (codes == null) {
            return null;
        }
        java.util.List<EntranceId> ids = new java.util.ArrayList<>();
        for (Integer code : codes) {
            EntranceId id = code == null ? null : fromCode(code);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }
}
