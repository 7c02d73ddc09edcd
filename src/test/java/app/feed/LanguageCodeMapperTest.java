package app.feed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The app language picks the code that translated pages and hybrid resources are fetched for. */
public class LanguageCodeMapperTest {

    @Test
    public void mapsShortCodesToRegionCodes() {
        assertEquals("pt-br", LanguageCodeMapper.mapLanguageCode("pt"));
        assertEquals("zh-hant-tw", LanguageCodeMapper.mapLanguageCode("tw"));
        assertEquals("zh-hant-tw", LanguageCodeMapper.mapLanguageCode("zh-hant"));
        assertEquals("in-id", LanguageCodeMapper.mapLanguageCode("in"));
        assertEquals("id-id", LanguageCodeMapper.mapLanguageCode("id"));
    }

    @Test
    public void keepsSupportedCodesAndFallsBackToEnglish() {
        assertEquals("pt-br", LanguageCodeMapper.mapLanguageCode("pt-br"));
        assertEquals("en", LanguageCodeMapper.mapLanguageCode("xx"));
        assertEquals("en", LanguageCodeMapper.mapLanguageCode("FR"));
        assertEquals("en", LanguageCodeMapper.mapLanguageCode(null));
    }
}
