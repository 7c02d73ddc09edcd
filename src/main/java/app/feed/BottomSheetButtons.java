package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds a button section to a bottom sheet: a vertical list or a row, each set up by the block.
 */
public final class BottomSheetButtons {
    private BottomSheetButtons() {
    }

    public static BottomSheetBuilder withButtonList(BottomSheetBuilder builder, Function1<? super ButtonListSection, Unit> block) {
        return ButtonListSectionKt.withButtonList(builder, block);
    }

    public static BottomSheetBuilder withButtonRow(BottomSheetBuilder builder, Function1<? super ButtonRowSection, Unit> block) {
        return ButtonRowSectionKt.withButtonRow(builder, block);
    }
}
