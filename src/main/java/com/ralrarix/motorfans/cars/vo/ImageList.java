package com.ralrarix.motorfans.cars.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures of a model or dealer of one kind (appearance, details, the shop...).
 */
public class ImageList implements Serializable {
    public String type;
    public String typeName;
    public int count;
    public List<String> images;
}
