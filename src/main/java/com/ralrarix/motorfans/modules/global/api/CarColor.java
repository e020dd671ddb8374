package com.ralrarix.motorfans.modules.global.api;

import org.litepal.crud.LitePalSupport;

/** A motorcycle colour the server offers (name and colour value, e.g. "#E5332C"); kept in the local database. */
public class CarColor extends LitePalSupport {
    public String colorName;
    public String colorValue;
}
