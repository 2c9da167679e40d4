package krt.wid.tour_gz.bean;

/** The last located position kept by App; no caller reads a member of it yet. */
public class LocationBean {
}
