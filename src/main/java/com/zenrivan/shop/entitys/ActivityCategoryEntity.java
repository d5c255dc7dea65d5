/*
 * A category row filled from the server's JSON keys, plus a checked flag that stays false after
 * decoding and changes only through setChecked.
 */
package com.zenrivan.shop.entitys;

/**
 * Activity category; checked is client-side selection state and is not sent by the server.
 */
public class ActivityCategoryEntity {

    private String id;
    private String category_name;
    /**
     * The count is kept as text, as the server sends it.
     */
    private String activity_count;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(String activity_count) {
        this.activity_count = activity_count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
