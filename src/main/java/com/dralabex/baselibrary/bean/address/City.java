/*
 * Serializable city entry with name, grade and ID strings; the ID is written with setId but read
 * back through getCityId.
 */
package com.dralabex.baselibrary.bean.address;

import java.io.Serializable;

public class City implements Serializable {
    private String name;
    private String grade;
    private String id;

    public String getCityId() { return id; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
