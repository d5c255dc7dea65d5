package com.zenrivan.shop.base;

import java.util.List;

/**
 * Envelope of every list response: data.datalist holds the rows and data.page.tp the total page
 * count. code and message are read from the raw string, not from here.
 */
public class BaseListEntity<T> {

    /**
     * Null when the response has no data object. Check it before getData().getDatalist().
     */
    private DataBean<T> data;

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    public static class DataBean<T> {

        /**
         * May be null or empty when the server has no rows.
         */
        private List<T> datalist;
        /**
         * Also null when the response carries no page.
         */
        private PageBean page;

        public List<T> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<T> datalist) {
            this.datalist = datalist;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            /**
             * Total number of pages.
             */
            private int tp;

            /**
             * 0 when the server leaves tp out, since Gson keeps an int at its default.
             */
            public int getTp() {
                return tp;
            }

            public void setTp(int tp) {
                this.tp = tp;
            }
        }
    }
}
