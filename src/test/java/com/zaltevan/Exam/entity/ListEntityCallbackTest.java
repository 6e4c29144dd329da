/*
 * Feeds a hand-built HTTP response into ListEntityCallback's parseNetworkResponse and checks the
 * fields of the ListEntity it returns, with no network involved.
 */
package com.zaltevan.Exam.entity;

import org.junit.Test;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The exam lists' callback turns the server's answer into a ListEntity.
 */
public class ListEntityCallbackTest {

    @Test
    public void parsesAnswer() throws Exception {
        // A 200 response with a JSON body; the request is set only because the builder requires
        // one.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"),
                        "{\"success\":true,\"message\":\"ok\",\"entity\":{\"name\":\"Exam 1\"}}"))
                .build();
        // Both callbacks are left empty because only parsing is exercised here, with id 0.
        ListEntity entity = new ListEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ListEntity response, int id) {
            }
        }.parseNetworkResponse(response, 0);
        // success, message and entity.name from the JSON each land in their own field.
        assertTrue(entity.isSuccess());
        assertEquals("ok", entity.getMessage());
        assertEquals("Exam 1", entity.getEntity().getName());
    }
}
