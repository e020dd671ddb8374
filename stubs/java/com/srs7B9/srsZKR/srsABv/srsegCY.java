/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the settings of its sign-in page in landscape.
 * It keeps every value its builder is given, under the builder call that set it.
 */
package com.srs7B9.srsZKR.srsABv;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import java.util.LinkedHashMap;
import java.util.Map;

public class srsegCY {

    private final Map<String, Object> values;

    srsegCY(Map<String, Object> values) {
        this.values = values;
    }

    public static class srsymMR {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public srsymMR srs0ES3X(String p0) {
            values.put("srs0ES3X(String)", p0);
            return this;
        }

        public srsymMR srs0ES3X(boolean p0) {
            values.put("srs0ES3X(boolean)", p0);
            return this;
        }

        public srsymMR srs0ES3X(int p0) {
            values.put("srs0ES3X(int)", p0);
            return this;
        }

        public srsymMR srs0GRuv(int p0) {
            values.put("srs0GRuv(int)", p0);
            return this;
        }

        public srsymMR srs2Mczq(int p0) {
            values.put("srs2Mczq(int)", p0);
            return this;
        }

        public srsymMR srs3nOXo(int p0) {
            values.put("srs3nOXo(int)", p0);
            return this;
        }

        public srsymMR srs4Z3AP(int p0) {
            values.put("srs4Z3AP(int)", p0);
            return this;
        }

        public srsymMR srs80spT(Drawable p0) {
            values.put("srs80spT(Drawable)", p0);
            return this;
        }

        public srsymMR srs80spT(String p0) {
            values.put("srs80spT(String)", p0);
            return this;
        }

        public srsymMR srs80spT(boolean p0) {
            values.put("srs80spT(boolean)", p0);
            return this;
        }

        public srsymMR srs80spT(int p0) {
            values.put("srs80spT(int)", p0);
            return this;
        }

        public srsymMR srs80spT(int p0, int p1) {
            values.put("srs80spT(int,int)", new Object[]{p0, p1});
            return this;
        }

        public srsymMR srs89lHy(boolean p0) {
            values.put("srs89lHy(boolean)", p0);
            return this;
        }

        public srsymMR srs89lHy(int p0) {
            values.put("srs89lHy(int)", p0);
            return this;
        }

        public srsymMR srs8FfsO(int p0) {
            values.put("srs8FfsO(int)", p0);
            return this;
        }

        public srsymMR srsA9a8n(int p0) {
            values.put("srsA9a8n(int)", p0);
            return this;
        }

        public srsymMR srsB9VEm(int p0) {
            values.put("srsB9VEm(int)", p0);
            return this;
        }

        public srsymMR srsC3O91(int p0) {
            values.put("srsC3O91(int)", p0);
            return this;
        }

        public srsymMR srsCgFvu(int p0) {
            values.put("srsCgFvu(int)", p0);
            return this;
        }

        public srsymMR srsD5oqN(boolean p0) {
            values.put("srsD5oqN(boolean)", p0);
            return this;
        }

        public srsymMR srsD5oqN(int p0) {
            values.put("srsD5oqN(int)", p0);
            return this;
        }

        public srsymMR srsDaGIz(int p0) {
            values.put("srsDaGIz(int)", p0);
            return this;
        }

        public srsymMR srsDeN6q(int p0) {
            values.put("srsDeN6q(int)", p0);
            return this;
        }

        public srsymMR srsDkenI(int p0) {
            values.put("srsDkenI(int)", p0);
            return this;
        }

        public srsymMR srsEFAnq(int p0) {
            values.put("srsEFAnq(int)", p0);
            return this;
        }

        public srsymMR srsH3but(int p0) {
            values.put("srsH3but(int)", p0);
            return this;
        }

        public srsymMR srsJ5xHY(int p0) {
            values.put("srsJ5xHY(int)", p0);
            return this;
        }

        public srsymMR srsJ85QZ(boolean p0) {
            values.put("srsJ85QZ(boolean)", p0);
            return this;
        }

        public srsymMR srsJ85QZ(int p0) {
            values.put("srsJ85QZ(int)", p0);
            return this;
        }

        public srsymMR srsK4X1C(int p0) {
            values.put("srsK4X1C(int)", p0);
            return this;
        }

        public srsymMR srsKIzOC(int p0) {
            values.put("srsKIzOC(int)", p0);
            return this;
        }

        public srsymMR srsKdZO8(int p0) {
            values.put("srsKdZO8(int)", p0);
            return this;
        }

        public srsymMR srsKxTvJ(int p0) {
            values.put("srsKxTvJ(int)", p0);
            return this;
        }

        public srsymMR srsLvBrZ(String p0) {
            values.put("srsLvBrZ(String)", p0);
            return this;
        }

        public srsymMR srsLvBrZ(boolean p0) {
            values.put("srsLvBrZ(boolean)", p0);
            return this;
        }

        public srsymMR srsLvBrZ(int p0) {
            values.put("srsLvBrZ(int)", p0);
            return this;
        }

        public srsymMR srsLzRJv(boolean p0) {
            values.put("srsLzRJv(boolean)", p0);
            return this;
        }

        public srsymMR srsLzRJv(int p0) {
            values.put("srsLzRJv(int)", p0);
            return this;
        }

        public srsymMR srsMrXE9(Drawable p0) {
            values.put("srsMrXE9(Drawable)", p0);
            return this;
        }

        public srsymMR srsMrXE9(String p0) {
            values.put("srsMrXE9(String)", p0);
            return this;
        }

        public srsymMR srsMrXE9(boolean p0) {
            values.put("srsMrXE9(boolean)", p0);
            return this;
        }

        public srsymMR srsMrXE9(int p0) {
            values.put("srsMrXE9(int)", p0);
            return this;
        }

        public srsymMR srsNJvwY(int p0) {
            values.put("srsNJvwY(int)", p0);
            return this;
        }

        public srsymMR srsQTie4(int p0) {
            values.put("srsQTie4(int)", p0);
            return this;
        }

        public srsymMR srsTK7I0(int p0) {
            values.put("srsTK7I0(int)", p0);
            return this;
        }

        public srsymMR srsTZCgV(int p0) {
            values.put("srsTZCgV(int)", p0);
            return this;
        }

        public srsymMR srsTbHhL(int p0) {
            values.put("srsTbHhL(int)", p0);
            return this;
        }

        public srsymMR srsU3iCV(boolean p0) {
            values.put("srsU3iCV(boolean)", p0);
            return this;
        }

        public srsymMR srsU3iCV(int p0) {
            values.put("srsU3iCV(int)", p0);
            return this;
        }

        public srsymMR srsVb9Gd(String p0) {
            values.put("srsVb9Gd(String)", p0);
            return this;
        }

        public srsymMR srsVb9Gd(boolean p0) {
            values.put("srsVb9Gd(boolean)", p0);
            return this;
        }

        public srsymMR srsVb9Gd(int p0) {
            values.put("srsVb9Gd(int)", p0);
            return this;
        }

        public srsymMR srsVdXhi(int p0) {
            values.put("srsVdXhi(int)", p0);
            return this;
        }

        public srsymMR srsW5Bcp(int p0) {
            values.put("srsW5Bcp(int)", p0);
            return this;
        }

        public srsymMR srsWDPsK(int p0) {
            values.put("srsWDPsK(int)", p0);
            return this;
        }

        public srsymMR srsWDcAp(String p0) {
            values.put("srsWDcAp(String)", p0);
            return this;
        }

        public srsymMR srsWDcAp(boolean p0) {
            values.put("srsWDcAp(boolean)", p0);
            return this;
        }

        public srsymMR srsWDcAp(int p0) {
            values.put("srsWDcAp(int)", p0);
            return this;
        }

        public srsymMR srsXwGP0(boolean p0) {
            values.put("srsXwGP0(boolean)", p0);
            return this;
        }

        public srsymMR srsXwGP0(int p0) {
            values.put("srsXwGP0(int)", p0);
            return this;
        }

        public srsymMR srsYk7Q6(Drawable p0) {
            values.put("srsYk7Q6(Drawable)", p0);
            return this;
        }

        public srsymMR srsYk7Q6(String p0) {
            values.put("srsYk7Q6(String)", p0);
            return this;
        }

        public srsymMR srsYk7Q6(boolean p0) {
            values.put("srsYk7Q6(boolean)", p0);
            return this;
        }

        public srsymMR srsYk7Q6(int p0) {
            values.put("srsYk7Q6(int)", p0);
            return this;
        }

        public srsymMR srsZLS2k(Drawable p0) {
            values.put("srsZLS2k(Drawable)", p0);
            return this;
        }

        public srsymMR srsZLS2k(String p0) {
            values.put("srsZLS2k(String)", p0);
            return this;
        }

        public srsymMR srsZLS2k(boolean p0) {
            values.put("srsZLS2k(boolean)", p0);
            return this;
        }

        public srsymMR srsZLS2k(int p0) {
            values.put("srsZLS2k(int)", p0);
            return this;
        }

        public srsymMR srsZo61C(String p0) {
            values.put("srsZo61C(String)", p0);
            return this;
        }

        public srsymMR srsZo61C(boolean p0) {
            values.put("srsZo61C(boolean)", p0);
            return this;
        }

        public srsymMR srsZo61C(int p0) {
            values.put("srsZo61C(int)", p0);
            return this;
        }

        public srsymMR srsaynWL(int p0) {
            values.put("srsaynWL(int)", p0);
            return this;
        }

        public srsymMR srsb6ZWx(String p0) {
            values.put("srsb6ZWx(String)", p0);
            return this;
        }

        public srsymMR srsb6ZWx(boolean p0) {
            values.put("srsb6ZWx(boolean)", p0);
            return this;
        }

        public srsymMR srsb6ZWx(int p0) {
            values.put("srsb6ZWx(int)", p0);
            return this;
        }

        public srsymMR srsbdrog(int p0) {
            values.put("srsbdrog(int)", p0);
            return this;
        }

        public srsymMR srsbwxoD(int p0) {
            values.put("srsbwxoD(int)", p0);
            return this;
        }

        public srsymMR srsdGlzK(String p0) {
            values.put("srsdGlzK(String)", p0);
            return this;
        }

        public srsymMR srsdGlzK(boolean p0) {
            values.put("srsdGlzK(boolean)", p0);
            return this;
        }

        public srsymMR srsdGlzK(int p0) {
            values.put("srsdGlzK(int)", p0);
            return this;
        }

        public srsymMR srsdZybP(int p0) {
            values.put("srsdZybP(int)", p0);
            return this;
        }

        public srsymMR srsdxMV5(int p0) {
            values.put("srsdxMV5(int)", p0);
            return this;
        }

        public srsymMR srsea6Ht(int p0) {
            values.put("srsea6Ht(int)", p0);
            return this;
        }

        public srsymMR srsez36Y(int p0) {
            values.put("srsez36Y(int)", p0);
            return this;
        }

        public srsymMR srsfGxrM(boolean p0) {
            values.put("srsfGxrM(boolean)", p0);
            return this;
        }

        public srsymMR srsfGxrM(int p0) {
            values.put("srsfGxrM(int)", p0);
            return this;
        }

        public srsymMR srsfVYzX(boolean p0) {
            values.put("srsfVYzX(boolean)", p0);
            return this;
        }

        public srsymMR srsfVYzX(int p0) {
            values.put("srsfVYzX(int)", p0);
            return this;
        }

        public srsymMR srsk3MJI(int p0) {
            values.put("srsk3MJI(int)", p0);
            return this;
        }

        public srsymMR srskK86G(int p0) {
            values.put("srskK86G(int)", p0);
            return this;
        }

        public srsymMR srskUw67(int p0) {
            values.put("srskUw67(int)", p0);
            return this;
        }

        public srsymMR srslCOAw(int p0) {
            values.put("srslCOAw(int)", p0);
            return this;
        }

        public srsymMR srsmDnlH(String p0) {
            values.put("srsmDnlH(String)", p0);
            return this;
        }

        public srsymMR srsmDnlH(boolean p0) {
            values.put("srsmDnlH(boolean)", p0);
            return this;
        }

        public srsymMR srsmDnlH(int p0) {
            values.put("srsmDnlH(int)", p0);
            return this;
        }

        public srsymMR srsmcITO(int p0) {
            values.put("srsmcITO(int)", p0);
            return this;
        }

        public srsymMR srsmuWrn(int p0) {
            values.put("srsmuWrn(int)", p0);
            return this;
        }

        public srsymMR srsoTzDh(String p0) {
            values.put("srsoTzDh(String)", p0);
            return this;
        }

        public srsymMR srsoTzDh(boolean p0) {
            values.put("srsoTzDh(boolean)", p0);
            return this;
        }

        public srsymMR srsoTzDh(int p0) {
            values.put("srsoTzDh(int)", p0);
            return this;
        }

        public srsymMR srspTBx3(Drawable p0) {
            values.put("srspTBx3(Drawable)", p0);
            return this;
        }

        public srsymMR srspTBx3(String p0) {
            values.put("srspTBx3(String)", p0);
            return this;
        }

        public srsymMR srspTBx3(boolean p0) {
            values.put("srspTBx3(boolean)", p0);
            return this;
        }

        public srsymMR srspTBx3(int p0) {
            values.put("srspTBx3(int)", p0);
            return this;
        }

        public srsymMR srspXBG5(boolean p0) {
            values.put("srspXBG5(boolean)", p0);
            return this;
        }

        public srsymMR srspXBG5(int p0) {
            values.put("srspXBG5(int)", p0);
            return this;
        }

        public srsegCY srsq9mM4() {
            return new srsegCY(new LinkedHashMap<>(values));
        }

        public srsymMR srsq9mM4(Drawable p0) {
            values.put("srsq9mM4(Drawable)", p0);
            return this;
        }

        public srsymMR srsq9mM4(SpannableString p0) {
            values.put("srsq9mM4(SpannableString)", p0);
            return this;
        }

        public srsymMR srsq9mM4(String p0) {
            values.put("srsq9mM4(String)", p0);
            return this;
        }

        public srsymMR srsq9mM4(boolean p0) {
            values.put("srsq9mM4(boolean)", p0);
            return this;
        }

        public srsymMR srsq9mM4(int p0) {
            values.put("srsq9mM4(int)", p0);
            return this;
        }

        public srsymMR srsq9mM4(int p0, int p1) {
            values.put("srsq9mM4(int,int)", new Object[]{p0, p1});
            return this;
        }

        public srsymMR srsrQpKy(boolean p0) {
            values.put("srsrQpKy(boolean)", p0);
            return this;
        }

        public srsymMR srsrQpKy(int p0) {
            values.put("srsrQpKy(int)", p0);
            return this;
        }

        public srsymMR srssf5F6(String p0) {
            values.put("srssf5F6(String)", p0);
            return this;
        }

        public srsymMR srssf5F6(boolean p0) {
            values.put("srssf5F6(boolean)", p0);
            return this;
        }

        public srsymMR srssf5F6(int p0) {
            values.put("srssf5F6(int)", p0);
            return this;
        }

        public srsymMR srstGoJj(int p0) {
            values.put("srstGoJj(int)", p0);
            return this;
        }

        public srsymMR srstXyiw(boolean p0) {
            values.put("srstXyiw(boolean)", p0);
            return this;
        }

        public srsymMR srstXyiw(int p0) {
            values.put("srstXyiw(int)", p0);
            return this;
        }

        public srsymMR srstjui1(int p0) {
            values.put("srstjui1(int)", p0);
            return this;
        }

        public srsymMR srstkjEP(int p0) {
            values.put("srstkjEP(int)", p0);
            return this;
        }

        public srsymMR srsvXNxE(int p0) {
            values.put("srsvXNxE(int)", p0);
            return this;
        }

        public srsymMR srswXLyW(String p0) {
            values.put("srswXLyW(String)", p0);
            return this;
        }

        public srsymMR srswXLyW(boolean p0) {
            values.put("srswXLyW(boolean)", p0);
            return this;
        }

        public srsymMR srswXLyW(int p0) {
            values.put("srswXLyW(int)", p0);
            return this;
        }

        public srsymMR srswdWbR(String p0) {
            values.put("srswdWbR(String)", p0);
            return this;
        }

        public srsymMR srswdWbR(boolean p0) {
            values.put("srswdWbR(boolean)", p0);
            return this;
        }

        public srsymMR srswdWbR(int p0) {
            values.put("srswdWbR(int)", p0);
            return this;
        }

        public srsymMR srswt8N2(int p0) {
            values.put("srswt8N2(int)", p0);
            return this;
        }

        public srsymMR srsxtFrz(int p0) {
            values.put("srsxtFrz(int)", p0);
            return this;
        }

        public srsymMR srsyYlc9(int p0) {
            values.put("srsyYlc9(int)", p0);
            return this;
        }
    }
}
