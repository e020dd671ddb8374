/*
 * A brand picker popup that puts an extra "不限品牌" entry, with aleph "*" and brand id -1, at the
 * head of the brand list. It then groups each brand under a section token taken from the first
 * letter of its aleph.
 */
package com.ralrarix.motorfans.modules.usedmotor.index.view;

import android.content.Context;
import android.text.TextUtils;

import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.pick.popup.BrandPopupWin;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @see #initBrandListData() 添加不限品牌item
 */
public class UsedMotorBrandPopupWin extends BrandPopupWin {
    public UsedMotorBrandPopupWin(Context ctx, int w, int h) {
        super(ctx, w, h);
    }

    /**
     * Inserting at index 0 places this entry ahead of every brand already in data, and its "*"
     * aleph later gives it a section of its own.
     */
    private void addUnlimitedBrandItem(){
        CarBrand bean = new CarBrand();
        bean.setAleph("*");
        bean.setBrandId(-1);
        bean.setBrandEnergyType("1");
        bean.setBrandName("不限品牌");
        this.data.add(0,bean);
    }

    @Override
    public void initBrandListData() {
        // The entry is added before the parent's initialisation runs, so the parent works on a
        // list that already contains it.
        addUnlimitedBrandItem();
        super.initBrandListData();
    }

    @Override
    public List<Foo> wrap2PinYinOrderBeans(List<CarBrand> source) {
        // A null source gives null rather than an empty list, and null entries inside the source
        // are skipped.
        if (source == null) {
            return null;
        }
        List<Foo> result = new ArrayList<>();
        for (CarBrand bean : source) {
            if (bean == null) {
                continue;
            }
            Foo pinYinOrderBean = new Foo(bean);
            pinYinOrderBean.setType(0);
            String aleph = bean.getAleph();

            // Only the first character is kept, upper-cased, so an aleph of "bm" becomes "B".
            if (!TextUtils.isEmpty(aleph)) {
                aleph = String.valueOf(aleph.toUpperCase().charAt(0));
            }

            // Anything that is not a single letter A to Z falls into "#", except "*", which keeps
            // its own section. A null or empty aleph, or "7", gives "#".
            if (TextUtils.isEmpty(aleph) || !aleph.matches("[A-Z]")) {
                if ("*".equals(aleph)) {
                    pinYinOrderBean.setSectionToken("*");
                } else {
                    pinYinOrderBean.setSectionToken("#");
                }
            } else {
                pinYinOrderBean.setSectionToken(aleph);
            }
            result.add(pinYinOrderBean);
        }
        return result;
    }
}
