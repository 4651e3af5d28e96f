/*
 * Carries a background image's source URL, resize template and color as plain strings.
 */
package com.zentevex.psn_man.playstation.model;

public class BackgroundImageModel {

    public String sourceUrl;
    public String resizeTemplate;

    public String color;

    public String getColor() {
        return color;
    }

    public String getResizeTemplate() {
        return resizeTemplate;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
