// Replacement for the android-plist-parser library (not on Maven Central): builds the plist from
// the SAX events of its XML (dict, key and string).
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class PListXMLHandler extends DefaultHandler {
    private final Deque<Dict> dicts = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private String key;
    private PList plist;

    public PList getPlist() {
        return plist;
    }

    // The plist DOCTYPE names a DTD on the web: it is not fetched.
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (qName.equals("dict")) {
            Dict dict = new Dict();
            add(dict);
            dicts.push(dict);
        }
    }

    /**
     * Only dict, key and string build anything in this stub; array, integer, true, false and the
     * other plist types are ignored here, unlike the library, which has domain classes for them.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equals("dict")) {
            dicts.pop();
        } else if (qName.equals("key")) {
            key = text.toString();
        } else if (qName.equals("string")) {
            com.longevitysoft.android.xml.plist.domain.String string =
                    new com.longevitysoft.android.xml.plist.domain.String();
            string.setValue(text.toString());
            add(string);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    private void add(PListObject value) {
        if (dicts.isEmpty()) {
            plist = new PList(value);
        } else {
            dicts.peek().getConfigMap().put(key, value);
        }
    }
}
