/*
 * Holds the token response. Gson maps access_token and refresh_token onto camel-case fields, while
 * npsso matches by its own name or is set later.
 */
package com.zentevex.psn_man.playstation.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponseModel {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String npsso;


    public String getAccessToken() {
        return accessToken;
    }

    public String getNpsso() {
        return npsso;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setNpsso(String npsso) {
        this.npsso = npsso;
    }
}
