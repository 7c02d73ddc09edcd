/*
 * Holds the id assigned to the synthetic aweme that RecCardSource builds for the recommended-user
 * card.
 */
package app.feed;

public final class FakeAwemeIdHolder {

    public static final String FAKE_AID = "ultra_lite_rec_big_card_fake_aid";
}
