package com.taltafen.lhcz.rongzhuangw.http;

import java.util.List;

/**
 * 列表返回结构 {"ErrorNumber":"0","ErrorMessage":"","infos":[...]}
 * Not a subclass of BaseResponse: MyOrderActivity tells the two apart with instanceof.
 */
public class BaseArrayResponse<T> {

    private String ErrorMessage;
    private String ErrorNumber;
    private List<T> infos;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getErrorNumber() {
        return ErrorNumber;
    }

    public List<T> getInfos() {
        return infos;
    }
}
