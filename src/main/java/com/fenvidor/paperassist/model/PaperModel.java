/*
 * One paper entry, held entirely as strings; its id is what the download, cancel and detail-page
 * calls in this package pass on.
 */
package com.fenvidor.paperassist.model;

import java.io.Serializable;

public class PaperModel implements Serializable {


    public String id;

    public String thumbnail_url;
    public String post_url;
    public String post_title;
    public String post_content;
    public String post_limit;
    public String default_open_url;
    public String my_post_type;
    public String likeCount;
    public String comment_count;

}
