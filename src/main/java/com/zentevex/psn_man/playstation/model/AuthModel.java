/*
 * Exposes form-style request parameters as a Map<String, String>. The constructor copies each
 * @Expose field declared on this class into map by field name. entrySet hands that map to
 * AbstractMap, so get, size and iteration all read it. Subclasses add their own entries
 * afterwards.
 */
package com.zentevex.psn_man.playstation.model;

import android.util.Log;

import com.google.gson.annotations.Expose;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AuthModel extends AbstractMap<String, String> implements Map<String, String> {
    @Expose
    public String client_id = "YOUR_CLIENT_ID";
    @Expose
    public String client_secret = "YOUR_CLIENT_SECRET";
    @Expose
    public String redirect_uri = "com.scee.psxandroid.scecompcall://redirect";
    @Expose
    public String scope = "kamaji:get_players_met+kamaji:get_account_hash+kamaji:activity_feed_submit_feed_story+kamaji:activity_feed_internal_feed_submit_story+kamaji:activity_feed_get_news_feed+kamaji:communities+kamaji:game_list+kamaji:ugc:distributor+oauth:manage_device_usercodes+psn:sceapp+user:account.profile.get+user:account.attributes.validate+user:account.settings.privacy.get+kamaji:activity_feed_set_feed_privacy+kamaji:satchel+kamaji:satchel_delete+user:account.profile.update";
    //グラント無し

    public Map<String, String> map = new HashMap<String, String>();

    public AuthModel(){
        // Reflection on AuthModel.class sees only the fields declared here, not those of
        // subclasses; map has no @Expose and is skipped.
        Field[] declaredFields = AuthModel.class.getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                if (field.isAnnotationPresent(Expose.class)) {

                    Object object = field.get(this);
                    // Null values are left out, so an unset field adds no key rather than the
                    // string "null".
                    if (object != null) map.put(field.getName(), object.toString());
                }

            } catch (IllegalAccessException e) {
                Log.d("MYAPP",e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return map.entrySet();
    }
}
