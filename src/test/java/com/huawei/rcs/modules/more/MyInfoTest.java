/*
 * Drives the My info flow through the UI. A signed-in user's More fragment sits inside a frame
 * fragment's child manager on a host activity. A click on the info area must start an implicit
 * intent, and the package manager must resolve that intent to ACT_MoreMyInfo. That same intent
 * then builds ACT_MoreMyInfo, whose account text is checked and whose password row must start
 * ACT_MainChangePwd. Starts made from the nested fragment are read from the host activity's
 * shadow.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ConstantStrings;
import com.huawei.rcs.modules.login.activity.ACT_MainChangePwd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My portrait in the More tab (titled "More") opens My info (ACTION_ACT_MORE_MY_INFO),
 * which shows my account and opens the change-password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    /** Stands for the main tab frame: a fragment whose content area holds the tab's fragment. */
    public static class TabFrame extends Fragment {

        /**
         * Id given to the frame's content view so the More fragment can be added into it through
         * the child fragment manager. It only has to match between onCreateView and the child
         * transaction.
         */
        static final int CONTENT = 0x0f0f0f01;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The container is built in code rather than inflated, so setting CONTENT on it is the
            // only thing that makes it findable by the child transaction.
            FrameLayout content = new FrameLayout(getActivity());
            content.setId(CONTENT);
            return content;
        }
    }

    @Test
    public void portraitOpensMyInfoWhichOpensChangePassword() {
        MoreTestSupport.signIn("13800000001", "Test1234");
        // the More tab sits inside the main tab frame, a fragment of its own
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFrame frame = new TabFrame();
        // commitNow runs the transaction synchronously, so the frame's view, and with it the
        // CONTENT container, exists before the child transaction looks the container up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frame).commitNow();
        FRA_MoreMain more = new FRA_MoreMain();
        // Adding through the frame's child manager nests the More fragment one level deep; any
        // activity it starts is still recorded on the host activity.
        frame.getChildFragmentManager().beginTransaction().add(TabFrame.CONTENT, more).commitNow();

        assertTrue(FeedbackTest.shows(more.getView(), more.getString(R.string.str_more_main)));
        // the tappable area is the one that shows my portrait and name
        assertTrue(FeedbackTest.shows(more.getView().findViewById(R.id.more_part_info), "13800000001"));
        more.getView().findViewById(R.id.more_part_info).performClick();
        // Takes the next intent recorded on the host's shadow; it is null if the click started
        // nothing, which the following assertion catches.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ConstantStrings.MOREPAGEJUMP_ACTION_ACT_MORE_MY_INFO, started.getAction());
        // Resolving with flags 0 checks that the action is declared for ACT_MoreMyInfo in the
        // manifest, not merely that some action string was set.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
        assertEquals(ACT_MoreMyInfo.class.getName(), target.activityInfo.name);

        // Passing the started intent to the controller lets the activity see the same action and
        // extras that the click produced.
        ACT_MoreMyInfo info = Robolectric.buildActivity(ACT_MoreMyInfo.class, started).setup().get();
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.more_profile_account)).getText().toString());
        assertTrue(FeedbackTest.shows(info.getWindow().getDecorView(), info.getString(R.string.str_more_my_info_title)));
        info.findViewById(R.id.more_profile_password_layout).performClick();
        // The password row starts its screen by explicit class, so the component's class name is
        // compared directly.
        assertEquals(ACT_MainChangePwd.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
