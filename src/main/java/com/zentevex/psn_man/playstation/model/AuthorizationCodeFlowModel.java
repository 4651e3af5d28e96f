/*
 * Adds code and grant_type to the base parameter map, so the map holds the base entries plus these
 * two.
 */
package com.zentevex.psn_man.playstation.model;

import com.google.gson.annotations.Expose;

import java.lang.reflect.Field;

public class AuthorizationCodeFlowModel extends AuthModel {
    @Expose
    public String code;
    @Expose
    public String grant_type = "authorization_code";

    public AuthorizationCodeFlowModel(String code) {
        this.code = code;
        // Runs after super() and the field initializers, so grant_type already holds its default
        // when each field is copied.
        Field[] declaredFields = AuthorizationCodeFlowModel.class.getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                Object object = field.get(this);
                map.put(field.getName(), object.toString());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
