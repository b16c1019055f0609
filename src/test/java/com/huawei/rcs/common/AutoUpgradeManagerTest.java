/*
 * Checks how the AutoUpgradeManager instance from getInstance hands upgrade results to listeners.
 * The test saves a result, adds two recording listeners, pushes a new result through
 * getListener(), and finally removes both listeners. The order of these saves, additions and
 * removals decides what each recorder's list holds.
 */
package com.huawei.rcs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.rcs.upgrade.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade information reaches the screens: a saved result goes to the first listener added
 * after it and only once; a new result fans out to every listener through the proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoUpgradeManagerTest {

    /**
     * Recording listener: keeps every UpgradeInfo it is given, in arrival order, so assertions can
     * count deliveries and compare instances by identity.
     */
    private static class Screen implements IAutoUpgradeInterface {
        final List<UpgradeInfo> received = new ArrayList<UpgradeInfo>();

        @Override
        public void setUpgradeInfo(UpgradeInfo info) {
            received.add(info);
        }
    }

    @Test
    public void savedInfoGoesOnceToTheNextListenerAndNewInfoToAll() {
        AutoUpgradeManager manager = AutoUpgradeManager.getInstance();
        UpgradeInfo saved = new UpgradeInfo("2.0", "new", "http://127.0.0.1/a", "", 0);
        manager.saveUpgradeInfo(saved);
        assertTrue(manager.isHasSaved());

        Screen first = new Screen();
        Screen second = new Screen();
        manager.addListener(first);
        manager.addListener(second);
        assertEquals(1, first.received.size());
        assertSame(saved, first.received.get(0));
        assertTrue(second.received.isEmpty());
        // isHasSaved turning false shows that handing the saved result to the first listener
        // consumes it, which is why the second listener got nothing.
        assertFalse(manager.isHasSaved());

        UpgradeInfo fresh = new UpgradeInfo("2.1", "newer", "http://127.0.0.1/b", "", 1);
        manager.getListener().setUpgradeInfo(fresh);
        assertSame(fresh, first.received.get(1));
        assertSame(fresh, second.received.get(0));

        manager.removeListener(first);
        manager.removeListener(second);
        // After both removals the proxy reaches neither recorder, so their counts stay at 2 and 1.
        manager.getListener().setUpgradeInfo(saved);
        assertEquals(2, first.received.size());
        assertEquals(1, second.received.size());
    }
}
