/*
 * Holds a weather header with a background image, a current city, a date, a current temperature, a
 * temperature and a weather string. Each accessor only reads or replaces its own field.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell71 {

    private String backgroundImg;
    private String currentCity;
    private String date;
    /**
     * Kept apart from temperature; the two are set independently and never compared or derived
     * from one another here.
     */
    private String nowTemperature;
    private String temperature;
    private String weather;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNowTemperature() {
        return nowTemperature;
    }

    public void setNowTemperature(String nowTemperature) {
        this.nowTemperature = nowTemperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
