package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** A page's database insert through the bridge: one row or many, or an error code in place of the action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsertParamsParserTest {

    private static DatabaseAction parse(String json, boolean isList) throws Exception {
        return InsertParamsParser.parse("insert", new JsonObjectReader(new JSONObject(json)), isList);
    }

    private static int code(DatabaseAction action) {
        return ((FixedResultWrapper) action).result.code;
    }

    @Test
    public void rowsBecomeAnInsertAndBadParamsAnErrorCode() throws Exception {
        InsertOperation one = (InsertOperation) parse(
                "{\"table\":\"notes\",\"columns\":[\"id\",\"text\"],\"values\":[1,\"a\"],\"conflictAlgorithm\":5}", false);
        assertEquals("notes", one.table);
        assertEquals(Arrays.asList("id", "text"), one.columns);
        assertEquals(Collections.singletonList(Arrays.asList(1, "a")), one.rows);
        assertEquals(Integer.valueOf(5), one.conflictAlgorithm);

        InsertOperation many = (InsertOperation) parse(
                "{\"table\":\"notes\",\"columns\":[\"id\"],\"valuesList\":[[1],[2]]}", true);
        assertEquals(Arrays.asList(Collections.singletonList(1), Collections.singletonList(2)), many.rows);

        assertEquals(102, code(parse("{\"table\":\"notes\",\"values\":[1]}", false)));
        assertEquals(102, code(parse("{\"table\":\"notes\",\"columns\":[\"id\",3],\"values\":[1]}", false)));
        assertEquals(105, code(parse("{\"table\":\"notes\",\"columns\":[\"id\"],\"valuesList\":[]}", true)));
        assertEquals(105, code(parse("{\"table\":\"notes\",\"columns\":[\"id\"],\"valuesList\":[[1],2]}", true)));
    }
}
