package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.activity.ACT_LawInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Law info leads to the privacy statement; a hot app that isn't installed opens its
 * download address. A touch on the terms text darkens it. Law info shows its title and row labels.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void lawInfoShowsPrivacyAndHotAppOpensDownload() {
        MoreTestSupport.signIn("13800000001", "Test1234");
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        TextView termsText = (TextView) about.findViewById(R.id.service_or_law_item);
        termsText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(about.getResources().getColor(R.color.rcs_dark_green), termsText.getCurrentTextColor());
        about.findViewById(R.id.more_terms_service_layout).performClick();
        ACT_LawInfo law = SettingsTest.follow(about, ACT_LawInfo.class);
        // the page is titled and its rows are labelled (an empty row has no height to tap)
        assertTrue(FeedbackTest.shows(law.getWindow().getDecorView(), law.getString(R.string.str_more_base_settings_law_info)));
        assertTrue(FeedbackTest.shows(law.findViewById(R.id.more_law_info_privacy_layout),
                law.getString(R.string.str_more_base_settings_privacy_policy)));
        law.findViewById(R.id.more_law_info_privacy_layout).performClick();
        ACT_MoreTermService terms = SettingsTest.follow(law, ACT_MoreTermService.class);
        assertEquals(terms.getString(R.string.users_should_know_privacy),
                ((TextView) terms.findViewById(R.id.more_term_service_display)).getText().toString());

        ACT_HotApplication hot = Robolectric.buildActivity(ACT_HotApplication.class).setup().get();
        GridView grid = (GridView) hot.findViewById(R.id.hot_application_gridview);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.hot_application_iv).performClick();
        Intent view = shadowOf(hot).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.apps.example/Download/m", view.getDataString());
    }
}
