/*
 * Chooses the order in which the SMS, Google and Facebook login channels are offered, based on the
 * device region. The region is tested against groups of comma-separated two-letter code lists in a
 * fixed order. The first group that matches decides the order, and SMS, Google, Facebook is the
 * fallback.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;
import java.util.Locale;

@SettingsKey(key = "prioritize_login_channels")
public final class LoginChannelOrder {
    public static List<String> channelOrder;

    public static List<String> getChannelOrder() {
        // Upper-casing with Locale.ENGLISH keeps the result independent of the device locale
        // (Turkish rules, for example, turn "i" into a dotted capital), so the codes can match the
        // upper-case lists.
        String region = RegionHelper.getRegion().toUpperCase(Locale.ENGLISH);
        // Three lists share one result, and the non-short-circuit | evaluates all three before
        // branching. A region in any of them gets SMS first.
        if (StringSearchKt.containsText((CharSequence) "AO,BF,BI,BJ,BW,CD,CF,CG,CI,CM,CV,DJ,ER,ET,GA,GH,GM,GN,GQ,GW,KE,LS,LR,MG,ML,MR,MU,MW,MZ,NA,NE,NG,RW,SC,SD,SL,SN,SO,SS,ST,SZ,TG,TZ,UG,ZA,ZM,ZW", (CharSequence) region, false)
                | StringSearchKt.containsText((CharSequence) "AF,MV,NP,BT,IN,CX,LK,PK,BD,CC,IO", (CharSequence) region, false)
                | StringSearchKt.containsText((CharSequence) "BY,GE,AM,AZ,UZ,LT,UA,TM,KG,LV,EE,MD,RU,TJ,KZ", (CharSequence) region, false)) {
            return MutableListUtils.asList(ChannelType.SMS.value, ChannelType.GOOGLE.value, ChannelType.FACEBOOK.value);
        }
        // This check runs only after the first group fails. A code that appears in both, such as
        // SD, therefore takes the SMS-first order above, not Google-first.
        if (StringSearchKt.containsText((CharSequence) "DZ,BH,EG,IR,IQ,IL,JO,KW,LB,LY,MA,OM,PS,QA,SA,SD,SY,TN,AE,YE", (CharSequence) region, false)) {
            return MutableListUtils.asList(ChannelType.GOOGLE.value, ChannelType.SMS.value, ChannelType.FACEBOOK.value);
        }
        boolean southeastAsia = StringSearchKt.containsText((CharSequence) "BN,KH,ID,LA,MY,MM,PH,SG,TH,TL,VN", (CharSequence) region, false);
        // A region in this list or in the southeastAsia list gets Google, Facebook, SMS; for
        // example "br" upper-cases to "BR" and lands here.
        if (StringSearchKt.containsText((CharSequence) "UY,BZ,BR,PA,KY,BO,CO,MF,JM,SR,PM,HT,MX,BB,PY,AI,CW,PR,GD,AW,EC,SX,DO,MS,DM,LC,KN,GY,PE,VE,NI,FK,SV,BS,HN,CL,GT,MQ,GF,AG,AR", (CharSequence) region, false) | southeastAsia) {
            return MutableListUtils.asList(ChannelType.GOOGLE.value, ChannelType.FACEBOOK.value, ChannelType.SMS.value);
        }
        // A region found in no list gets the same order as the first group.
        return MutableListUtils.asList(ChannelType.SMS.value, ChannelType.GOOGLE.value, ChannelType.FACEBOOK.value);
    }
}
