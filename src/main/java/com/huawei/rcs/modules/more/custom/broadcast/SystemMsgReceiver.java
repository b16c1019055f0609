/*
 * Turns a new-message broadcast whose body is a SystemMessage XML document into a stored system
 * message and one more system unread. It first drops anything that is not a Message or whose
 * trimmed body does not begin with that element. It then pulls the Title, ContentType and Content
 * texts with a pull parser, stores them and bumps the counter. Any parse error or unknown content
 * type is logged, and then nothing is stored or counted.
 */
package com.huawei.rcs.modules.more.custom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Xml;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.more.custom.database.ContentType;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * 新消息广播：正文为系统消息
 * (&lt;SystemMessage&gt;&lt;Title/&gt;&lt;ContentType&gt;TEXT|URL|HTML&lt;/ContentType&gt;&lt;Content/&gt;&lt;/SystemMessage&gt;)
 * 的记入消息中心并置系统消息未读，其他消息不处理
 */
public class SystemMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra("message");
        if (!(extra instanceof Message)) {
            return;
        }
        Message message = (Message) extra;
        String body = message.getBody();
        // Leading whitespace is allowed; a body that merely contains SystemMessage somewhere later
        // is ignored.
        if (body == null || !body.trim().startsWith("<SystemMessage")) {
            return;
        }
        String title = null;
        String type = null;
        String content = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(body.trim()));
            String tag = null;
            // tag holds the element whose text is being read. An end tag resets it, so whitespace
            // between elements is dropped. In "<Title>Hi</Title>", title becomes "Hi".
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("Title".equals(tag)) {
                        title = parser.getText();
                    } else if ("ContentType".equals(tag)) {
                        // Trimmed because valueOf below needs the exact constant name.
                        type = parser.getText().trim();
                    } else if ("Content".equals(tag)) {
                        content = parser.getText();
                    }
                }
            }
            // valueOf is case-sensitive, so "TEXT" works but "text" throws and lands in the
            // IllegalArgumentException branch; a missing ContentType element means TEXT.
            ContentType contentType = type == null ? ContentType.TEXT : ContentType.valueOf(type);
            // A message without a positive timestamp gets the receive time, which keeps it inside
            // the expiry window.
            long time = message.getDateTime() > 0 ? message.getDateTime() : System.currentTimeMillis();
            MessageDeleter.getInstance(context).addSystemMessage(title, content, contentType, time);
            // The unread count is raised only after the row is written, so a failed parse never
            // leaves a count without a message.
            CstMsgUnreadManager.getInstance(context).addSystemUnread();
        } catch (XmlPullParserException e) {
            LogApi.e("SystemMsgReceiver", "bad system message: " + e.getMessage());
        } catch (IOException e) {
            LogApi.e("SystemMsgReceiver", "bad system message: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogApi.e("SystemMsgReceiver", "unknown content type: " + type);
        }
    }
}
