package com.zenderen.android.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request parameter (an API method's parameter or a field of an IRequestDto) with its
 * name and whether the server needs it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface ApiParam {
    /** The parameter's name on the wire; empty for the field's own name. */
    String name() default "";

    ParamState state() default ParamState.Necessary;

    /**
     * Several values sent as one parameter, joined by the separator (e.g. "1,2,3").
     */
    class MultiValue {
        private final String separator;
        private final java.util.List<String> values = new java.util.ArrayList<>();

        public MultiValue(String separator) {
            this.separator = separator;
        }

        public MultiValue addValue(Object value) {
            if (value != null) values.add(String.valueOf(value));
            return this;
        }

        public int size() {
            return values.size();
        }

        @Override
        public String toString() {
            return android.text.TextUtils.join(separator, values);
        }
    }
}
