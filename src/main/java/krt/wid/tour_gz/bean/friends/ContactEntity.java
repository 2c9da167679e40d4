/*
 * A friend entry for an indexed list; nickname doubles as the index key, so changing it through
 * either path changes both.
 */
package krt.wid.tour_gz.bean.friends;

import me.yokeyword.indexablerv.IndexableEntity;

/** A friend of the contact list, indexed by nickname. */
public class ContactEntity implements IndexableEntity {
    private String krtNo;
    private String nickname;
    private String remarkName;
    private String profilePicture;
    private boolean select;

    @Override
    public String getFieldIndexBy() {
        return nickname;
    }

    /**
     * Writes straight into nickname, so a call from the index library also replaces the shown
     * nickname.
     */
    @Override
    public void setFieldIndexBy(String fieldIndexBy) {
        this.nickname = fieldIndexBy;
    }

    // The pinyin of the index is not kept.
    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
    }

    public String getKrtNo() {
        return krtNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    /**
     * select defaults to false and is the only plain field with a setter.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
