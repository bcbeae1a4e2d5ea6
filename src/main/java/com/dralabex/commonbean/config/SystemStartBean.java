/*
 * Start-screen entry: an image with a target and target_id, held as read-only Serializable
 * strings.
 */
package com.dralabex.commonbean.config;

import java.io.Serializable;

public class SystemStartBean implements Serializable {
    private String image;
    private String target;
    private String target_id;

    public String getImage() { return image; }
    public String getTarget() { return target; }
    public String getTarget_id() { return target_id; }
}
