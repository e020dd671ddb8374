package com.ralrarix.motorfans.modules.address.api;

/**
 * A province or a city as the server lists it: the name, the province it lies in, the first
 * letter of its pinyin (the list groups by it) and its centre.
 */
public class AddressEntity {
    public String provinceCode;
    public String provinceName;
    public String name;
    public String letter;
    public String latitude;
    public String longitude;
}
