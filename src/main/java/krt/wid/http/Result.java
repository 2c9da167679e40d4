/*
 * Response envelope; success means code equals the success code configured in ConfigHolder.
 */
package krt.wid.http;

import unnamed.ConfigHolder;

public class Result<T> {
    public int code;//与配置的成功码相同代表成功返回数据，其它代码均返回msg说明
    public String msg;//返回错误说明信息(统一为msg)
    public T data;//返回数据封装体(统一为data)

    public boolean isSuccess(){
        return  code==ConfigHolder.getInstance().getSuccessCode();
    }
}
