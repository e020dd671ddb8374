/*
 * Ad record that Gson fills from JSON and LitePal stores locally. canShow decides display from the
 * frequency rule, lastShowTime and whether the ad image is cached under a directory the caller
 * passes in. copyEntityWithSameIdForMainAttr refreshes a stored ad, taking the server fields while
 * keeping local display state and the database id.
 */
package com.ralrarix.motorfans.entity;

import android.text.TextUtils;

import com.zenderen.android.util.TimeUtil;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.file.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 广告数据实体
 */
public class AdEntity extends LitePalSupport implements Serializable {

    /**
     * The JSON key id lands in realId, which is what merges match on; the local database row id
     * comes from getSelfLitePalId instead.
     */
    @SerializedName("id")
    public int realId;

    @SerializedName("relatedType")
    public String relatedType;

    public int relatedid;
    public String link;
    public String pic;
    public String content;
    public String subject;

    //记得删
    public String type;


    @SerializedName(value = "appId")
    private String appId;


    @SerializedName(value = "browser")
    private String browser;

    /**
     * 显示方式
     */
    @SerializedName("frequency")
    public String frequency;

    public long expirationTime;


    /**
     * Values below 1 count as never shown for frequencies 2 and 3.
     */
    public long lastShowTime;

    public String getType() {
        // TextUtils.equals treats a null browser as a mismatch, so the stored type is returned
        // then.
        if (TextUtils.equals(browser, "1")) {
            return "link_browser";
        } else {
            return type;
        }
    }

    public long getSelfLitePalId() {
        return super.getBaseObjId();
    }


    /**
     * 除了和数据库相关的字段外，其他字段覆盖
     */
    public void copyEntityWithSameIdForMainAttr(AdEntity newEntity) {
        // realId and lastShowTime are never overwritten here, so display history survives a
        // refresh.
        if (newEntity == null || this.realId != newEntity.realId) {
            return;
        }
        this.expirationTime = newEntity.expirationTime;
        this.link = newEntity.link;
        this.pic = newEntity.pic;
        this.relatedid = newEntity.relatedid;
        this.subject = newEntity.subject;
        this.type = newEntity.type;
        this.content = newEntity.content;
        this.appId = newEntity.appId;
        this.browser = newEntity.browser;

        this.frequency = newEntity.frequency;
        this.relatedType = newEntity.relatedType;
    }



    public boolean canShow(File file) {
        boolean isShow = false;

        if (!TextUtils.isEmpty(frequency)) {
            switch (frequency) {
                case "1"://每次都弹出广告（每次启动app或新开启页面都弹出）
                    isShow = true;
                    break;
                case "2"://每天弹出一次（弹出后，当天都不再弹出）
                    if (lastShowTime < 1) {
                        isShow = true;
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Example: shown at 23:00 and checked at 01:00 the next day, the gap is
                        // only 2 hours, but a differing TimeUtil.getDay still allows display; a
                        // clock earlier than lastShowTime blocks it.
                        isShow = currentTime > lastShowTime && (currentTime - lastShowTime > 24 * 60 * 60 * 1000 || TimeUtil.getDay(currentTime) != TimeUtil.getDay(lastShowTime));
                    }
                    break;
                case "3"://永久只弹出一次
                    if (lastShowTime < 1) {
                        isShow = true;
                    }
                    break;
                default:
                    break;
            }
        }

        // A pic such as "a.GIF" gives .gif; an empty or null pic, or any other name, gives .jpg.
        String imageSuffix = TextUtils.isEmpty(pic) || !pic.toLowerCase().contains(".gif") ? ".jpg" : ".gif";
        String localPath = file.getPath() + "/AdImage/" + new HashCodeFileNameGenerator().generate(pic) + imageSuffix;
        boolean fileExist = new File(localPath).exists();


        // An ad without its cached image is never shown, whatever its frequency.
        return isShow && fileExist;
    }
}
