// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), which no package registry
// serves: marks members that the SDK's native code reaches.
package com.alivc.live.pusher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CalledByNative {
}
