/*
 * One tab entry with a name, a count kept as a string and a type string, all read-only.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class CommentTabModel implements Serializable {
    private String name;
    private String num;
    private String type;

    public String getName() { return name; }
    public String getNum() { return num; }
    public String getType() { return type; }
}
