// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no package registry serves:
// the consult data a chat is opened with.
package com.qiyukf.unicorn.api;

/** Where a consult starts: the page's uri and title, a custom note, and the product card. */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
