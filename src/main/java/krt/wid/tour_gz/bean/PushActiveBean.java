package krt.wid.tour_gz.bean;

/** A push message of type 1008; its members are not read yet. */
public class PushActiveBean {
}
