package com.taltafen.lhcz.rongzhuangw.http;

/**
 * 通用返回结构 {"ErrorNumber":"0","ErrorMessage":"","infos":...}
 * ErrorMessage and ErrorNumber keep capitalised names because Gson matches fields to JSON keys by
 * name (same as VersionResponse).
 */
public class BaseResponse<T> {

    private String ErrorMessage;
    private String ErrorNumber;
    private T infos;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getErrorNumber() {
        return ErrorNumber;
    }

    public T getInfos() {
        return infos;
    }
}
