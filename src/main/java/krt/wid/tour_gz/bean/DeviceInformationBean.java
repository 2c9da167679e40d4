/*
 * Collects a snapshot of device and app state as strings: position, the three sensor axes, hold
 * posture, network, app identity and the user id. Every field except addrType starts as "", so its
 * getter returns "" rather than null until a setter runs. Setters accept null and store it
 * unchanged.
 */
package krt.wid.tour_gz.bean;

public class DeviceInformationBean {
    /**
     * Unlike the other fields this one has no initial value, so getAddrType returns null until it
     * is set. Code that calls equals on the result must allow for that.
     */
    private String addrType;//信息来源（gps/baidu）
    private String addrLng = "";//经度
    private String addrLat = "";//纬度
    private String addrAlt = "";//高度
    private String addr = "";//地址

    /**
     * The sensor readings are stored as text and are not converted here, so any numeric use needs
     * parsing; the empty default is not a number.
     */
    private String gSensorX = "";//重力传感器X
    private String gSensorY = "";//重力传感器Y
    private String gSensorZ = "";//重力传感器Z
    /**
     * Both hold flags are strings, so a check against "1" or "0" is a text comparison, and the
     * empty default matches neither.
     */
    private String holdXy = "";//手持状态（1横/竖屏 0横屏）
    private String holdZ = "";//手持状态（1平放 0举起）

    private String userId = "";//用户ID
    private String netType = "";//网络类型（无线/移动数据）
    private String netStrength = "";//网络信号强度

    private String appCode = "";//软件代码
    private String appVersion = "";//软件版本

    public String getAddrType() {
        return addrType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public String getAddrLng() {
        return addrLng;
    }

    public void setAddrLng(String addrLng) {
        this.addrLng = addrLng;
    }

    public String getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(String addrLat) {
        this.addrLat = addrLat;
    }

    public String getAddrAlt() {
        return addrAlt;
    }

    public void setAddrAlt(String addrAlt) {
        this.addrAlt = addrAlt;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Accessor names keep the field's lower-case g (getgSensorX, setgSensorX), so callers and any
     * name-based lookup must use that exact spelling.
     */
    public String getgSensorX() {
        return gSensorX;
    }

    public void setgSensorX(String gSensorX) {
        this.gSensorX = gSensorX;
    }

    public String getgSensorY() {
        return gSensorY;
    }

    public void setgSensorY(String gSensorY) {
        this.gSensorY = gSensorY;
    }

    public String getgSensorZ() {
        return gSensorZ;
    }

    public void setgSensorZ(String gSensorZ) {
        this.gSensorZ = gSensorZ;
    }

    public String getHoldXy() {
        return holdXy;
    }

    public void setHoldXy(String holdXy) {
        this.holdXy = holdXy;
    }

    public String getHoldZ() {
        return holdZ;
    }

    public void setHoldZ(String holdZ) {
        this.holdZ = holdZ;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getNetStrength() {
        return netStrength;
    }

    public void setNetStrength(String netStrength) {
        this.netStrength = netStrength;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

}
