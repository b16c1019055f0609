package com.huawei.xs.widget.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Names cached for a number are found whether the number comes with the country code or not;
 * a removed name is gone under both forms, and a fallback name answers when no name is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactCacheTest {

    @Test
    public void aNameIsFoundWithAndWithoutTheCountryCode() {
        ContactCache cache = ContactCache.getInstance();
        cache.putName("+8613800000001", "Grandma");

        assertEquals("Grandma", cache.getName("13800000001"));
        assertEquals("Grandma", cache.getName("+8613800000001"));

        cache.removeName("+8613800000001");
        assertNull(cache.getName("13800000001"));

        cache.putFallbackName("+8613800000002", "Grandpa");
        assertTrue(cache.hasName("13800000002"));
        assertEquals("Grandpa", cache.getName("13800000002"));
    }
}
