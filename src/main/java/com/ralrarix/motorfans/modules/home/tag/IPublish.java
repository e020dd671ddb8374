/*
 * String flags telling whether a tag may be published; compare them with equals.
 */
package com.ralrarix.motorfans.modules.home.tag;

public interface IPublish {

    @interface PublishType{}

    String PUBLISH_ENABLE     = "1";   // 可以发布的标签
    String PUBLISH_NOT_ENABLE = "0";   // 不可发布的标签
}
