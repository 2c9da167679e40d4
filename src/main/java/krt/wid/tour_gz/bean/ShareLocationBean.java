/*
 * Carries a location share: lat, lng, heading, krtno, rcid and a tmp value that setTmp derives
 * from lat and lng.
 */
package krt.wid.tour_gz.bean;

import android.text.TextUtils;

public class ShareLocationBean {
    private String lat;
    private String lng;
    private int krtno;//要分享的人
    private String rcid;//允许哪些人分享给我

    private String heading;//方向

    private String tmp;//未传经纬度就是空

    public String getTmp() {
        return tmp;
    }

    /**
     * Reads lat and lng at call time, so call it after both are set; TextUtils.isEmpty treats null
     * and "" alike. If both are empty it stores "", otherwise Unix seconds by integer division, so
     * 1999 ms becomes "1".
     */
    public void setTmp() {
        this.tmp = (TextUtils.isEmpty(lat)&& TextUtils.isEmpty(lng))?"":System.currentTimeMillis()/1000+"";
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getKrtno() {
        return krtno;
    }

    public void setKrtno(int krtno) {
        this.krtno = krtno;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRcid() {
        return rcid;
    }

    public void setRcid(String rcid) {
        this.rcid = rcid;
    }
}
