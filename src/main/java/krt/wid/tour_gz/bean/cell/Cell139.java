/*
 * Holds one phone string, stored and returned unchanged with no format check.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell139 {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
