/*
 * Keeps one process-wide snapshot of device details in a MemoryInfoEntity, filled lazily: device
 * id, a fixed platform of "android", app version, model, OS release and IP. Fields such as uid,
 * channel, address, coordinates and area code are not read from the device and only get values
 * through the setters. getInstance creates the single instance under a class lock and then fills
 * the entity. Getters return "" while the entity is null, and setters silently drop their value in
 * that case.
 */
package com.milero.log;

import android.os.Build;

import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.IpGetUtil;
import com.milero.log.entity.MemoryInfoEntity;
import com.milero.log.util.MemoryUtil;

public class MemoryInfo {

    /**
     * The single shared instance, created lazily in getInstance.
     */
    private transient static MemoryInfo instance;

    /**
     * Null until populateEntity runs, which is why every getter and setter checks it first.
     */
    private MemoryInfoEntity entity;

    /**
     * Synchronized so two threads arriving together build only one entity; later calls see it
     * non-null and skip re-reading, so IP and version keep their first-read values.
     */
    private synchronized void populateEntity() {
        if (entity == null) {
            entity = new MemoryInfoEntity();
            entity.setDeviceid(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()));
            entity.setPlateform("android");
            entity.setVersion(MemoryUtil.getVersion(ApplicationContext.getApplicationContext()));
            entity.setClient(MemoryUtil.getSysMODEL());
            entity.setOs(android.os.Build.VERSION.RELEASE);
            entity.setIp(IpGetUtil.getIPAddress(ApplicationContext.getApplicationContext()));
        }
    }

    /**
     * The outer null test skips the lock on later calls; the inner test stops a thread that waited
     * on the lock from replacing an instance already created.
     */
    public static MemoryInfo getInstance() {
        if (instance == null) {
            synchronized (MemoryInfo.class) {
                if (instance == null) {
                    instance = new MemoryInfo();
                }
            }
        }
        // Runs on every call, not only at creation, so the entity is filled before any getter is
        // reached; after the first fill it is just a null check.
        instance.populateEntity();
        return instance;
    }

    /**
     * Uid is never filled by populateEntity; it has a value only after setUid.
     */
    public String getUid() {
        return entity == null ? "" : entity.getUid();
    }

    public String getDeviceId() {
        return entity == null ? "" : entity.getDeviceid();
    }

    public String getPlantform() {
        return entity == null ? "" : entity.getPlateform();
    }

    public String getVersion() {
        return entity == null ? "" : entity.getVersion();
    }

    public String getClient() {
        return entity == null ? "" : entity.getClient();
    }

    public String getOs() {
        return entity == null ? "" : entity.getOs();
    }

    public String getAddress() {
        return entity == null ? "" : entity.getAddress();
    }

    public String getAreacode() {
        return entity == null ? "" : entity.getAreacode();
    }

    public String getLon() {
        return entity == null ? "" : entity.getLon();
    }

    public String getLat() {
        return entity == null ? "" : entity.getLat();
    }

    /**
     * Reads the client field, the same value getClient returns.
     */
    public String getModel() {
        return entity == null ? "" : entity.getClient();
    }

    public String getIp() {
        return entity == null ? "" : entity.getIp();
    }

    public String getNetInfo() {
        return entity == null ? "" : entity.getNetStr();
    }

    public String getChannel() {
        return entity == null ? "" : entity.getChannel();
    }

    /**
     * Reads the channel field, the same value getChannel returns.
     */
    public String getPkg() {
        return entity == null ? "" : entity.getChannel();
    }

    /**
     * Writes into the shared entity, so every holder of the instance sees the change; the value is
     * not kept for later if the entity does not exist yet.
     */
    public void setChannel(String channel) {
        if (entity != null) {
            entity.setChannel(channel);
        }
    }

    public void setUid(String uid) {
        if (entity != null) {
            entity.setUid(uid);
        }
    }

    public void setAddress(String address) {
        if (entity != null) {
            entity.setAddress(address);
        }
    }

    public void setLon(String lon) {
        if (entity != null) {
            entity.setLon(lon);
        }
    }

    public void setLat(String lat) {
        if (entity != null) {
            entity.setLat(lat);
        }
    }

    public void setAreacode(String areacode) {
        if (entity != null) {
            entity.setAreacode(areacode);
        }
    }

    /**
     * Fills the entity first, then returns the live object itself, so a caller's changes to it
     * change what the getters return.
     */
    public MemoryInfoEntity getTempEntity() {
        populateEntity();
        return entity;
    }

}
