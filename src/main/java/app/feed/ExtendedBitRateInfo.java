package app.feed;

/**
 * A bit rate as the automatic quality selection hands it back: the gear itself plus how it was
 * chosen, which PlayUrlResolver copies onto the play url info.
 */
public class ExtendedBitRateInfo extends PreloadSpec {
    public int selectType;
    public int selectedIndex;
    public int selectStatus;
    public String selectReason;
    public NetworkStats networkStats;
    public Object selectExtra;
}
