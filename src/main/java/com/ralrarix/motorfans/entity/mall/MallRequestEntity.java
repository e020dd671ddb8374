package com.ralrarix.motorfans.entity.mall;

/** How a shop list asks for its goods to be ordered ({@code orderType}, {@code orderSort}). */
public class MallRequestEntity {
    public String orderType;
    public String orderSort;
}
