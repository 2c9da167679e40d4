/*
 * Holds a record that mixes text fields with a float evaluateStar and an int state, plus a
 * ParaBean whose ItemBean carries one id. Unlike most sibling ParaBean classes, this one has no
 * type field, only the item reference. The accessors do no validation or conversion.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell123 {

    private String contents;
    private String dealingContent;
    /**
     * A primitive float, so it reads 0.0 until set and cannot hold null. An unset value therefore
     * looks the same as an explicit zero.
     */
    private float evaluateStar;
    /**
     * insertTime is kept as an unparsed String, so no date format is enforced here.
     */
    private String insertTime;
    private ParaBean para;
    /**
     * A primitive int that defaults to 0; nothing here limits which values are allowed.
     */
    private int state;
    private String type;
    private String typeName;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getDealingContent() {
        return dealingContent;
    }

    public void setDealingContent(String dealingContent) {
        this.dealingContent = dealingContent;
    }

    public float getEvaluateStar() {
        return evaluateStar;
    }

    public void setEvaluateStar(float evaluateStar) {
        this.evaluateStar = evaluateStar;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Null until set, so reading the id means checking both para and getItem() first.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
