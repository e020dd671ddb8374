/*
 * Switches between a portrait and a landscape player controller so only one is visible and active.
 * Each rotate method shows and activates the target before deactivating and hiding the other. It
 * then returns the controller that is now active, which callers use for further commands.
 */
package com.ralrarix.mtvideo;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralrarix.mtvideo.controller.IMtVideoPlayerController;

/**
 * 内部控制器集合, <br/> 包含了,全屏/半屏 控制器的相互切换, 分离业务方与控制器
 */
public class InternalControllers {
    private IMtVideoPlayerController portraitController;
    private IMtVideoPlayerController landscapeController;

    public InternalControllers(@NonNull IMtVideoPlayerController portraitController, @NonNull IMtVideoPlayerController landscapeController) {
        this.portraitController = portraitController;
        this.landscapeController = landscapeController;
    }

    public IMtVideoPlayerController onRotateChange2Landscape(){
        landscapeController.setVisibility(View.VISIBLE);
        landscapeController.setActive(true);
        portraitController.setActive(false);
        portraitController.setVisibility(View.GONE);

        return landscapeController;
    }

    public IMtVideoPlayerController onRotateChange2Portrait(){
        portraitController.setVisibility(View.VISIBLE);
        portraitController.setActive(true);
        landscapeController.setActive(false);
        landscapeController.setVisibility(View.GONE);

        return portraitController;
    }
}
