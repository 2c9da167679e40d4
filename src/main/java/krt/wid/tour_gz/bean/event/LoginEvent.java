package krt.wid.tour_gz.bean.event;

/**
 * @des 登录事件
 */

public class LoginEvent {
}
