// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no package registry serves:
// the consult data a chat is opened with.
package com.qiyukf.unicorn.api;

/** The product card shown at the top of a consult. */
public class ProductDetail {
    private String title;
    private String desc;
    private String url;
    private String picture;
    private String note;
    private int show;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
