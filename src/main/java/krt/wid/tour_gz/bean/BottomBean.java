/*
 * Holds the display settings of one item (colours, title, icon addresses, a selection value and a
 * sort value), all as plain strings that are stored and returned with no parsing or checks. Every
 * field is null until its setter runs.
 */
package krt.wid.tour_gz.bean;

public class BottomBean {

    private String highlightBackdropColor;
    /**
     * Several fields keep a capital first letter. The accessors hide this, but anything that reads
     * fields by their declared names sees ModelType, IfSelect and so on, so renaming one is not a
     * local change.
     */
    private String ModelType;
    private String badgeColor;
    /**
     * A string rather than a boolean, so tests on it must compare text, and it can also be null.
     */
    private String IfSelect;
    private String ImgUrl;
    private String Title;
    private String highlightIconColor;
    /**
     * Kept as text, so as strings "10" sorts before "9"; parse it first if items are ordered by
     * it.
     */
    private String ItemSort;
    private String highlightTextColor;
    private String SelectImgUrl;
    private String AndroidSelectImgUrl;

    public String getHighlightBackdropColor() {
        return highlightBackdropColor;
    }

    public void setHighlightBackdropColor(String highlightBackdropColor) {
        this.highlightBackdropColor = highlightBackdropColor;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String ModelType) {
        this.ModelType = ModelType;
    }

    public String getIfSelect() {
        return IfSelect;
    }

    public void setIfSelect(String IfSelect) {
        this.IfSelect = IfSelect;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getItemSort() {
        return ItemSort;
    }

    public void setItemSort(String ItemSort) {
        this.ItemSort = ItemSort;
    }

    public String getHighlightTextColor() {
        return highlightTextColor;
    }

    public void setHighlightTextColor(String highlightTextColor) {
        this.highlightTextColor = highlightTextColor;
    }

    public String getHighlightIconColor() {
        return highlightIconColor;
    }

    public void setHighlightIconColor(String highlightIconColor) {
        this.highlightIconColor = highlightIconColor;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public String getSelectImgUrl() {
        return SelectImgUrl;
    }

    public void setSelectImgUrl(String SelectImgUrl) {
        this.SelectImgUrl = SelectImgUrl;
    }

    public String getAndroidSelectImgUrl() {
        return AndroidSelectImgUrl;
    }

    public void setAndroidSelectImgUrl(String AndroidSelectImgUrl) {
        this.AndroidSelectImgUrl = AndroidSelectImgUrl;
    }
}
