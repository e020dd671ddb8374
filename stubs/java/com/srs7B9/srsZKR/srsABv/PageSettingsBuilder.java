/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the builder
 * of its sign-in page settings, shared by the portrait (srs5gKe) and landscape (srsegCY) settings.
 * It keeps every value it is given, under the builder call that set it.
 */
package com.srs7B9.srsZKR.srsABv;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class PageSettingsBuilder<B extends PageSettingsBuilder<B>> {
    final Map<String, Object> values = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private B put(String call, Object value) {
        values.put(call, value);
        return (B) this;
    }

    public B srs0ES3X(String p0) {
        return put("srs0ES3X(String)", p0);
    }

    public B srs0ES3X(boolean p0) {
        return put("srs0ES3X(boolean)", p0);
    }

    public B srs0ES3X(int p0) {
        return put("srs0ES3X(int)", p0);
    }

    public B srs0GRuv(int p0) {
        return put("srs0GRuv(int)", p0);
    }

    public B srs2Mczq(int p0) {
        return put("srs2Mczq(int)", p0);
    }

    public B srs3nOXo(int p0) {
        return put("srs3nOXo(int)", p0);
    }

    public B srs4Z3AP(int p0) {
        return put("srs4Z3AP(int)", p0);
    }

    public B srs80spT(Drawable p0) {
        return put("srs80spT(Drawable)", p0);
    }

    public B srs80spT(String p0) {
        return put("srs80spT(String)", p0);
    }

    public B srs80spT(boolean p0) {
        return put("srs80spT(boolean)", p0);
    }

    public B srs80spT(int p0) {
        return put("srs80spT(int)", p0);
    }

    public B srs80spT(int p0, int p1) {
        return put("srs80spT(int,int)", new Object[]{p0, p1});
    }

    public B srs89lHy(boolean p0) {
        return put("srs89lHy(boolean)", p0);
    }

    public B srs89lHy(int p0) {
        return put("srs89lHy(int)", p0);
    }

    public B srs8FfsO(int p0) {
        return put("srs8FfsO(int)", p0);
    }

    public B srsA9a8n(int p0) {
        return put("srsA9a8n(int)", p0);
    }

    public B srsB9VEm(int p0) {
        return put("srsB9VEm(int)", p0);
    }

    public B srsC3O91(int p0) {
        return put("srsC3O91(int)", p0);
    }

    public B srsCgFvu(int p0) {
        return put("srsCgFvu(int)", p0);
    }

    public B srsD5oqN(boolean p0) {
        return put("srsD5oqN(boolean)", p0);
    }

    public B srsD5oqN(int p0) {
        return put("srsD5oqN(int)", p0);
    }

    public B srsDaGIz(int p0) {
        return put("srsDaGIz(int)", p0);
    }

    public B srsDeN6q(int p0) {
        return put("srsDeN6q(int)", p0);
    }

    public B srsDkenI(int p0) {
        return put("srsDkenI(int)", p0);
    }

    public B srsEFAnq(int p0) {
        return put("srsEFAnq(int)", p0);
    }

    public B srsH3but(int p0) {
        return put("srsH3but(int)", p0);
    }

    public B srsJ5xHY(int p0) {
        return put("srsJ5xHY(int)", p0);
    }

    public B srsJ85QZ(boolean p0) {
        return put("srsJ85QZ(boolean)", p0);
    }

    public B srsJ85QZ(int p0) {
        return put("srsJ85QZ(int)", p0);
    }

    public B srsK4X1C(int p0) {
        return put("srsK4X1C(int)", p0);
    }

    public B srsKIzOC(int p0) {
        return put("srsKIzOC(int)", p0);
    }

    public B srsKdZO8(int p0) {
        return put("srsKdZO8(int)", p0);
    }

    public B srsKxTvJ(int p0) {
        return put("srsKxTvJ(int)", p0);
    }

    public B srsLvBrZ(String p0) {
        return put("srsLvBrZ(String)", p0);
    }

    public B srsLvBrZ(boolean p0) {
        return put("srsLvBrZ(boolean)", p0);
    }

    public B srsLvBrZ(int p0) {
        return put("srsLvBrZ(int)", p0);
    }

    public B srsLzRJv(boolean p0) {
        return put("srsLzRJv(boolean)", p0);
    }

    public B srsLzRJv(int p0) {
        return put("srsLzRJv(int)", p0);
    }

    public B srsMrXE9(Drawable p0) {
        return put("srsMrXE9(Drawable)", p0);
    }

    public B srsMrXE9(String p0) {
        return put("srsMrXE9(String)", p0);
    }

    public B srsMrXE9(boolean p0) {
        return put("srsMrXE9(boolean)", p0);
    }

    public B srsMrXE9(int p0) {
        return put("srsMrXE9(int)", p0);
    }

    public B srsNJvwY(int p0) {
        return put("srsNJvwY(int)", p0);
    }

    public B srsQTie4(int p0) {
        return put("srsQTie4(int)", p0);
    }

    public B srsTK7I0(int p0) {
        return put("srsTK7I0(int)", p0);
    }

    public B srsTZCgV(int p0) {
        return put("srsTZCgV(int)", p0);
    }

    public B srsTbHhL(int p0) {
        return put("srsTbHhL(int)", p0);
    }

    public B srsU3iCV(boolean p0) {
        return put("srsU3iCV(boolean)", p0);
    }

    public B srsU3iCV(int p0) {
        return put("srsU3iCV(int)", p0);
    }

    public B srsVb9Gd(String p0) {
        return put("srsVb9Gd(String)", p0);
    }

    public B srsVb9Gd(boolean p0) {
        return put("srsVb9Gd(boolean)", p0);
    }

    public B srsVb9Gd(int p0) {
        return put("srsVb9Gd(int)", p0);
    }

    public B srsVdXhi(int p0) {
        return put("srsVdXhi(int)", p0);
    }

    public B srsW5Bcp(int p0) {
        return put("srsW5Bcp(int)", p0);
    }

    public B srsWDPsK(int p0) {
        return put("srsWDPsK(int)", p0);
    }

    public B srsWDcAp(String p0) {
        return put("srsWDcAp(String)", p0);
    }

    public B srsWDcAp(boolean p0) {
        return put("srsWDcAp(boolean)", p0);
    }

    public B srsWDcAp(int p0) {
        return put("srsWDcAp(int)", p0);
    }

    public B srsXwGP0(boolean p0) {
        return put("srsXwGP0(boolean)", p0);
    }

    public B srsXwGP0(int p0) {
        return put("srsXwGP0(int)", p0);
    }

    public B srsYk7Q6(Drawable p0) {
        return put("srsYk7Q6(Drawable)", p0);
    }

    public B srsYk7Q6(String p0) {
        return put("srsYk7Q6(String)", p0);
    }

    public B srsYk7Q6(boolean p0) {
        return put("srsYk7Q6(boolean)", p0);
    }

    public B srsYk7Q6(int p0) {
        return put("srsYk7Q6(int)", p0);
    }

    public B srsZLS2k(Drawable p0) {
        return put("srsZLS2k(Drawable)", p0);
    }

    public B srsZLS2k(String p0) {
        return put("srsZLS2k(String)", p0);
    }

    public B srsZLS2k(boolean p0) {
        return put("srsZLS2k(boolean)", p0);
    }

    public B srsZLS2k(int p0) {
        return put("srsZLS2k(int)", p0);
    }

    public B srsZo61C(String p0) {
        return put("srsZo61C(String)", p0);
    }

    public B srsZo61C(boolean p0) {
        return put("srsZo61C(boolean)", p0);
    }

    public B srsZo61C(int p0) {
        return put("srsZo61C(int)", p0);
    }

    public B srsaynWL(int p0) {
        return put("srsaynWL(int)", p0);
    }

    public B srsb6ZWx(String p0) {
        return put("srsb6ZWx(String)", p0);
    }

    public B srsb6ZWx(boolean p0) {
        return put("srsb6ZWx(boolean)", p0);
    }

    public B srsb6ZWx(int p0) {
        return put("srsb6ZWx(int)", p0);
    }

    public B srsbdrog(int p0) {
        return put("srsbdrog(int)", p0);
    }

    public B srsbwxoD(int p0) {
        return put("srsbwxoD(int)", p0);
    }

    public B srsdGlzK(String p0) {
        return put("srsdGlzK(String)", p0);
    }

    public B srsdGlzK(boolean p0) {
        return put("srsdGlzK(boolean)", p0);
    }

    public B srsdGlzK(int p0) {
        return put("srsdGlzK(int)", p0);
    }

    public B srsdZybP(int p0) {
        return put("srsdZybP(int)", p0);
    }

    public B srsdxMV5(int p0) {
        return put("srsdxMV5(int)", p0);
    }

    public B srsea6Ht(int p0) {
        return put("srsea6Ht(int)", p0);
    }

    public B srsez36Y(int p0) {
        return put("srsez36Y(int)", p0);
    }

    public B srsfGxrM(boolean p0) {
        return put("srsfGxrM(boolean)", p0);
    }

    public B srsfGxrM(int p0) {
        return put("srsfGxrM(int)", p0);
    }

    public B srsfVYzX(boolean p0) {
        return put("srsfVYzX(boolean)", p0);
    }

    public B srsfVYzX(int p0) {
        return put("srsfVYzX(int)", p0);
    }

    public B srsk3MJI(int p0) {
        return put("srsk3MJI(int)", p0);
    }

    public B srskK86G(int p0) {
        return put("srskK86G(int)", p0);
    }

    public B srskUw67(int p0) {
        return put("srskUw67(int)", p0);
    }

    public B srslCOAw(int p0) {
        return put("srslCOAw(int)", p0);
    }

    public B srsmDnlH(String p0) {
        return put("srsmDnlH(String)", p0);
    }

    public B srsmDnlH(boolean p0) {
        return put("srsmDnlH(boolean)", p0);
    }

    public B srsmDnlH(int p0) {
        return put("srsmDnlH(int)", p0);
    }

    public B srsmcITO(int p0) {
        return put("srsmcITO(int)", p0);
    }

    public B srsmuWrn(int p0) {
        return put("srsmuWrn(int)", p0);
    }

    public B srsoTzDh(String p0) {
        return put("srsoTzDh(String)", p0);
    }

    public B srsoTzDh(boolean p0) {
        return put("srsoTzDh(boolean)", p0);
    }

    public B srsoTzDh(int p0) {
        return put("srsoTzDh(int)", p0);
    }

    public B srspTBx3(Drawable p0) {
        return put("srspTBx3(Drawable)", p0);
    }

    public B srspTBx3(String p0) {
        return put("srspTBx3(String)", p0);
    }

    public B srspTBx3(boolean p0) {
        return put("srspTBx3(boolean)", p0);
    }

    public B srspTBx3(int p0) {
        return put("srspTBx3(int)", p0);
    }

    public B srspXBG5(boolean p0) {
        return put("srspXBG5(boolean)", p0);
    }

    public B srspXBG5(int p0) {
        return put("srspXBG5(int)", p0);
    }

    public B srsq9mM4(Drawable p0) {
        return put("srsq9mM4(Drawable)", p0);
    }

    public B srsq9mM4(SpannableString p0) {
        return put("srsq9mM4(SpannableString)", p0);
    }

    public B srsq9mM4(String p0) {
        return put("srsq9mM4(String)", p0);
    }

    public B srsq9mM4(boolean p0) {
        return put("srsq9mM4(boolean)", p0);
    }

    public B srsq9mM4(int p0) {
        return put("srsq9mM4(int)", p0);
    }

    public B srsq9mM4(int p0, int p1) {
        return put("srsq9mM4(int,int)", new Object[]{p0, p1});
    }

    public B srsrQpKy(boolean p0) {
        return put("srsrQpKy(boolean)", p0);
    }

    public B srsrQpKy(int p0) {
        return put("srsrQpKy(int)", p0);
    }

    public B srssf5F6(String p0) {
        return put("srssf5F6(String)", p0);
    }

    public B srssf5F6(boolean p0) {
        return put("srssf5F6(boolean)", p0);
    }

    public B srssf5F6(int p0) {
        return put("srssf5F6(int)", p0);
    }

    public B srstGoJj(int p0) {
        return put("srstGoJj(int)", p0);
    }

    public B srstXyiw(boolean p0) {
        return put("srstXyiw(boolean)", p0);
    }

    public B srstXyiw(int p0) {
        return put("srstXyiw(int)", p0);
    }

    public B srstjui1(int p0) {
        return put("srstjui1(int)", p0);
    }

    public B srstkjEP(int p0) {
        return put("srstkjEP(int)", p0);
    }

    public B srsvXNxE(int p0) {
        return put("srsvXNxE(int)", p0);
    }

    public B srswXLyW(String p0) {
        return put("srswXLyW(String)", p0);
    }

    public B srswXLyW(boolean p0) {
        return put("srswXLyW(boolean)", p0);
    }

    public B srswXLyW(int p0) {
        return put("srswXLyW(int)", p0);
    }

    public B srswdWbR(String p0) {
        return put("srswdWbR(String)", p0);
    }

    public B srswdWbR(boolean p0) {
        return put("srswdWbR(boolean)", p0);
    }

    public B srswdWbR(int p0) {
        return put("srswdWbR(int)", p0);
    }

    public B srswt8N2(int p0) {
        return put("srswt8N2(int)", p0);
    }

    public B srsxtFrz(int p0) {
        return put("srsxtFrz(int)", p0);
    }

    public B srsyYlc9(int p0) {
        return put("srsyYlc9(int)", p0);
    }
}
