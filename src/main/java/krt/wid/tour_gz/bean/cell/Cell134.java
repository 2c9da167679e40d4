/*
 * Holds an img string and a ParaBean that carries only a type string, with no item level.
 * getPara().getType() is therefore the full chain, and it fails only when para is unset.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell134 {

    private String img;
    private ParaBean para;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public static class ParaBean {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
