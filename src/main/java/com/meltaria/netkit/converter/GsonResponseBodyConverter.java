/*
 * Decodes every Retrofit response in two passes over one body string. The first pass reads only
 * the BaseResult envelope, to sync server time and check the result code. If the code signals
 * success, the same text is decoded again into the endpoint's real type. Otherwise an ApiException
 * is thrown and reaches subscribers through ApiErrorConsumer.
 */
package com.meltaria.netkit.converter;

import android.text.TextUtils;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.utinity.time.ServerTimeSync;
import com.meltaria.netkit.error.ApiErrorType;
import com.meltaria.netkit.error.ApiException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body, so the text is kept and reused for the second parse.
        String bodyString = value.string();
        // json转Javabean
        BaseResult baseResult = new BaseResult();
        try {
            // An empty body makes fromJson return null, which is handled below. Malformed JSON
            // throws instead and lands in the catch.
            baseResult = gson.fromJson(bodyString, BaseResult.class);
            // 返回中带有服务器时间时用来做同步
            if (baseResult != null && baseResult.getTime() != 0) {
                // A time of 0 means no server time was sent, so no sync happens.
                ServerTimeSync.getInstance().syncTime(baseResult.getTime());
            }
        } catch (Exception e) { // 解析失败
            e.printStackTrace();
            baseResult = new BaseResult();
            // The message is built from a freshly created BaseResult or, if its msg is empty, from
            // the parse exception's text. The code also comes from that fresh BaseResult.
            throw new ApiException(!TextUtils.isEmpty(baseResult.getMsg()) ? baseResult.getMsg() + baseResult.getInfo() : e.toString(),
                    baseResult.getCode(), ApiErrorType.API_ERROR);
        }
        if (baseResult == null) {
            baseResult = new BaseResult();
        }
        // 判断code为200或0才是接口请求成功
        if (baseResult.getCode() == 200 || baseResult.getCode() == 0) {
            //请求成功
            MediaType contentType = value.contentType();
            // The body text is re-encoded with the response charset, or UTF-8 if none is declared,
            // so the reader decodes it back to the same characters.
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            InputStream inputStream = new ByteArrayInputStream(bodyString.getBytes(charset));
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                return adapter.read(jsonReader);
            } finally {
                // The body is closed even if the adapter throws while reading.
                value.close();
            }

        } else {
            //请求失败
            value.close();
            ApiErrorType apiErrorType = ApiErrorType.API_ERROR;
            if (baseResult.getCode() == 401022) { // token过期
                apiErrorType = ApiErrorType.TOKEN_EXPIRED;
            }
            throw new ApiException(baseResult.getMsg() + baseResult.getInfo(), baseResult.getCode(), apiErrorType);
        }
    }
}
