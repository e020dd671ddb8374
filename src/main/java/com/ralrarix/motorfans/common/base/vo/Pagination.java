package com.ralrarix.motorfans.common.base.vo;

/**
 * The page a paged list asks for next (1 = the first page).
 */
public class Pagination {
    public int page = 1;
}
