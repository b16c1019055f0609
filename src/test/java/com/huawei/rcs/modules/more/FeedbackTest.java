/*
 * Tests the feedback screen and the about screen's log-upload notice. onTop makes the given
 * activity the only running task, for code that checks the top activity. shows walks a view tree
 * for a visible TextView with exactly the given text. The first test submits feedback and then
 * reads the uploaded archive for a log line the about screen wrote earlier; the second starts an
 * upload through UpLogApi directly and checks the about screen's tips bar.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.uplog.UpLogApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/**
 * Feedback and the log-upload result of the about screen: a finished upload is told
 * as a success, a failed one as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * JUnit creates a new instance for each test, so each test gets the Robolectric application of
     * its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void onTop(Class<?> activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity.getName());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * Depth-first search that returns true when the view or a descendant is a TextView whose text
     * equals the given text and that isShown, meaning it and all its ancestors are visible and
     * attached. A matching but hidden TextView only ends its own branch, so a visible match
     * elsewhere still counts. Other tests in the package call it as well.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void feedbackUploadsTheLogsAndTellsSuccess() throws Exception {
        MoreTestSupport.signIn("13800000001", "Test1234");
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        about.findViewById(R.id.more_feedback_layout).performClick();
        // nextStarted takes the intent the about screen recorded, and start builds the feedback
        // activity from it.
        ACT_MoreFeedback feedback = TestSupport.start(TestSupport.nextStarted(about));
        // Marks feedback as the top activity before submit and idle let the upload finish.
        onTop(ACT_MoreFeedback.class);
        ((EditText) feedback.findViewById(R.id.more_feedback_content)).setText("No sound in video calls");
        feedback.findViewById(R.id.more_feedback_submit).performClick();
        TestSupport.idle();
        assertTrue(shows(feedback.tipsView,
                feedback.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success)));
        // the log server got the folder with the lines the screens logged
        File[] uploaded = new File(UpLogApi.getCurrentLogPath(), "uploaded").listFiles();
        // Takes the first file in the uploaded folder and reads its rcs.log entry. The about
        // screen logged its current version when it was created, so that line must be in the log;
        // the assertion message prints the whole log if it fails.
        String log = TestSupport.zipEntry(uploaded[0], "rcs.log");
        assertTrue(log, log.contains(" I/ACT_MoreAboutRcs: currVer = "));
    }

    @Test
    public void finishedUploadIsShownAsSuccessOnAbout() {
        MoreTestSupport.signIn("13800000001", "Test1234");
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        onTop(ACT_MoreAboutRcs.class);
        // a log upload (as the SDK starts it on the server's request) finishes
        UpLogApi.uploadLog(app, "requested by the server");
        // idle lets the upload finish and its result reach the about screen before the tips bar is
        // checked.
        TestSupport.idle();
        assertTrue(shows(about.tipsBar,
                about.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success)));
    }
}
