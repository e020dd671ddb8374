package com.zenderen.android.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's parameters as an object; its fields marked with {@link ApiParam} become the
 * request's parameters.
 */
public interface IRequestDto {
    Map<String, String> toRequestParams();

    final class Helper {
        private Helper() {
        }

        /**
         * The ApiParam fields of the dto (and its superclasses) as name to value. A field with no
         * value is left out when it is optional; a necessary one with no value is an error.
         */
        public static Map<String, String> transform(IRequestDto dto) {
            Map<String, String> params = new LinkedHashMap<>();
            for (Class<?> c = dto.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    ApiParam param = field.getAnnotation(ApiParam.class);
                    if (param == null || Modifier.isStatic(field.getModifiers())) continue;
                    String name = param.name().isEmpty() ? field.getName() : param.name();
                    Object value;
                    try {
                        field.setAccessible(true);
                        value = field.get(dto);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (value == null) {
                        if (param.state() == ParamState.Necessary) {
                            throw new IllegalArgumentException("necessary parameter " + name + " has no value");
                        }
                        continue;
                    }
                    params.put(name, String.valueOf(value));
                }
            }
            return params;
        }
    }
}
