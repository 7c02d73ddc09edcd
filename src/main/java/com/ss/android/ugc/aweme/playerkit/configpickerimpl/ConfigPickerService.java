/*
 * Supplies config pickers as parsers. Each call builds a fresh instance, with ScoredConfigPicker
 * for object parsing and ConditionConfigPicker for list parsing, so no state is shared through
 * this class.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl;

import app.feed.ListDeserializer;
import app.feed.ObjectDeserializer;
import app.feed.ParserFactory;
import app.feed.ConditionConfigPicker;
import app.feed.ScoredConfigPicker;

public class ConfigPickerService implements ParserFactory {
    @Override
    public final ObjectDeserializer getObjectParser() {
        return new ScoredConfigPicker();
    }

    @Override
    public final ListDeserializer getListParser() {
        return new ConditionConfigPicker();
    }
}
