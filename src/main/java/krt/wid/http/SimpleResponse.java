package krt.wid.http;

/**
 * A response envelope without data, for Result<Void>: only code and msg are read.
 */
public class SimpleResponse {

    public int code;
    public String msg;

    public Result<Void> toResultResponse() {
        Result<Void> result = new Result<>();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
