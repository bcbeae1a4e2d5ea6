/*
 * Wraps the config's version_number string, read-only.
 */
package com.dralabex.commonbean.config;

import java.io.Serializable;

public class SystemVersionBean implements Serializable {
    private String version_number;

    public String getVersion_number() { return version_number; }
}
