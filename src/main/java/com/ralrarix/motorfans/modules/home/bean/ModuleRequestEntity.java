package com.ralrarix.motorfans.modules.home.bean;

import java.io.Serializable;

/**
 * A request for one module of the recommend page (what the client asks the server to fill).
 */
public class ModuleRequestEntity implements Serializable {
}
