/*
 * Holds six Strings in two groups: preview_url and preview_img for what is shown before sharing,
 * and the share_ fields used for the share itself. Each field is independent, so any of them may
 * be null, and nothing here falls back from one to another.
 */
package com.zenrivan.shop.entitys;

/**
 * Share payload: the preview and the title, text, image and link of the share.
 */
public class ShareEntity {

    private String preview_url;
    /**
     * preview_img and share_img are separate, so the image shown in the preview can differ from
     * the image that is shared.
     */
    private String preview_img;
    private String share_img;
    private String share_url;
    private String share_title;
    private String share_content;

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
