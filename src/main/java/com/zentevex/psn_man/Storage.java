/*
 * ObjectBox entity holding a long id and one string key-value pair.
 */
package com.zentevex.psn_man;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Storage {
    @Id public long id;
    public String key;
    public String value;
}
