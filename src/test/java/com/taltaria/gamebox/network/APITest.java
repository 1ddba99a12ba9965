/*
 * Calls two multipart endpoints of API.Retrofit() directly against StubServer, with no Android
 * screen involved, and checks the raw answer bodies as strings.
 */
package com.taltaria.gamebox.network;

import static org.junit.Assert.assertTrue;

import com.taltaria.gamebox.StubServer;

import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class APITest {

    @Before
    public void setUp() throws Exception {
        StubServer.get();
    }

    @Test
    public void uploadAvatarStoresTheFileForTheUser() throws Exception {
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), "42");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "head.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));

        String answer = API.Retrofit().uploadAvatar(uid, file).execute().body();

        // Passing answer as the message puts the whole body in any failure report. "a" is "1" here
        // and "-1" in the error case below.
        assertTrue(answer, answer.contains("\"a\":\"1\""));
        assertTrue(answer, answer.contains("\"uid\":\"42\""));
        assertTrue(answer, answer.contains("head.png"));
    }

    @Test
    public void submitMissingARequiredPartGetsTheErrorAnswer() throws Exception {
        // The null second argument is the required part that the test expects the error answer to
        // name as xiaohao_id. The trailing empty part array adds no files.
        String answer = API.Retrofit().dealSell("5", null, "42", "android", "30", "alipay", "t", "d", "", "s1", "1", "1234",
                new MultipartBody.Part[0]).execute().body();

        assertTrue(answer, answer.contains("\"a\":\"-1\""));
        assertTrue(answer, answer.contains("xiaohao_id"));
    }
}
