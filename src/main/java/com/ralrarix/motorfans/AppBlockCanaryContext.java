/*
 * Supplies settings to the BlockCanary main-thread stall detector by overriding BlockCanaryContext
 * hooks: the stall threshold, the sampling interval, the log path, the network type and user id
 * attached to each report, and which stacks are whitelisted. Notifications appear only when the
 * app is debuggable.
 */
package com.ralrarix.motorfans;

import android.content.Context;
import android.text.TextUtils;

import com.zenderen.android.util.AppUtil;
import com.zenderen.android.util.NetworkUtil;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int provideBlockThreshold() {
        // A main-thread message that runs longer than 500 milliseconds counts as a block.
        return 500;
    }

    @Override
    public int provideDumpInterval() {
        // Reuses the threshold, so stacks are sampled every 500 milliseconds while a slow message
        // runs.
        return provideBlockThreshold();
    }

    @Override
    public String providePath() {
        return "/blockcanary/";
    }

    @Override
    public String provideNetworkType() {
        return NetworkUtil.getNetworkType();
    }

    @Override
    public int provideMonitorDuration() {
        return 9999;
    }

    @Override
    public String provideUid() {
        // Appending an empty string turns whatever getUid returns into a String.
        return IUserInfoHolder.userInfo.getUid() + "";
    }

    @Override
    public void onBlock(final Context context, final BlockInfo blockInfo) {
    }

    @Override
    public boolean displayNotification() {
        return AppUtil.isDebuggable();
    }

    /**
     * 是否开启过滤非关注函数
     */
    @Override
    public boolean filterNonConcernStack() {
        return false;
    }

    /**
     * 关注的包名
     */
    @Override
    public List<String> concernPackages() {
        return null;
    }

    @Override
    public boolean zip(File[] src, File dst) {
        return false;
    }

    @Override
    public void upload(File zippedFile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> provideWhiteList() {
        // Stacks containing org.chromium fall under this whitelist, and deleteFilesInWhiteList
        // returning true lets the library delete the log files of such blocks.
        LinkedList<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    @Override
    public boolean deleteFilesInWhiteList() {
        return true;
    }

    @Override
    public String provideQualifier() {
        // Joins the two literals with a single space into one qualifier string.
        return TextUtils.concat("3.28.1", " ", "local").toString();
    }
}
