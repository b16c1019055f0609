/*
 * Uses a fixed table of region and calling-code pairs for two tasks. The first builds the picker's
 * list: each region is named in the device language and sorted by a Latin key that turns Chinese
 * characters into pinyin. The second strips the longest known code off a number that starts with
 * "+".
 */
package com.huawei.xs.component.login.util;

import android.content.Context;

import com.huawei.xs.component.login.model.Country;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Country calling codes: the list shown by the country code picker, and stripping the code off an
 * international number.
 */
public class CountryCodeUtil {

    /**
     * Region and calling code, two entries a country.
     */
    private static final String[] CODES = {
        "AE", "971", "AF", "93", "AR", "54", "AT", "43", "AU", "61", "BD", "880", "BE", "32",
        "BG", "359", "BH", "973", "BR", "55", "BY", "375", "CA", "1", "CH", "41", "CL", "56",
        "CN", "86", "CO", "57", "CU", "53", "CY", "357", "CZ", "420", "DE", "49", "DK", "45",
        "DZ", "213", "EC", "593", "EE", "372", "EG", "20", "ES", "34", "ET", "251", "FI", "358",
        "FR", "33", "GB", "44", "GH", "233", "GR", "30", "HK", "852", "HR", "385", "HU", "36",
        "ID", "62", "IE", "353", "IL", "972", "IN", "91", "IQ", "964", "IR", "98", "IS", "354",
        "IT", "39", "JO", "962", "JP", "81", "KE", "254", "KH", "855", "KR", "82", "KW", "965",
        "KZ", "7", "LA", "856", "LB", "961", "LK", "94", "LT", "370", "LU", "352", "LV", "371",
        "MA", "212", "MM", "95", "MN", "976", "MO", "853", "MX", "52", "MY", "60", "NG", "234",
        "NL", "31", "NO", "47", "NP", "977", "NZ", "64", "OM", "968", "PE", "51", "PH", "63",
        "PK", "92", "PL", "48", "PT", "351", "QA", "974", "RO", "40", "RS", "381", "RU", "7",
        "SA", "966", "SE", "46", "SG", "65", "SI", "386", "SK", "421", "TH", "66", "TN", "216",
        "TR", "90", "TW", "886", "TZ", "255", "UA", "380", "UG", "256", "US", "1", "UY", "598",
        "UZ", "998", "VE", "58", "VN", "84", "YE", "967", "ZA", "27", "ZM", "260", "ZW", "263"
    };

    /**
     * Every country with its name in the current language, sorted by its sort key.
     */
    public static List<Country> getCountryList(Context context) {
        // Names follow the configured locale, so the order of the list changes with the language.
        Locale locale = context.getResources().getConfiguration().locale;
        List<Country> list = new ArrayList<Country>();
        // Steps over the table in pairs: CODES[i] is the region and CODES[i + 1] its code, so the
        // table must have an even length.
        for (int i = 0; i < CODES.length; i += 2) {
            String countryName = new Locale("", CODES[i]).getDisplayCountry(locale);
            list.add(new Country(CODES[i], countryName, "+" + CODES[i + 1], sortKey(countryName)));
        }
        // String.compareTo orders by character value, so a key that starts with a letter outside
        // A–Z, such as an accented one, sorts after Z.
        Collections.sort(list, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.getSortKey().compareTo(b.getSortKey());
            }
        });
        return list;
    }

    /**
     * The name in upper-case Latin letters: Chinese characters become their pinyin.
     */
    static String sortKey(String name) {
        StringBuilder key = new StringBuilder();
        for (char c : name.toCharArray()) {
            // Only characters in the CJK Unified Ideographs block are looked up. These characters,
            // when pinyin4j has no reading for them, are copied unchanged, and so are all other
            // characters.
            String[] pinyin = c >= 0x4e00 && c <= 0x9fa5 ? PinyinHelper.toHanyuPinyinStringArray(c) : null;
            if (pinyin != null && pinyin.length > 0) {
                // Takes the first reading and drops its tone digit, e.g. "zhong1" adds "zhong",
                // which is upper-cased below.
                key.append(pinyin[0].replaceAll("[0-9]", ""));
            } else {
                key.append(c);
            }
        }
        // Locale.US makes the upper-casing the same whatever the device language is.
        return key.toString().toUpperCase(Locale.US);
    }

    /**
     * Drops the calling code of an international number: "+8613800000000" gives "13800000000".
     * A number without a known code is returned unchanged.
     */
    public static String stripCountryCode(String number) {
        if (number == null || !number.startsWith("+")) {
            return number;
        }
        String best = null;
        // Starts at 1 so only the codes are visited; the region at i - 1 is not needed here.
        for (int i = 1; i < CODES.length; i += 2) {
            // The offset 1 skips the '+'. A longer matching code replaces a shorter one, and a
            // code of equal length keeps the first, so a code two countries share, such as "1",
            // gives the same result either way.
            if (number.startsWith(CODES[i], 1) && (best == null || CODES[i].length() > best.length())) {
                best = CODES[i];
            }
        }
        // Removes the '+' and the code, e.g. "+85291234567" matches "852" and gives "91234567".
        return best == null ? number : number.substring(1 + best.length());
    }
}
