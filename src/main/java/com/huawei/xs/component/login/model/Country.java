package com.huawei.xs.component.login.model;

import java.io.Serializable;

/**
 * A country of the country code list: its region name (ISO 3166 code), the name shown, its
 * calling code and the key the list is sorted and indexed by.
 */
public class Country implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final String countryName;

    private final String countryCode;

    private final String sortKey;

    public Country(String name, String countryName, String countryCode, String sortKey) {
        this.name = name;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.sortKey = sortKey;
    }

    /**
     * The region, e.g. "CN".
     */
    public String getName() {
        return name;
    }

    /**
     * The name shown, e.g. "China".
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * The calling code, e.g. "+86".
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Upper-case sort key, its first letter is the index letter, e.g. "CHINA".
     */
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Country && name.equals(((Country) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
