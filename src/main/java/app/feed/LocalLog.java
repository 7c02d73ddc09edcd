/*
 * One monitor log row: app id, type, subtype, JSON text and creation time, plus the database row
 * id once it is read back.
 */
package app.feed;

public final class LocalLog {
    public String appId;
    public String data;
    public long rowId;
    public String subType;
    public long createTime;
    public String type;

    /**
     * Used for new logs; rowId stays 0 until the row is stored and read again.
     */
    public LocalLog(String appId, String type, String subType, String data, long createTime) {
        this.appId = appId;
        this.type = type;
        this.subType = subType;
        this.data = data;
        this.createTime = createTime;
    }

    /**
     * Used when reading stored rows; only the row id and data are set.
     */
    public LocalLog(long rowId, String data) {
        this.rowId = rowId;
        this.data = data;
    }

    public LocalLog() {
    }

    /**
     * Prints appId as aid and subType as type2.
     */
    @Override
    public final String toString() {
        StringBuilder sb;
        sb = new StringBuilder("LocalLog{id=");
        sb.append(this.rowId);
        sb.append(", aid=");
        sb.append(this.appId);
        sb.append(", type='");
        sb.append(this.type);
        sb.append('\'');
        sb.append(", type2='");
        sb.append(this.subType);
        sb.append('\'');
        sb.append(", data='");
        sb.append(this.data);
        sb.append('\'');
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append('}');
        return sb.toString();
    }
}
