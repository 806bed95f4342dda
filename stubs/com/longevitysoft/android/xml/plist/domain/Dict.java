// Replacement for the android-plist-parser library (not on Maven Central): a plist dict, by key.
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict extends PListObject {
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    public PListObject getConfigurationWithDefault(java.lang.String key, PListObject defaultValue) {
        PListObject value = configMap.get(key);
        return value != null ? value : defaultValue;
    }
}
