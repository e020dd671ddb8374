// Stand-in for WMRouter's com.sankuai.waimai.router.annotation.RouterUri (Meituan WMRouter), which
// no package registry serves. Kept at run time so that DefaultRootUriHandler can read it from the
// app's activities in place of WMRouter's annotation processor.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Registers the annotated activity for each of its paths. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {

    /** The paths that open the page; a path without a leading "/" gets one. */
    String[] path();

    /** Whether the page may be opened from outside the app; every request here comes from inside. */
    boolean exported() default false;

    /** Interceptors run in order before the page opens. */
    Class<? extends UriInterceptor>[] interceptors() default {};
}
