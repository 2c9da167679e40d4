/*
 * Three mutable Strings from the QQ login result: open_id, nickname and figureurl_qq_2. The
 * underscores in the names mean a field-name-based JSON mapping needs no annotations for these
 * keys.
 */
package krt.wid.tour_gz.bean;

/** The QQ account returned by the QQ login. */
public class QQInfo {
    private String open_id;
    private String nickname;
    private String figureurl_qq_2;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
