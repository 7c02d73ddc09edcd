package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The player picks its settings from server and client configs by the device's portrait: configs with
 * more conditions are tried first, and among several matches the key order of extraData decides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoredConfigPickerTest {

    private static PortraitItem portrait(String key, String value) {
        return new PortraitItem() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public String matchesValue(String version) {
                return value;
            }
        };
    }

    private static JsonObject pick(String server, String client, String serverPortraits, String keyOrder, PortraitItem... portraits) {
        ConditionSnapshot snapshot = new ConditionSnapshot(
                JsonParser.parseString(server).getAsJsonArray(),
                JsonParser.parseString(client).getAsJsonArray(),
                JsonParser.parseString(serverPortraits).getAsJsonObject(),
                keyOrder == null ? null : JsonParser.parseString(keyOrder).getAsJsonArray(),
                new ArrayList<>(Arrays.asList(portraits)), (byte) 0);
        return new ScoredConfigPicker().deserialize(snapshot, JsonObject.class);
    }

    @Test
    public void theMostSpecificMatchingConfigWins() {
        String server = "[{\"server_filter_requirement\":{\"net\":[\"wifi\"],\"level\":[\"high\"]},\"config\":{\"name\":\"both\"}},"
                + "{\"client_filter_requirement\":{\"ram\":[\"0.5\",\"4\"]},\"config\":{\"name\":\"ram\"}}]";
        String client = "[{\"config\":{\"name\":\"default\"}}]";
        // both server conditions hold: the two-condition config comes first
        assertEquals("both", pick(server, client, "{\"net\":\"wifi\",\"level\":\"high\"}", null,
                portrait("ram", "3")).get("name").getAsString());
        // one fails: the ram range (a range because one end has a fraction) decides next
        assertEquals("ram", pick(server, client, "{\"net\":\"4g\",\"level\":\"high\"}", null,
                portrait("ram", "3")).get("name").getAsString());
        // out of range, and a missing portrait key fails too: the unconditioned config is left
        assertEquals("default", pick(server, client, "{\"net\":\"4g\"}", null,
                portrait("ram", "6")).get("name").getAsString());
    }

    @Test
    public void rangesNeedAFractionElseValuesMatchExactly() {
        String server = "[{\"client_filter_requirement\":{\"cores\":[\"1\",\"8\"]},\"config\":{\"name\":\"exact\"}}]";
        // ["1","8"] has no fraction, so it lists values: 4 is not one of them
        assertNull(pick(server, "[]", "{}", null, portrait("cores", "4")));
        assertEquals("exact", pick(server, "[]", "{}", null, portrait("cores", "8")).get("name").getAsString());
    }

    @Test
    public void amongEqualMatchesTheEarlierKeyInTheOrderWins() {
        String server = "[{\"client_filter_requirement\":{\"os\":[\"14\"]},\"config\":{\"name\":\"os\"}},"
                + "{\"client_filter_requirement\":{\"brand\":[\"pixel\"]},\"config\":{\"name\":\"brand\"}}]";
        PortraitItem os = portrait("os", "14");
        PortraitItem brand = portrait("brand", "pixel");
        assertEquals("brand", pick(server, "[]", "{}", "[\"brand\",\"os\"]", os, brand).get("name").getAsString());
        assertEquals("os", pick(server, "[]", "{}", "[\"os\",\"brand\"]", os, brand).get("name").getAsString());
        // with no key order the first match in the data is taken
        assertEquals("os", pick(server, "[]", "{}", null, os, brand).get("name").getAsString());
    }
}
