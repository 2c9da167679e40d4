/*
 * Pairs a title with an on/off flag in a mutable bean; checked starts false and title null until
 * set.
 */
package unnamed;

/**
 * 切换项目 - 用于开关选项
 */
public class ToggleItem {
    private String title;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
