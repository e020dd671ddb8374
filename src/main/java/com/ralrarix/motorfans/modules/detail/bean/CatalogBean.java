package com.ralrarix.motorfans.modules.detail.bean;

import java.io.Serializable;

/** An entry of an article's table of contents: its title and its index in the article. */
public class CatalogBean implements Serializable {
    public String title;
    public int index;
}
