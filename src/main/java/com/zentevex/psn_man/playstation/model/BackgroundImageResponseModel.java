/*
 * Wraps one background image model under the backgroundImage key.
 */
package com.zentevex.psn_man.playstation.model;

public class BackgroundImageResponseModel {
    public BackgroundImageModel backgroundImage;

    public BackgroundImageModel getBackgroundImage() {
        return backgroundImage;
    }
}
