// Replacement for the android-plist-parser library (not on Maven Central): hands plist XML to the
// platform's SAX parser, with the set handler.
package com.longevitysoft.android.xml.plist;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public DefaultHandler getHandler() {
        return handler;
    }

    public void parse(InputStream xml) throws IOException {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(xml, handler);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
    }
}
