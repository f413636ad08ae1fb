package com.belvonix.nameGeneratorbinga.utils;

import com.belvonix.nameGeneratorbinga.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared ad unit ids and the lists the screens show. The ids are placeholders, no real account.
 */
public class Utils {
    public static final String GOOGLE_BANNER = "test-google-banner";
    public static final String GOOGLE_INTERSTITIAL = "test-google-interstitial";
    public static final String GOOGLE_NATIVE = "test-google-native";
    public static final String FACEBOOK_BANNER = "test-facebook-banner";
    public static final String FACEBOOK_INTERSTITIAL = "test-facebook-interstitial";

    /**
     * Decorated names for the Decorate screen; the native ad slot stands at index 3.
     */
    public static ArrayList<Native> namesDecorates = new ArrayList<>(Arrays.asList(
            new Native("꧁༺Legend༻꧂", false),
            new Native("★彡King彡★", false),
            new Native("•°Hunter°•", false),
            new Native("", true),
            new Native("『Shadow』", false),
            new Native("亗Ninja亗", false)));

    /**
     * Style alphabets for NickNameAdapter: 52 chars each, 'A'..'Z' then 'a'..'z'.
     */
    public static ArrayList<Native> namesStyles = new ArrayList<>(Arrays.asList(
            new Native("ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ", false),
            new Native("ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ", false),
            new Native("", true),
            new Native("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ", false)));

    public static ArrayList<MoreAppsModel> moreAppsModels = new ArrayList<>(Arrays.asList(
            new MoreAppsModel("Fancy Text", R.drawable.more_app_fancy_text,
                    "https://play.google.com/store/apps/details?id=com.belvonix.fancytext"),
            new MoreAppsModel("Name Symbols", R.drawable.more_app_name_symbols,
                    "https://play.google.com/store/apps/details?id=com.belvonix.namesymbols")));
}
