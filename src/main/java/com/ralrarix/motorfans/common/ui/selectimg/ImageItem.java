package com.ralrarix.motorfans.common.ui.selectimg;

import java.io.Serializable;

/** A picture of the phone that the user picked (or may pick): its path and whether it is picked. */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Path of the picture's file. */
    public String path;
    /** True while the picture is picked. */
    public boolean isSelect;
}
