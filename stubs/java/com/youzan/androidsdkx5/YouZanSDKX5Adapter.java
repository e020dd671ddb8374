// Stand-in for the YouZan SDK's X5 adapter (com.youzan.androidsdkx5), which no package registry
// serves: tells YouzanSDK.init that the shop pages use the X5 web view (androidsdkx5.YouzanBrowser).
package com.youzan.androidsdkx5;

public class YouZanSDKX5Adapter {
}
