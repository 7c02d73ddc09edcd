/*
 * Sample-rate config that adds a Gson-mapped list of API ids, empty by default, to the inherited
 * monitor_normal rate.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ApiSampleRate extends SampleRate implements Serializable {

    @SerializedName("api_ids")
    public final List<Integer> apiIds;

    public ApiSampleRate() {
        super();
        apiIds = EmptyList.INSTANCE;
    }

}
