/*
 * Holds one page of coin records plus sh_has_more, which tells whether another page can be
 * requested.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import java.util.List;

public class PointNotesData {
    private boolean sh_has_more;
    private List<PointNotes> sh_integral_list;

    public boolean isSh_has_more() {
        return sh_has_more;
    }

    public List<PointNotes> getSh_integral_list() {
        return sh_integral_list;
    }
}
