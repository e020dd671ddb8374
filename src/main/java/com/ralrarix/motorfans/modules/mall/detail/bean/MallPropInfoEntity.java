package com.ralrarix.motorfans.modules.mall.detail.bean;

import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectImageItemVO2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The SKU summary of a good for its SKU-select row: the property's name (e.g. colour), how many
 * values it has, the preview text of the values and the values' pictures.
 */
public class MallPropInfoEntity implements Serializable {
    public String propName;
    public String propValueSize;
    public String propDataPreview;
    public List<String> previewImageList;

    /** The pictures as the row's image chips. */
    public List<MallDetailSkuSelectImageItemVO2.Impl> listPreviewImage() {
        ArrayList<MallDetailSkuSelectImageItemVO2.Impl> list = new ArrayList<>();
        if (previewImageList != null) {
            for (String url : previewImageList) {
                list.add(new MallDetailSkuSelectImageItemVO2.Impl(url));
            }
        }
        return list;
    }
}
