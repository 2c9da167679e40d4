/*
 * Describes one guide record: an id, a numeric jsonId, a name and json file reference, a lat/lng
 * pair kept as Strings, and VR, view-image and sound urls. Every field has a setter, so the object
 * can be built in code as well as parsed.
 */
package krt.wid.tour_gz.bean;

/** The animated guide of a merchant; also handed over in an Intent as JSON. */
public class QueryJsonByEnterpriceNo {
    private String id;
    /**
     * jsonId is the only int here; a missing value reads as 0, while every String field reads as
     * null.
     */
    private int jsonId;
    private String jsonName;
    private String jsonFile;
    /**
     * lat and lng are Strings, so a caller must parse them to numbers; text that is not a number
     * fails at that parse, not here.
     */
    private String lat;
    private String lng;
    private String vrUrl;
    private String viewImg;
    private String soundUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJsonId() {
        return jsonId;
    }

    public void setJsonId(int jsonId) {
        this.jsonId = jsonId;
    }

    public String getJsonName() {
        return jsonName;
    }

    public void setJsonName(String jsonName) {
        this.jsonName = jsonName;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getViewImg() {
        return viewImg;
    }

    public void setViewImg(String viewImg) {
        this.viewImg = viewImg;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }
}
