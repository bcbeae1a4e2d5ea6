/*
 * Read-only Serializable pair of a target and its target_id.
 */
package com.dralabex.commonbean;

import java.io.Serializable;

public class UrlParam implements Serializable {
    private String target;
    private String target_id;

    public String getTarget() { return target; }
    public String getTarget_id() { return target_id; }
}
