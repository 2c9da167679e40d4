/*
 * Describes a screen layout as two lists, one of positioned image entries and one of animation
 * settings, plus a screen width and height held as ints. Both inner classes carry tagId, x, y and
 * isHidden, but nothing here pairs an animation entry with an image entry or checks that a tagId
 * exists in both lists. All values are plain fields behind getters and setters with no
 * initializers, so the lists and strings are null and the numbers are zero until set.
 */
package krt.wid.tour_gz.bean.map;

import java.util.List;

public class JsonModel {

    /**
     * Field names start with a capital letter while the accessors follow the usual bean pattern,
     * so getScreenWidth implies a property named screenWidth; anything that maps by field name
     * sees ScreenWidth instead.
     */
    private int ScreenWidth;
    private int ScreenHeight;
    /**
     * The list getters return the stored list itself, so changes a caller makes through it, where
     * the list allows them, show up in this model; both lists stay null until their setters run.
     */
    private List<JDAnimateListBean> JDAnimateList;
    private List<JDListBean> JDList;

    public int getScreenWidth() {
        return ScreenWidth;
    }

    public void setScreenWidth(int ScreenWidth) {
        this.ScreenWidth = ScreenWidth;
    }

    public int getScreenHeight() {
        return ScreenHeight;
    }

    public void setScreenHeight(int ScreenHeight) {
        this.ScreenHeight = ScreenHeight;
    }

    public List<JDAnimateListBean> getJDAnimateList() {
        return JDAnimateList;
    }

    public void setJDAnimateList(List<JDAnimateListBean> JDAnimateList) {
        this.JDAnimateList = JDAnimateList;
    }

    public List<JDListBean> getJDList() {
        return JDList;
    }

    public void setJDList(List<JDListBean> JDList) {
        this.JDList = JDList;
    }

    /**
     * Nothing in this class ties an entry to a JDListBean; only the shared tagId field makes a
     * pairing possible, and sort is stored but no code here orders entries by it.
     */
    public static class JDAnimateListBean {

        private String animation;
        private int damping;
        private int force;
        private int x;
        /**
         * scaleX, scaleY and opacity are ints, so a fractional value such as 0.5 cannot be stored
         * in them.
         */
        private int scaleX;
        private boolean autostart;
        private int scaleY;
        private int rotate;
        private String curve;
        /**
         * delay and duration are the only doubles here; every other numeric field is an int, so a
         * value such as 1.5 keeps its fraction only in these two fields.
         */
        private double delay;
        private int opacity;
        private int velocity;
        private boolean autohide;
        private boolean isHidden;
        /**
         * Defaults to 0 like every int field here; nothing in this class interprets a zero or
         * negative count.
         */
        private int repeatCount;
        private double duration;
        private int y;
        private int tagId;
        private boolean isAnimate;
        private int sort;

        public int getScaleY() {
            return scaleY;
        }

        public void setScaleY(int scaleY) {
            this.scaleY = scaleY;
        }

        public String getAnimation() {
            return animation;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public int getDamping() {
            return damping;
        }

        public void setDamping(int damping) {
            this.damping = damping;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getScaleX() {
            return scaleX;
        }

        public void setScaleX(int scaleX) {
            this.scaleX = scaleX;
        }

        public boolean isAutostart() {
            return autostart;
        }

        public void setAutostart(boolean autostart) {
            this.autostart = autostart;
        }


        public int getRotate() {
            return rotate;
        }

        public void setRotate(int rotate) {
            this.rotate = rotate;
        }

        public String getCurve() {
            return curve;
        }

        public void setCurve(String curve) {
            this.curve = curve;
        }

        public double getDelay() {
            return delay;
        }

        public void setDelay(double delay) {
            this.delay = delay;
        }

        public int getOpacity() {
            return opacity;
        }

        public void setOpacity(int opacity) {
            this.opacity = opacity;
        }

        public int getVelocity() {
            return velocity;
        }

        public void setVelocity(int velocity) {
            this.velocity = velocity;
        }

        public boolean isAutohide() {
            return autohide;
        }

        public void setAutohide(boolean autohide) {
            this.autohide = autohide;
        }

        /**
         * The field is isHidden, so the boolean getter becomes isIsHidden and the property it
         * implies is named isHidden; isIsAnimate follows the same pattern.
         */
        public boolean isIsHidden() {
            return isHidden;
        }

        public void setIsHidden(boolean isHidden) {
            this.isHidden = isHidden;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public void setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public boolean isIsAnimate() {
            return isAnimate;
        }

        public void setIsAnimate(boolean isAnimate) {
            this.isAnimate = isAnimate;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * x, y, width and height are ints with no range checks, so negative or zero sizes are stored
     * as given.
     */
    public static class JDListBean {
        private String heroId;
        private int tagId;
        private int x;
        private int y;
        private int width;
        private int height;
        /**
         * imgGroup, imgStr and imgLocal are three independent strings; none is derived from
         * another.
         */
        private String imgGroup;
        private String imgStr;
        private boolean isHidden;
        private String imgLocal;

        public String getHeroId() {
            return heroId;
        }

        public void setHeroId(String heroId) {
            this.heroId = heroId;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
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

        public String getImgGroup() {
            return imgGroup;
        }

        public void setImgGroup(String imgGroup) {
            this.imgGroup = imgGroup;
        }

        public String getImgStr() {
            return imgStr;
        }

        public void setImgStr(String imgStr) {
            this.imgStr = imgStr;
        }

        public boolean isIsHidden() {
            return isHidden;
        }

        public void setIsHidden(boolean isHidden) {
            this.isHidden = isHidden;
        }

        /**
         * Like the other getters here, this may return null, since no field in this class has an
         * initializer.
         */
        public String getImgLocal() {
            return imgLocal;
        }

        public void setImgLocal(String imgLocal) {
            this.imgLocal = imgLocal;
        }
    }
}
