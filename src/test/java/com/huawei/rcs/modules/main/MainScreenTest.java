package com.huawei.rcs.modules.main;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.login.LoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.huawei.jialeshi.R;

import com.huawei.rcs.login.MwiApi;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.login.LoginTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tab frame, its tab change broadcast, the unread and voicemail badges and the
 * back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void tabsBroadcastBadgesAndBack() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        final List<String> tabChanges = new ArrayList<String>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tabChanges.add(intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID"));
            }
        }, new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));

        ACT_Main main = LoginTestSupport.open(ACT_Main.class, new Intent(app, ACT_Main.class)).get();
        idle();
        FRA_MainCustomTabFrame frame = main.mainTabFrame;
        assertNotNull(frame.getView());
        // The modules started by the Application put their tabs into the frame.
        assertTrue(frame.getTabCount() >= 4);
        assertNotNull(frame.keypadTabItem);
        assertNotNull(frame.moreTabItem);

        // Two texts arrive before the chat tab was ever opened: its badge counts them.
        assertFalse("CHAT_TAB_ID".equals(frame.getTabHost().getCurrentTabTag()));
        MessagingPeer.receiveText("+8613900000077", "Hello");
        MessagingPeer.receiveText("+8613900000077", "Are you there?");
        idle();
        TextView flag = (TextView) frame.chatTabItem.findViewById(R.id.tv_tab_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("2", flag.getText().toString());

        // The tabs stand in order, contacts left of the keypad as the call area's slide expects;
        // changing the tab tells the other modules.
        String[] order = {"CHAT_TAB_ID", "CONTACT_TAB_ID", "KEYPAD_TAB_ID", "ASSIST_TAB_ID", "MORE_TAB_ID"};
        for (int i = 0; i < order.length; i++) {
            frame.getTabHost().setCurrentTab(i);
            assertEquals(order[i], frame.getTabHost().getCurrentTabTag());
        }
        idle();
        assertEquals("MORE_TAB_ID", tabChanges.get(tabChanges.size() - 1));

        // Back keeps the main screen and only moves the task to the back.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void voicemailShowsKeypadBadge() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        ACT_Main main = LoginTestSupport.open(ACT_Main.class, new Intent(app, ACT_Main.class)).get();
        idle();
        FRA_MainCustomTabFrame frame = main.mainTabFrame;
        // Robolectric's TabHost shadow adds the tab indicators to the host itself; Android adds
        // them to its TabWidget, where the badge looks up the current tab. Moved there in order.
        ViewGroup host = frame.getTabHost();
        // The frame's own tab widget (the current tab's page may hold another one).
        ViewGroup column = (ViewGroup) host.getChildAt(0);
        TabWidget widget = null;
        for (int i = 0; i < column.getChildCount(); i++) {
            widget = column.getChildAt(i) instanceof TabWidget ? (TabWidget) column.getChildAt(i) : widget;
        }
        while (host.getChildCount() > 1 && host.getChildAt(1) instanceof VIEW_MainTabItem) {
            View indicator = host.getChildAt(1);
            host.removeView(indicator);
            widget.addView(indicator);
        }
        frame.getTabHost().setCurrentTabByTag("CHAT_TAB_ID");
        idle();
        TextView flag = (TextView) frame.keypadTabItem.findViewById(R.id.tv_tab_flag);
        assertEquals(View.GONE, flag.getVisibility());

        // The network tells of a waiting voicemail while another tab is current.
        MwiApi.receive(app, "+8613800000000", 1, 0);
        idle();
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("", flag.getText().toString());
    }
}
