/*
 * Adds one fixed set of key-value pairs to each request that passes through: a form body gets them
 * as extra fields, and any other request (GET, multipart, no body) gets them as query parameters.
 */
package com.taltafen.lhcz.rongzhuangw.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器：表单 POST 加到表单里，其他请求加到 URL 参数里
 */
public class BaseInterceptor implements Interceptor {

    private Map<String, String> params = new LinkedHashMap<>();

    private BaseInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            // Existing fields are copied with addEncoded because encodedName and encodedValue are
            // already percent-encoded; add would encode them a second time.
            for (int i = 0; i < body.size(); i++) {
                bodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The common params go after the original fields, and a name already in the form
                // is not replaced, so both copies are sent.
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().method(request.method(), bodyBuilder.build()).build();
        } else {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    public static class Builder {

        /**
         * build returns this same instance, so calling addParam after build still changes the map
         * of the interceptor already handed out.
         */
        private BaseInterceptor interceptor = new BaseInterceptor();

        public Builder addParam(String key, String value) {
            interceptor.params.put(key, value);
            return this;
        }

        public BaseInterceptor build() {
            return interceptor;
        }
    }
}
