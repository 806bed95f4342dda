// Replacement for the android-plist-parser library (not on Maven Central): any value in a plist.
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}
