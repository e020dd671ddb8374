/*
 * Declares the contract between a screen and its presenter. The View side offers navigation to the
 * main, guide or ad page and exposes its Activity and private files directory. Presenter has no
 * methods.
 */
package com.ralrarix.motorfans.modules.splash;

import android.app.Activity;

import java.io.File;

public interface Contact {
    public interface View{
        void navigate2MainPage();

        /**
         * 是否展示APP引导页
         *
         *
         */
        @Deprecated
        void navigate2GuidePage(boolean isFirstLaunchAfterInstall);


        /**
         * 跳转到启动广告页
         */
        void navigate2AdPage();

        /**
         * 获取Activity
         */
        Activity getAttachActivity();

        /**
         * 获取私有存储目录
         */
        File filesDir();
    }

    public interface Presenter{

    }
}
