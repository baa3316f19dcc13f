/*
 * Wraps a file as one multipart form part for uploads such as getUpdateHeadNet.
 */
package com.zenletro.ddf.pian.https;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateRequestBodyUtil {
    /**
     * A picture file as the form part of the given name.
     */
    public static MultipartBody.Part createRequestBody(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
