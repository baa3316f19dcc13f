/*
 * Holds a status code and a list of video entries, each with picture url, title, description,
 * video url and link strings. The list starts empty, so an empty reply iterates as zero videos.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotion videos.
 */
public class VideoHelpBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pict_url;
        private String title;
        private String describe;
        /**
         * Has no default, so an entry without a video url returns null here; check it before use.
         */
        private String video_url;
        private String link;

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getLink() {
            return link;
        }
    }
}
