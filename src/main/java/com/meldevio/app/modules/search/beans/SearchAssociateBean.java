/*
 * Holds one search suggestion: a keyword, a target type and a target id, all strings. The accessor
 * names differ from the fields they use: getKey_word reads sh_keyword, getTarget_type reads
 * sh_target and getTarget_value reads sh_target_id.
 */
package com.meldevio.app.modules.search.beans;

public class SearchAssociateBean {

    private String sh_keyword;
    private String sh_target;
    private String sh_target_id;

    public String getKey_word() {
        return sh_keyword;
    }

    public void setKey_word(String key_word) {
        this.sh_keyword = key_word;
    }

    public String getTarget_type() {
        return sh_target;
    }

    public void setTarget_type(String target_type) {
        this.sh_target = target_type;
    }

    public String getTarget_value() {
        return sh_target_id;
    }

    public void setTarget_value(String target_value) {
        this.sh_target_id = target_value;
    }
}
