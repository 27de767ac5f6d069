package com.tornerex.cms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

public class CmsStandInTest {

    @Test
    public void multipartPartsAreKeptAndScreenshotIsDecoded() throws Exception {
        Path dir = Files.createTempDirectory("cms");
        byte[] png = Files.readAllBytes(Path.of(getClass().getResource("/cms/media/red.png").toURI()));
        CmsStandIn cms = new CmsStandIn(dir, dir.resolve("store"), "t").start(0);
        try {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("displayId", "7")
                    .addFormDataPart("time", "Jl. Café\r\n--line two")
                    .addFormDataPart("android", Base64.getMimeEncoder().encodeToString(png))
                    .build();
            Request request = new Request.Builder().url(cms.baseUrl() + "dss/apix/skrinsut")
                    .header("Authorization", "Bearer t").post(body).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
            }

            Map<String, String> got = cms.received("skrinsut").get(0);
            assertEquals("7", got.get("displayId"));
            assertEquals("Jl. Café\r\n--line two", got.get("time"));
            assertArrayEquals(png, Files.readAllBytes(Path.of(got.get("file"))));
        } finally {
            cms.stop();
        }
    }
}
