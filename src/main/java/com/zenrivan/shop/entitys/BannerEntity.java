package com.zenrivan.shop.entitys;

/**
 * Home banner; type "1" means url is a web page and type "2" means url is an activity id.
 */
public class BannerEntity {

    private String pic_url;
    /**
     * Compare with "1".equals(type) or "2".equals(type). Any other value, or null, matches neither
     * meaning.
     */
    private String type;
    private String url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
