package com.ralrarix.motorfans.map.vo;

import com.ralrarix.motorfans.cars.vo.Agency;

import java.util.List;

/**
 * Server answer of a search of places (dealers, service shops...) on the map or in the list:
 * one page of places and the count of all that match.
 */
public class MapAgencyVO {
    private int count;
    private List<Agency> agencyList;

    public int getCount() {
        return count;
    }

    public List<Agency> getAgencyList() {
        return agencyList;
    }
}
