/*
 * Pulls CmdType, Seq, OpCode and chosen parameter elements out of an XML string into an
 * XmlResponse. Both public overloads end in the generic parse with a new response, and the first
 * requests no parameters.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.rcs.log.LogApi;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlResponseParser {


    public static XmlResponse parse(String result) {
        return parse(result, null);
    }

    public static XmlResponse parse(String result,List paramsNames) {
        return parse(result, paramsNames, new XmlResponse());
    }

    /** Parses the control XML into the given response object (subclasses name its getters). */
    static <T extends XmlResponse> T parse(String result, List paramsNames, T response) {
        StringReader stringReader = new StringReader(result);

        try {

            XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
            pullFactory.setNamespaceAware(true);
            XmlPullParser parser = pullFactory.newPullParser();
            parser.setInput(stringReader);

            // Each start tag is matched by its local name at any depth. For example,
            // <Msg><CmdType>0</CmdType><OpCode>1</OpCode><Param3>x</Param3></Msg> parsed with
            // [Param3] yields cmdType 0, opCode 1 and Param3 x.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CmdType".equals(name)) {
                            response.setCmdType(parser.nextText());
                        } else  if ("Seq".equals(name)) {
                            response.setSeq(parser.nextText());
                        } else if ("OpCode".equals(name)) {
                            response.setOpCode(parser.nextText());
                        } else	if ((paramsNames != null) && (paramsNames.contains(name))) {
                            response.putParam(name, parser.nextText());
                        }
                    default:
                        break;
                }

            }

        } catch (XmlPullParserException e) {
            // On a parse or read error the response is returned with whatever was set before the
            // error, so callers must check fields for null, as MessageReceiver does.
            LogApi.e("TVResponseXMLParser", "parse 1-> " + e.getMessage());
            return response;
        } catch (IOException e) {
            LogApi.e("TVResponseXMLParser", "parse 2-> " + e.getMessage());
            return response;
        }
        return response;
    }
}
