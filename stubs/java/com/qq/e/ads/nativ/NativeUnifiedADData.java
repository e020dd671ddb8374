// Stand-in for Tencent GDT ads (com.qq.e), which no package registry serves: it keeps its settings
// and loads no ad.
package com.qq.e.ads.nativ;

/** A loaded native ad; this stand-in never loads one. */
public interface NativeUnifiedADData {
    void destroy();
}
