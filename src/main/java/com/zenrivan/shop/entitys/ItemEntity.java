/*
 * Holds three String values, set either all at once through the three-argument constructor or one
 * by one through the setters.
 */
package com.zenrivan.shop.entitys;

/**
 * Simple item: a name (search word, amount) or an image URL.
 */
public class ItemEntity {

    private String name;
    private String id;
    private String imgUrl;

    /**
     * Leaves name, id and imgUrl null until they are set.
     */
    public ItemEntity() {
    }

    /**
     * Arguments come in the order name, id, imgUrl. Swapping two of them still compiles but stores
     * the values in the wrong fields.
     */
    public ItemEntity(String name, String id, String imgUrl) {
        this.name = name;
        this.id = id;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
