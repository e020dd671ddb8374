/*
 * Holds device and user details as plain strings behind private fields, each read through a getter
 * and written through a setter. Nothing sets a default or checks a value, so every field reads
 * null until something sets it, and a setter stores whatever it is given, null or empty included.
 */
package com.milero.log.entity;

/** Device and user details that go with every log upload (held by MemoryInfo). */
public class MemoryInfoEntity {
    private String uid;
    private String deviceid;
    private String plateform;
    private String version;
    private String client;
    private String os;
    private String ip;
    private String address;
    private String areacode;
    /**
     * Longitude and latitude are kept as text, so whatever number format a caller sets is handed
     * on unchanged.
     */
    private String lon;
    private String lat;
    private String netStr;
    private String channel;

    public String getUid() {
        return uid;
    }

    /**
     * Nothing here trims or validates the id.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getPlateform() {
        return plateform;
    }

    public void setPlateform(String plateform) {
        this.plateform = plateform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getNetStr() {
        return netStr;
    }

    /**
     * The channel is stored and returned as given.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
