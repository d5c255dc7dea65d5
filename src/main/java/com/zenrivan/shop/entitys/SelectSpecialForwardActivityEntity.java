/*
 * Nests a list of goods inside an activity. The outer class carries the activity's id, name,
 * cover, flag and count, and the static inner class carries each goods item. Because the inner
 * class is static, goods items are created without an enclosing activity and hold no reference
 * back to it.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * Activity offered for special forwarding, with its goods; is_today is "1"/"0".
 */
public class SelectSpecialForwardActivityEntity {

    private String id;
    private String activity_name;
    private String pic_url;
    /**
     * The test is "1".equals(getIs_today()), which is false for null.
     */
    private String is_today;
    /**
     * goods_count is a separate String, not derived from goods_list, so the two can differ: for
     * example "12" while only 3 goods are in the list.
     */
    private String goods_count;
    /**
     * Null until set, so callers that loop over the goods need a null check first.
     */
    private List<SelectSpecialForwardGoodsEntity> goods_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getIs_today() {
        return is_today;
    }

    public void setIs_today(String is_today) {
        this.is_today = is_today;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<SelectSpecialForwardGoodsEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<SelectSpecialForwardGoodsEntity> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods item of the activity.
     */
    public static class SelectSpecialForwardGoodsEntity {

        /**
         * Each goods id is separate from the activity id above, and the inner class keeps no
         * activity id of its own.
         */
        private String id;
        private String goods_name;
        private String texture;
        private String model_number;
        /**
         * duplicate_str is stored as given, and nothing here builds or parses it.
         */
        private String duplicate_str;
        /**
         * Several image URLs joined by ";".
         */
        private String goods_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getTexture() {
            return texture;
        }

        public void setTexture(String texture) {
            this.texture = texture;
        }

        public String getModel_number() {
            return model_number;
        }

        public void setModel_number(String model_number) {
            this.model_number = model_number;
        }

        public String getDuplicate_str() {
            return duplicate_str;
        }

        public void setDuplicate_str(String duplicate_str) {
            this.duplicate_str = duplicate_str;
        }

        /**
         * Returns the joined URLs; splitting "a.jpg;b.jpg" on ";" gives two entries, and a null
         * value needs handling before the split.
         */
        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
