/*
 * Holds one day's date, temperature and weather as three independent strings behind plain getters
 * and setters, with no parsing.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell73 {

    private String date;
    private String temperature;
    private String weather;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
