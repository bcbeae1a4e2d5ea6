/*
 * Describes one popup as read-only strings: image, target and target_id, the popup and scene ids,
 * trigger_days and interval_time.
 */
package com.dralabex.commonbean.popup;

import java.io.Serializable;

public class CommonPopUpBean implements Serializable {
    private String image;
    private String target;
    private String target_id;
    /**
     * trigger_days and interval_time are strings, so numeric use needs parsing.
     */
    private String trigger_days;
    private String popup_id;
    private String interval_time;
    private String popup_scene_id;

    public String getImage() { return image; }
    public String getInterval_time() { return interval_time; }
    public String getPopup_id() { return popup_id; }
    public String getPopup_scene_id() { return popup_scene_id; }
    public String getTarget() { return target; }
    public String getTarget_id() { return target_id; }
    public String getTrigger_days() { return trigger_days; }
}
