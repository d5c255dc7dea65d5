package com.zenrivan.shop.entitys;

/**
 * Picture of the image grid: either a picked image (source_image holds a local path or an http URL)
 * or the add button.
 */
public class ImageInfo {

    /**
     * Starts false, so an item is a picture unless it is flagged as the add button.
     */
    public boolean isAddButton;
    private String source_image;

    public String getSource_image() {
        return source_image;
    }

    public void setSource_image(String source_image) {
        this.source_image = source_image;
    }

    public boolean isAddButton() {
        return isAddButton;
    }

    public void setAddButton(boolean isAddButton) {
        this.isAddButton = isAddButton;
    }
}
