/*
 * Parses an HTTP response body as JSON into a ListEntity with Gson, leaving the other callback
 * methods to subclasses.
 */
package com.zaltevan.Exam.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ListEntityCallback extends Callback<ListEntity> {
    @Override
    public ListEntity parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, and this call reads all of it into memory as one string.
        String string = response.body().string();
        return new Gson().fromJson(string, ListEntity.class);
    }
}
