// Replacement for the android-plist-parser library (not on Maven Central): a parsed plist.
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    private final PListObject rootElement;

    public PList(PListObject rootElement) {
        this.rootElement = rootElement;
    }

    public PListObject getRootElement() {
        return rootElement;
    }
}
