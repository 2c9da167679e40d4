/*
 * Holds one map record as a mutable bean: identifying and descriptive Strings, integer size and
 * version values, and an optional nested layer description. Getters and setters are plain, with no
 * validation, so unset ints read as 0 and unset references as null.
 */
package unnamed;

public class MapDataBean {
    private int id;
    private String name;
    private String url;
    private String local;
    private String remark;
    /**
     * width and height are plain ints with no range check; nothing here ties them to the layer's
     * originX, originY or zoom.
     */
    private int width;
    private int height;
    private String tag;
    /**
     * version is an int with no ordering logic here; comparing versions is left to callers.
     */
    private int version;
    /**
     * layerInfo is null until setLayerInfo is called; the setter keeps the passed object itself,
     * so later changes to that object show through getLayerInfo.
     */
    private MapLayerInfo layerInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public MapLayerInfo getLayerInfo() {
        return layerInfo;
    }

    public void setLayerInfo(MapLayerInfo layerInfo) {
        this.layerInfo = layerInfo;
    }

    /**
     * Static nested class, so a MapLayerInfo can be created and filled on its own before being
     * attached to a MapDataBean with setLayerInfo.
     */
    public static class MapLayerInfo {
        private String layerName;
        private String layerUrl;
        private String layerFile;
        /**
         * originX, originY and zoom default to 0 and accept any int, negatives included.
         */
        private int originX;
        private int originY;
        private int zoom;

        public int getOriginX() {
            return originX;
        }

        public void setOriginX(int originX) {
            this.originX = originX;
        }

        public int getOriginY() {
            return originY;
        }

        public void setOriginY(int originY) {
            this.originY = originY;
        }

        public int getZoom() {
            return zoom;
        }

        public void setZoom(int zoom) {
            this.zoom = zoom;
        }

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public String getLayerUrl() {
            return layerUrl;
        }

        public void setLayerUrl(String layerUrl) {
            this.layerUrl = layerUrl;
        }

        public String getLayerFile() {
            return layerFile;
        }

        public void setLayerFile(String layerFile) {
            this.layerFile = layerFile;
        }
    }
}
