package com.huawei.xs.component.login.util;

import com.huawei.xs.component.login.model.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters a country list by what the user typed.
 */
public class CountrySearchUtil {

    /**
     * The countries whose name or sort key contains the keyword (case ignored) or, for a
     * number, whose calling code contains it, in list order.
     */
    public static List<Country> search(String keyWord, List countries) {
        List<Country> result = new ArrayList<Country>();
        String key = keyWord.trim().toUpperCase(Locale.US);
        boolean numeric = key.matches("\\+?[0-9]+");
        for (Object item : countries) {
            Country country = (Country) item;
            boolean found = numeric ? country.getCountryCode().contains(key.replace("+", ""))
                    : country.getCountryName().toUpperCase(Locale.US).contains(key)
                            || country.getSortKey().contains(key);
            if (found) {
                result.add(country);
            }
        }
        return result;
    }
}
