/*
 * Base for OkHttpUtils callbacks whose reply is a PublicEntity: parsing happens here, and
 * subclasses supply only onError and onResponse.
 */
package com.zaltevan.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Parses the response body into a {@link PublicEntity} with Gson.
 */
public abstract class PublicEntityCallback extends Callback<PublicEntity> {
    @Override
    public PublicEntity parseNetworkResponse(Response response, int id) throws IOException {
        // OkHttp lets a body be read only once, so the whole text is taken here and handed to
        // Gson.
        String string = response.body().string();
        return new Gson().fromJson(string, PublicEntity.class);
    }
}
