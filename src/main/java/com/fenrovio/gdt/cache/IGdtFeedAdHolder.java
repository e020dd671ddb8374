/*
 * Holds one list of native ad data shared through an interface field, which is implicitly public,
 * static and final.
 */
package com.fenrovio.gdt.cache;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

public interface IGdtFeedAdHolder {

    /** 缓存 */
    List<NativeUnifiedADData> cacheList = new ArrayList<>();
}
