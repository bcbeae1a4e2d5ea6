package com.meldevio.app.businessmodule.homemodule.bean.group;

import java.util.HashMap;
import java.util.List;

/**
 * Home group-buy block: its products, the "see all" link and the extra parameters that product
 * detail passes back to the server.
 */
public class GroupProductBean {
    private String target;
    private String target_id;
    private List<GroupProductListBean> list;
    private ExtraParams extra_params;

    public String getTarget() {
        return target;
    }

    public String getTarget_id() {
        return target_id;
    }

    public List<GroupProductListBean> getList() {
        return list;
    }

    public ExtraParams getExtra_params() {
        return extra_params;
    }

    /**
     * Kept as the server sent it; product detail sends it back as JSON.
     */
    public static class ExtraParams extends HashMap<String, String> {
    }
}
