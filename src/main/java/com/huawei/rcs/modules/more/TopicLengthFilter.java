/*
 * Limits the topic to 60 bytes when encoded as GB2312. For each edit it builds the text that would
 * result. While that text is too long, it shows a toast and drops the last character of the
 * insertion, until the text fits or the insertion is empty. The activity's counter is updated with
 * the number of bytes left.
 */
package com.huawei.rcs.modules.more;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.util.ToastHolder;

import java.io.UnsupportedEncodingException;

/**
 * A {@code TopicLengthFilter} instance is used to filter input length according
 * to limits in {@link ACT_MoreModifyTopic}.
 */
class TopicLengthFilter implements android.text.InputFilter {
    TopicLengthFilter(ACT_MoreModifyTopic activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
        Spanned dest, int dstart, int dend) {
        boolean overLimit = false;
        try {
            // The candidate is dest with dstart..dend replaced by the inserted part of source.
            // Replacements are therefore measured correctly, not just appends.
            SpannableStringBuilder builder = new SpannableStringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end));
            byte[] data = builder.toString().getBytes("GB2312");
            int topicStringLength = data.length;
            // the topic is limited to 60 bytes in GB2312
            overLimit = (60 < topicStringLength);
            // Each pass trims one character from the end and shows another toast. For example,
            // with 58 bytes present and two 2-byte characters inserted, the result is 62 bytes;
            // dropping one character gives 60, which fits, so one character is kept.
            while (overLimit) {
                ToastHolder.show((Context) activity,
                        R.string.str_messaging_text_show_out_of_limit_012_002);
                // Once end reaches start, the whole insertion is rejected.
                if (end <= start) {
                    return "";
                }
                end--;
                source = source.subSequence(start, end);
                // source is now the trimmed substring, so the indices are rebased to start at 0.
                end -= start;
                start = 0;
                activity.lengthCounter
                        .setText(String.valueOf(60 - topicStringLength));
                builder = new SpannableStringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end));
                data = builder.toString().getBytes("GB2312");
                topicStringLength = data.length;
                overLimit = (60 < topicStringLength);
            }
            // After the loop the counter shows the bytes left for the accepted text; in the
            // example above it shows 0.
            activity.lengthCounter
                    .setText(String.valueOf(60 - topicStringLength));
            // Returns source, trimmed or not, as the text the framework inserts.
            return source;
        } catch (UnsupportedEncodingException e) {
            // If the GB2312 charset is unavailable, every insertion is rejected.
            return "";
        }
    }

    final ACT_MoreModifyTopic activity;
}
