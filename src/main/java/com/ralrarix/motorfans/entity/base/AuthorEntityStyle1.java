package com.ralrarix.motorfans.entity.base;

/**
 * A user as the lists of a model's certified owners show one (the author fields of AuthorEntity).
 */
public class AuthorEntityStyle1 extends AuthorEntity {
}
