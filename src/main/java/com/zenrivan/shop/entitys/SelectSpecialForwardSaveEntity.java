package com.zenrivan.shop.entitys;

/**
 * Pictures generated for forwarding.
 */
public class SelectSpecialForwardSaveEntity {

    /**
     * A JSON array of URLs, not a ";"-joined String.
     */
    private String[] pic_url;

    /**
     * Returns the stored array itself, so a caller's changes show up here.
     */
    public String[] getPic_url() {
        return pic_url;
    }

    public void setPic_url(String[] pic_url) {
        this.pic_url = pic_url;
    }
}
