/*
 * Holds profile fields; accountId has no getter and is read directly.
 */
package com.zentevex.psn_man.playstation.model;

public class PSNProfileModel {
    public String dateOfBirth;
    public String onlineId;
    public String accountId;

    public String getDateOfBirth() {
        return dateOfBirth;
    }
    public String getOnlineId() {
        return onlineId;
    }

}
