/*
 * Holds one contact for an indexed list: a display name, the index letter the indexing interface
 * reads, and a contact id, all mutable through plain setters.
 */
package unnamed;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 通讯录项目 - 支持索引功能的联系人
 */
public class ContactItem implements IndexableEntity {
    private String name;
    private String indexLetter;
    private String contactId;

    public ContactItem(String name, String indexLetter, String contactId) {
        this.name = name;
        this.indexLetter = indexLetter;
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndexLetter() {
        return indexLetter;
    }

    public void setIndexLetter(String indexLetter) {
        this.indexLetter = indexLetter;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public String getFieldIndexBy() {
        return indexLetter;
    }

    /**
     * getFieldIndexBy and setFieldIndexBy share indexLetter with getIndexLetter and
     * setIndexLetter, so a value written through the interface replaces the one given to the
     * constructor; e.g. built with "B", then setFieldIndexBy("#") makes getIndexLetter return "#".
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.indexLetter = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyinIndex) {
    }
}
