/*
 * Per-dialog settings: a DialogActions receiver, text, a random UUID string and an optional Kotlin
 * dismiss callback returning Boolean. The constructor starts with no receiver, empty text and no
 * callback.
 */
package app.feed;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class SpecActDialogConfig {
    public DialogActions dialog;
    public String text;
    public String uuid;
    /**
     * Function0 is Kotlin's no-argument function type; its invoke returns the Boolean.
     */
    public Function0<Boolean> dismissCallback;

    public SpecActDialogConfig() {
        this.dialog = null;
        this.text = "";
        // A fresh random UUID per instance means two configs built with the same settings still
        // differ in the uuid slot, and so in their hashes in practice.
        this.uuid = UUID.randomUUID().toString();
        this.dismissCallback = null;
    }

    private Object[] fieldValues() {
        Object[] objArr = new Object[5];
        DialogActions dialogActions = null;
        objArr[0] = dialogActions;
        objArr[1] = this.dialog;
        objArr[2] = this.text;
        objArr[3] = this.uuid;
        objArr[4] = this.dismissCallback;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecActDialogConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SpecActDialogConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DialogConfig:%s,%s,%s,%s,%s", fieldValues());
    }
}
