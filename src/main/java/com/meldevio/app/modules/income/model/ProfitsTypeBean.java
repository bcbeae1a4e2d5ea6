/*
 * Groups a title with four ProfitsTypeChildBean slots named bind, self_buy, share and platform. It
 * holds no logic, only getters and setters. Any slot stays null until its setter is called.
 */
package com.meldevio.app.modules.income.model;

public class ProfitsTypeBean {

    private String title;
    private ProfitsTypeChildBean bind;
    private ProfitsTypeChildBean self_buy;
    private ProfitsTypeChildBean share;
    private ProfitsTypeChildBean platform;

    public ProfitsTypeChildBean getBind() {
        return bind;
    }

    public void setBind(ProfitsTypeChildBean bind) {
        this.bind = bind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ProfitsTypeChildBean getSelf_buy() {
        return self_buy;
    }

    public void setSelf_buy(ProfitsTypeChildBean self_buy) {
        this.self_buy = self_buy;
    }

    public ProfitsTypeChildBean getShare() {
        return share;
    }

    public void setShare(ProfitsTypeChildBean share) {
        this.share = share;
    }

    public ProfitsTypeChildBean getPlatform() {
        return platform;
    }

    public void setPlatform(ProfitsTypeChildBean platform) {
        this.platform = platform;
    }

}
