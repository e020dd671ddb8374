/*
 * Fields the image card reads: cover URL, info line, title and image count as a string.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

public interface CollectionImageCardVO2 extends BaseCollectionVO {
    String getCoverUrl();

    CharSequence getInfo();

    String getImageCount();

    CharSequence getTitle();
}
