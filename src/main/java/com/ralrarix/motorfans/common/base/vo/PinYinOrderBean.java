package com.ralrarix.motorfans.common.base.vo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * An item of an alphabetical list (e.g. brands by the first letter of their pinyin): the item, its
 * section token ("A".."Z", "#" for the rest, "*" for an entry that stands before all) and its row
 * type (0 item, 1 section header).
 */
public class PinYinOrderBean<T> {
    private final T bean;
    private String sectionToken;
    private int type;

    public PinYinOrderBean(T bean) {
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public String getSectionToken() {
        return sectionToken;
    }

    public void setSectionToken(String sectionToken) {
        this.sectionToken = sectionToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Orders by section: "*" first, then "A".."Z", "#" last; items of one section keep their order. */
    public static void sort(List<? extends PinYinOrderBean<?>> beans) {
        if (beans == null) return;
        Collections.sort(beans, (Comparator<PinYinOrderBean<?>>) (a, b) -> {
            int rankA = rank(a.sectionToken);
            int rankB = rank(b.sectionToken);
            if (rankA != rankB) return Integer.compare(rankA, rankB);
            return rankA == 1 ? a.sectionToken.compareTo(b.sectionToken) : 0;
        });
    }

    private static int rank(String token) {
        if ("*".equals(token)) return 0;
        if (token == null || "#".equals(token) || token.isEmpty()) return 2;
        return 1;
    }
}
