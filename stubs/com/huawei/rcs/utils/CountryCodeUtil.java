/*
 * Stand-in for the vendor RCS SDK's country code helper (com.huawei.rcs.utils.CountryCodeUtil).
 */
package com.huawei.rcs.utils;

public final class CountryCodeUtil {

    /** Country code of numbers dialled without one. */
    public static final String DEFAULT_COUNTRY_CODE = "+86";

    private CountryCodeUtil() {
    }

    /**
     * The number in international form: "+..." stays, "00..." becomes "+...", a national number
     * (a leading trunk 0 dropped) gets the default country code.
     */
    public static String addCountryCodeToNumber(String number) {
        if (number == null || number.length() == 0 || number.startsWith("+")) {
            return number;
        }
        if (number.startsWith("00")) {
            return "+" + number.substring(2);
        }
        if (number.startsWith("0")) {
            return DEFAULT_COUNTRY_CODE + number.substring(1);
        }
        return DEFAULT_COUNTRY_CODE + number;
    }
}
