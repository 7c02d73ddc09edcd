/*
 * Names the ten fields of a hook record, from TIMESTAMP to STUB.
 */
package app.feed;

public enum HookRecordField {
    TIMESTAMP,
    CALLER_LIB_NAME,
    OP,
    LIB_NAME,
    SYM_NAME,
    SYM_ADDR,
    NEW_ADDR,
    BACKUP_LEN,
    ERRNO,
    STUB
}
