/*
 * Filled by parsing a push message's jump value. Which fields are set depends on the jump type,
 * and the others stay null.
 */
package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/** Where a push click leads: goods (goodsId, id, anchorId, source), an anchor, or a web page (title, url). */
public class PushJumpBean implements Serializable {

    private String goodsId;
    private String id;
    private String anchorId;
    /**
     * Held as a String, while BaseGoods keeps source as an int, so copying it into a goods bean
     * needs Integer parsing, which throws on null or non-numeric text.
     */
    private String source;
    private String title;
    private String url;
    /**
     * content and thumbImage belong to none of the three targets listed above; they are carried
     * along unchanged.
     */
    private String content;
    private String thumbImage;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }
}
