package com.huawei.rcs;

import static org.junit.Assert.assertEquals;

import com.huawei.rcs.modules.main.ACT_MainBegin;
import com.huawei.rcs.modules.more.ACT_MoreWelcomePages;
import com.huawei.rcs.register.RegisterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The program's start, from the Application and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The register server stand-in, on the configured https address for the run. */
    @Before
    public void startServers() throws Exception {
        RegisterServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServers() {
        RegisterServer.stop();
    }

    @Test
    public void firstRunPlaysSplashThenWelcomePages() {
        AppTour tour = new AppTour();
        tour.launch(ACT_MainBegin.class);
        tour.follow(Duration.ofSeconds(5), 1);
        assertEquals(ACT_MoreWelcomePages.class.getName(), tour.screens.get(1));
    }
}
