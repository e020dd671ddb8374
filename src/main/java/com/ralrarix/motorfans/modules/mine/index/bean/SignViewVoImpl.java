/*
 * Adapts a sign-in check result to SignView's DataVO interface. While no result bean is set, each
 * getter returns a fixed default: not signed, zero days, "0" for tomorrow and "2" for today. Once
 * a bean is set, each getter forwards the matching bean value.
 */
package com.ralrarix.motorfans.modules.mine.index.bean;

import com.ralrarix.motorfans.ui.widget.SignView;

public class SignViewVoImpl implements SignView.DataVO {

    private CheckSignResBean checkSignResBean;

    public void setCheckSignResBean(CheckSignResBean checkSignResBean) {
        this.checkSignResBean = checkSignResBean;
    }

    @Override
    public boolean hasSigned() {
        return checkSignResBean == null ? false : checkSignResBean.isIsSign();
    }

    @Override
    public String willEarnTomorrow() {
        return checkSignResBean == null ? "0" : checkSignResBean.getTomorrowValue();
    }

    @Override
    public String willEarnToday() {
        return checkSignResBean == null ? "2" : checkSignResBean.getTodayValue();
    }

    @Override
    public int haveSignedDays() {
        return checkSignResBean == null ? 0 : checkSignResBean.getTotalSignDays();
    }
}
