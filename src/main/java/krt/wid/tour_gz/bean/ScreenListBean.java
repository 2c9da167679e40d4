/*
 * Nests filter options two levels deep: rec is a list of groups, each group's recs list holds the
 * options, and each option carries a tab name, key, type and value. With no setters on the outer
 * levels, only reflective parsing fills the lists, which read null when absent.
 */
package krt.wid.tour_gz.bean;

import com.ccj.poptabview.base.BaseFilterTabBean;
import java.util.List;

/** The filter sets of a goods list. */
public class ScreenListBean {
    private List<RecBean> rec;

    public List<RecBean> getRec() {
        return rec;
    }

    public static class RecBean {
        private List<RecsBean> recs;

        public List<RecsBean> getRecs() {
            return recs;
        }

        /**
         * Implements BaseFilterTabBean from the imported poptabview library; unlike the outer
         * levels it has setters, and its key, type and value match the three fields of
         * MyFilterBean.ParamBean.
         */
        public static class RecsBean implements BaseFilterTabBean {
            private String tab_name;
            private String key;
            private String type;
            private String value;

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
