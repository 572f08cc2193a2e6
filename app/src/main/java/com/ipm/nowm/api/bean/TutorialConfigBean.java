package com.ipm.nowm.api.bean;

/**
 * The MD5 screen's tutorial entry: its title, page and whether it shows.
 */
public class TutorialConfigBean {
    public String title;
    public String url;
    public boolean enable;
}
