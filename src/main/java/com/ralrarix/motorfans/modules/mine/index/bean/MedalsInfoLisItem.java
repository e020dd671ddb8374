/*
 * Carries one earned medal's id, name and logo. As a SimpleMedalVO2 it gives its view holder only
 * the logo, while equals and hashCode compare all three fields, so two items match only when id,
 * name and logo agree.
 */
package com.ralrarix.motorfans.modules.mine.index.bean;

import com.ralrarix.motorfans.modules.mine.index.vh.SimpleMedalVO2;

import java.util.Objects;

/**
 * A medal the user has earned.
 */
public class MedalsInfoLisItem implements SimpleMedalVO2 {
    private int id;
    private String name;
    private String completeLogo;

    @Override
    public String getCompleteLogo() {
        return completeLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedalsInfoLisItem)) return false;
        MedalsInfoLisItem that = (MedalsInfoLisItem) o;
        return id == that.id && Objects.equals(name, that.name) && Objects.equals(completeLogo, that.completeLogo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, completeLogo);
    }
}
