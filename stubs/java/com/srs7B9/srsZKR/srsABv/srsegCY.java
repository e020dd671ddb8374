/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the settings of its sign-in page in landscape.
 * It keeps every value its builder is given, under the builder call that set it.
 */
package com.srs7B9.srsZKR.srsABv;

import java.util.LinkedHashMap;
import java.util.Map;

public class srsegCY {

    private final Map<String, Object> values;

    srsegCY(Map<String, Object> values) {
        this.values = values;
    }

    public static class srsymMR extends PageSettingsBuilder<srsymMR> {

        public srsegCY srsq9mM4() {
            return new srsegCY(new LinkedHashMap<>(values));
        }
    }
}
