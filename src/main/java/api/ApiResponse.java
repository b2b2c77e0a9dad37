/*
 * A plain holder of one server reply, with public mutable fields and a readable toString.
 */
package api;

/**
 * 接口响应：code、msg 和解析后的 data
 */
public class ApiResponse {

    public String code;
    public String msg;
    public Object data;

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
