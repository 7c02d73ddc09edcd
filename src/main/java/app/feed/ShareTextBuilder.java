/*
 * Builds share text pieces: a promotional suffix chosen by an integer flag, and a caption for one
 * platform and experiment. Both read strings from the application context and return an empty
 * string when their condition does not hold.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class ShareTextBuilder {

    public static String buildPromoText() {
        boolean z;
        // Flag values 1 to 4 always enable the promo, 5 only after at least two video shares
        // today, 6 only before any; the default value or any other disables it.
        int intVal = IntFlagHolder.getValue();
        if (intVal == IntFlagHolder.defaultValue) {
            z = false;
        } else {
            switch (intVal) {
                case 1:
                case 2:
                case 3:
                case 4:
                    z = true;
                    break;
                case 5:
                    z = ActivationFlag.countTodayVideoShares() >= 2;
                    break;
                case 6:
                    z = ActivationFlag.countTodayVideoShares() <= 0;
                    break;
                default:
                    z = false;
                    break;
            }
        }
        // Records the decision in ActivationFlag.enabled even when the result is empty.
        ActivationFlag.enabled = z;
        if (!z) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" ");
        Context context = PlayerKitAppContext.application;

        int intVal2 = IntFlagHolder.getValue();
        String promoPhrase;
        if (intVal2 == 4) {
            promoPhrase=context.getString(R.string.e9e);
        } else if (intVal2 == 1 || intVal2 == 2 || intVal2 == 3 || intVal2 == 5 || intVal2 == 6) {
            promoPhrase=context.getString(R.string.e9d);
        } else {
            promoPhrase = "";
        }
        sb.append(promoPhrase);
        sb.append(' ');

        String promoUrl = "";
        String linkPrefix = "https://liteapp.link.example/ONELINK_TEMPLATE_ID?pid=txt_ug";
        String urlVal = (String) FlagHolderT.flag.getValue();

        // A non-empty remote URL flag wins over the value-based choice.
        if (urlVal!= null && urlVal.length() != 0) {
            promoUrl=urlVal;
        } else {
            int intVal3 = IntFlagHolder.getValue();
            if (intVal3 == 2) {
                promoUrl="https://www.videoapp.example/lite";
            } else if (intVal3 != 3) {
                if (intVal3 == 1 || intVal3 == 4 || intVal3 == 5 || intVal3 == 6) {

                    // Appends one letter indexed by the flag value, e.g. 4 gives 'e' and 6 gives
                    // 'g'.
                    promoUrl = linkPrefix + "abcdefg".charAt(IntFlagHolder.getValue());
                }
            } else {
                promoUrl="https://www.videoapp.example/liteapp";
            }
        }
        sb.append(promoUrl);
        return sb.toString();
    }

    public static String buildCaption(Aweme aweme, SharePlatform platformKey) {
        // Only a WhatsApp share under experiment value 3 gets a caption; any other pair returns an
        // empty string.
        if (platformKey == SharePlatform.WhatsApp && ShareStrategy.getIntExp() == 3) {
            User author = aweme.author;
            String desc = aweme.desc;
            String username = " @" + (author != null ? author.nickname : null);
            Context context = PlayerKitAppContext.application;
            // Substitutes the author's nickname, prefixed by ' @', into the template placeholder.
            String template = StringUtils.replace(context.getString(R.string.eej), "{s_username}", username, false);
            // Descriptions over 30 characters are cut to 30 plus '...', e.g. 50 characters give
            // 33.
            int desc2 = 30;
            List<TextExtraStruct> textExtra = aweme.textExtra;

            // Extend the cut to the end of a short mention that spans the default cut position
            if (textExtra != null && !textExtra.isEmpty()) {
                for (TextExtraStruct textExtraStruct : textExtra) {
                    // E.g. a mention from 25 to 33 moves the cut to 33; one from 22 to 34 is too
                    // long and the search goes on.
                    if (textExtraStruct.start <= desc2 && desc2 < textExtraStruct.end) {
                        int nameLen = textExtraStruct.end - textExtraStruct.start;
                        if (nameLen < 10) {
                            desc2 = textExtraStruct.end;
                            break;
                        }
                    }
                }
            }

            // desc must be non-null here; a description no longer than the cut is kept whole.
            if (desc.length() > desc2) {
                desc = desc.substring(0, desc2) + "...";
            }

            return template + " " + desc + " ";
        }
        return "";
    }

}
