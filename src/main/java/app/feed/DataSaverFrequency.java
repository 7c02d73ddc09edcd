/*
 * Reads the server frequency experiment from the data_saver_keva repo, the repo name
 * DataSaverStore also uses. The default -1 matches neither 2 nor 3, so isFrequencyMatched stays
 * false until a value is stored.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class DataSaverFrequency {
    public static final Keva repo = KevaImpl.getRepo("data_saver_keva", 0);

    public static final boolean isFrequencyTwo() {
        return getFrequencyServerExp() == 2;
    }

    public static final boolean isFrequencyThree() {
        return getFrequencyServerExp() == 3;
    }

    public static final boolean isFrequencyMatched() {
        return isFrequencyTwo() || isFrequencyThree();
    }

    public static final int getFrequencyServerExp() {
        return repo.getInt("key_data_saver_frequency_server_exp", -1);
    }
}
