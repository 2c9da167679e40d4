/*
 * Holds a home-feed link's target as plain fields: maintype and type, three typekey slots, code,
 * id and ids, a page number, a title, name and morename, and a url. length and gltype have setters
 * only, so values written there cannot be read back through this class. page is the only numeric
 * field.
 */
package krt.wid.tour_gz.bean;

/** Where a home-feed link leads; handed to the link router. */
public class JumpInfo {
    private String maintype;
    private String type;
    private String typekey;
    private String typekey1;
    private String typekey2;
    private String code;
    private String id;
    /**
     * A separate string from id. This class does not relate the two.
     */
    private String ids;
    /**
     * An int that defaults to 0 when not set.
     */
    private int page;
    /**
     * Text despite the name, and it has no getter.
     */
    private String length;
    private String gltype;
    private String title;
    private String name;
    private String morename;
    private String url;

    public String getMaintype() {
        return maintype;
    }

    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypekey() {
        return typekey;
    }

    public void setTypekey(String typekey) {
        this.typekey = typekey;
    }

    public String getTypekey1() {
        return typekey1;
    }

    public void setTypekey1(String typekey1) {
        this.typekey1 = typekey1;
    }

    public String getTypekey2() {
        return typekey2;
    }

    public void setTypekey2(String typekey2) {
        this.typekey2 = typekey2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Writes only. No getter exists for length or gltype.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public void setGltype(String gltype) {
        this.gltype = gltype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMorename() {
        return morename;
    }

    public void setMorename(String morename) {
        this.morename = morename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
