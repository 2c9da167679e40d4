/*
 * Each count is an int, so a count missing from the data reads as 0.
 */
package krt.wid.tour_gz.bean;

/** Review counts: good, neutral, bad, with pictures, with video. */
public class EvaluateCountBean {
    private int num1;
    private int num2;
    private int num3;
    private int num4;
    private int num5;

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }

    public int getNum4() {
        return num4;
    }

    public int getNum5() {
        return num5;
    }
}
