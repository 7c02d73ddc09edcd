/*
 * Holds one music page URL, which Gson fills from the music_page field. buildPageUrl appends query
 * parameters to it, or to the default when it is empty. Equality, hash and string form all go
 * through values(), a one-element array holding musicPage.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PageUrl {
    @SerializedName("music_page")
    public final String musicPage;

    /**
     * This constructor gives an empty page, which buildPageUrl treats as unset.
     */
    public PageUrl() {
        this("");
    }

    public PageUrl(String musicPage) {
        this.musicPage = musicPage;
    }

    /**
     * Values are appended without URL encoding. For example, currentPage 1 and creationId "" give
     * "...&current_page=1&creation_id=&enable_cut_music=...". The enter_cnt value is read from the
     * counter at call time.
     */
    public static String buildPageUrl(
        PageUrl settings,
        String creationId,
        int currentPage,
        String shootWay,
        int maxCutDuration,
        int enableCutMusic
    ) {
        StringBuilder params = new StringBuilder();
        // Every parameter starts with "&", so the base URL is expected to carry a query string
        // already, as the default does.
        params.append("&current_page=").append(currentPage);
        params.append("&creation_id=").append(creationId);
        params.append("&enable_cut_music=").append(enableCutMusic);
        params.append("&max_cut_duration=").append(maxCutDuration);
        params.append("&shoot_way=").append(shootWay);
        params.append("&ms_opt=0");
        params.append("&enter_cnt=").append(MusicServiceHolder.counter.get());

        // Only an empty string selects the default; any other value is used as it is.
        String fallback = settings.musicPage.length() == 0
            ? UltraLiteSettings.defaultPageUrls.musicPage
            : settings.musicPage;
        return fallback + params;
    }

    private Object[] values() {
        return new Object[] {this.musicPage};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageUrl)) return false;
        // Compares the one-element arrays through StringFormatter.arrayEquals.
        return StringFormatter.arrayEquals(((PageUrl) other).values(), this.values());
    }

    @Override
    public int hashCode() {
        // values() is passed as the varargs array itself, so the hash equals Arrays.hashCode of
        // the one-element array.
        return Objects.hash(this.values());
    }

    @Override
    public String toString() {
        return StringFormatter.format2("PageUrls:%s", this.values());
    }
}
