package com.ralrarix.motorfans.modules.home.bean;

import java.io.Serializable;

/**
 * One module of the recommend page as the server returns it.
 */
public class ModuleListEntity implements Serializable {
}
