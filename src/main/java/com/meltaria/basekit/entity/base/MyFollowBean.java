/*
 * A data-only page of the follow list: list holds this page's anchors and totalNum the overall
 * count. A caller can compare the items seen so far with totalNum to tell whether another page
 * exists. For example, totalNum 45 with pages of 20 takes three pages, the last holding 5.
 */
package com.meltaria.basekit.entity.base;

import java.io.Serializable;
import java.util.List;

/** One page of followed anchors and the total count. */
public class MyFollowBean implements Serializable {

    /**
     * Null until set, so readers check it before iterating.
     */
    private List<MyFollowListBean> list;
    private int totalNum;

    public List<MyFollowListBean> getList() {
        return list;
    }

    public void setList(List<MyFollowListBean> list) {
        this.list = list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /** A followed anchor. */
    public static class MyFollowListBean implements Serializable {

        /**
         * An int id, kept separately from the String anchorId.
         */
        private int id;
        private String anchorId;
        private String anchorName;
        private String anchorAvatar;
        private String desc;
        /**
         * A plain int count that reads 0 when unset.
         */
        private int fansNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getAnchorAvatar() {
            return anchorAvatar;
        }

        public void setAnchorAvatar(String anchorAvatar) {
            this.anchorAvatar = anchorAvatar;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }
    }
}
