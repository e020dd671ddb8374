/*
 * Pairs the count of medals received with a list of medal items. The count is a separate field, so
 * it need not equal the list's size. equals and hashCode use both, and the lists compare item by
 * item in order through MedalsInfoLisItem.equals.
 */
package com.ralrarix.motorfans.modules.mine.index.bean;

import java.util.List;
import java.util.Objects;

/**
 * The medals a user has earned: how many, and the latest of them.
 */
public class OwnMedalSimpleEntity {
    private int received;
    private List<MedalsInfoLisItem> medalsInfoLis;

    public int getReceived() {
        return received;
    }

    public List<MedalsInfoLisItem> getMedalsInfoLis() {
        return medalsInfoLis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OwnMedalSimpleEntity)) return false;
        OwnMedalSimpleEntity that = (OwnMedalSimpleEntity) o;
        return received == that.received && Objects.equals(medalsInfoLis, that.medalsInfoLis);
    }

    @Override
    public int hashCode() {
        return Objects.hash(received, medalsInfoLis);
    }
}
