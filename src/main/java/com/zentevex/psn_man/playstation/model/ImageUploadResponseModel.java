/*
 * Holds the url returned for an uploaded image.
 */
package com.zentevex.psn_man.playstation.model;

public class ImageUploadResponseModel {
    public String url;

    public String getUrl() {
        return url;
    }
}
