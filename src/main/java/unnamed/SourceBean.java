/*
 * Holds a named content record: a name plus a data object carrying text fields, media and link
 * URLs, timing and status strings, an integer level and a list of name/value items. All classes
 * here are mutable beans with plain getters and setters and no validation, so unset Strings and
 * lists read as null and level as 0. The nested classes are static, so each can be built
 * separately and attached through its parent's setter.
 */
package unnamed;

import java.util.List;

public class SourceBean {

    private String name;
    /**
     * data is null until setData is called, so callers reaching into getData() need a null check
     * first.
     */
    private SourceDataBean data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SourceDataBean getData() {
        return data;
    }

    public void setData(SourceDataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding the payload; it keeps no link back to the SourceBean that holds
     * it, so one instance could be attached to several.
     */
    public static class SourceDataBean {

        private String code;
        private String title;
        private String subtitle;
        private String description;
        private String address;
        private String phone;
        /**
         * imageUrl, audioUrl, videoUrl, mapUrl and linkUrl are stored unchecked; an empty or
         * malformed URL is kept exactly as given.
         */
        private String imageUrl;
        private String audioUrl;
        private String videoUrl;
        private String mapUrl;
        private String linkUrl;
        private String category;
        private String tag;
        /**
         * startTime, endTime and updatedAt are raw Strings; nothing here parses or orders them, or
         * checks that startTime comes before endTime.
         */
        private String startTime;
        private String endTime;
        /**
         * status is a free String; no set of allowed values is enforced here.
         */
        private String status;
        /**
         * level is the only numeric field; it defaults to 0 and takes any int.
         */
        private int level;
        private String keyword;
        private String summary;
        private String author;
        private String source;
        private String updatedAt;
        /**
         * setItems stores the passed list itself and getItems returns it, so edits made through
         * either reference are seen by both; it stays null until set.
         */
        private List<SourceItemBean> items;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public void setMapUrl(String mapUrl) {
            this.mapUrl = mapUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public List<SourceItemBean> getItems() {
            return items;
        }

        public void setItems(List<SourceItemBean> items) {
            this.items = items;
        }

        /**
         * One name/value pair in items; nothing enforces unique names, so two entries with the
         * same name can coexist, in the list's order.
         */
        public static class SourceItemBean {

            /**
             * Both name and value are plain Strings, so any numeric value is kept as text and must
             * be converted by the reader.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
