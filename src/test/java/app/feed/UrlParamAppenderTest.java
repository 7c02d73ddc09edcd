package app.feed;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** Video and image addresses get a query parameter once, web addresses only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlParamAppenderTest {

    @Test
    public void addsTheParameterOnlyToWebAddressesThatLackIt() {
        UrlModel model = new UrlModel();
        model.urlList = Arrays.asList("https://a.example/v.mp4?x=1", "http://b.example/v?k=", "file:///sdcard/v.mp4");
        UrlParamAppender.appendParam(model, "k", "v");
        assertEquals(Arrays.asList("https://a.example/v.mp4?x=1&k=v", "http://b.example/v?k=", "file:///sdcard/v.mp4"),
                model.urlList);
    }

    @Test
    public void aModelWithNoListGetsAnEmptyOne() {
        UrlModel model = new UrlModel();
        UrlParamAppender.appendParam(model, "k", "v");
        assertEquals(0, model.urlList.size());
    }
}
