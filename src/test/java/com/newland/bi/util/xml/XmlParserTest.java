/*
 * Round-trips beans through XML. buildXml writes a bean's fields as child elements under a named
 * root, and parserXml, fetchObject and fetchObjectList read them back by XPath. The tests cover
 * bean lists written as repeated elements, fields written as CDATA through MessageAnnotation,
 * decoding of character references on request, the bundled CustomerInfo sample, and a reply that
 * is not well-formed.
 */
package com.newland.bi.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.helper.ResponseMessageHelper;
import com.newland.bi.util.message.util.MessageAnnotation;
import com.newland.bi.util.message.util.MessageException;
import com.newland.bi.util.xml.test.CustomerInfo;
import com.newland.bi.util.xml.test.SelectedPageBean;
import com.newland.bi.util.xml.test.TestListBean;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.junit.Test;

/**
 * bean 与 XML 的互相转换
 */
public class XmlParserTest {

    private static TestListBean row(String key, String value) {
        TestListBean row = new TestListBean();
        row.setKey(key);
        row.setValue(value);
        return row;
    }

    @Test
    public void annotatedListBeanRoundTrip() throws Exception {
        SelectedPageBean page = new SelectedPageBean();
        // The '&' has to be escaped on write and restored on read for this value to survive.
        page.setTitle_str("标题 & 说明");
        page.setDate_str("20261212");
        List<TestListBean> rows = new ArrayList<TestListBean>();
        rows.add(row("591", "福州"));
        rows.add(row("592", "厦门"));
        page.setRow(rows);

        Document doc = XmlParser.buildXml(page, "svc_cont");
        // Each element of the list field becomes its own row element under the root.
        assertEquals(2, doc.selectNodes("/svc_cont/row").size());
        // Reparsing from the serialized text makes the escaping part of the round trip.
        SelectedPageBean back = (SelectedPageBean) XmlParser.parserXml(XMLUtil.buildDocument(doc.asXML()), "//svc_cont", SelectedPageBean.class);
        assertEquals("标题 & 说明", back.getTitle_str());
        assertEquals("20261212", back.getDate_str());
        // A field that was never set comes back null, not as an empty string.
        assertNull(back.getMonth_str());
        assertEquals("厦门", back.getRow().get(1).getValue());
        assertEquals(2, back.getRow().size());
        // This overload writes a bare list with "row" as the element name.
        List list = new DefaultMessageHelper(XmlParser.buildXml(rows, "svc_cont", "row")).fetchObjectList("//svc_cont", TestListBean.class, false);
        assertEquals("591", ((TestListBean) list.get(0)).getKey());
    }

    public static class Notice {
        /**
         * Marked for CDATA, so the value is written unescaped inside a CDATA section.
         */
        @MessageAnnotation(isCdata = true)
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @Test
    public void cdataFieldsAreDecodedOnlyWhenAsked() throws Exception {
        Notice notice = new Notice();
        notice.setText("&#31119;&#24030;<b>");
        Document doc = XmlParser.buildXml(notice, "svc_cont");
        // Inside CDATA both the character references and the tag stay literal text.
        assertTrue(doc.asXML().contains("<![CDATA[&#31119;&#24030;<b>]]>"));
        MessageHelperer helper = new DefaultMessageHelper(doc);
        assertEquals("&#31119;&#24030;<b>", ((Notice) helper.fetchObject("//svc_cont", Notice.class)).getText());
        // Passing true decodes the numeric character references while leaving "<b>" untouched; the
        // two-argument call above returns the raw text.
        assertEquals("福州<b>", ((Notice) helper.fetchObject("//svc_cont", Notice.class, true)).getText());
        // A path that matches nothing yields null rather than an exception.
        assertNull(helper.fetchObject("//no_such_node", Notice.class));
    }

    @Test
    public void customerInfoSampleRuns() throws Exception {
        CustomerInfo.main(new String[0]);
    }

    @Test
    public void malformedReplyRaisesMessageException() {
        try {
            // The root element is never closed, so the constructor must throw a MessageException
            // whose message starts with the format-error prefix.
            new ResponseMessageHelper("<response><resp_result>0</resp_result>");
            fail();
        } catch (MessageException e) {
            assertTrue(e.getMessage().startsWith("报文格式错误"));
        }
    }
}
