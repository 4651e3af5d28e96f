/*
 * Describes the Storage entity to ObjectBox: its names, its properties, how to read an object's id
 * and how to make cursors. Session's key query uses the key property here to name its column.
 */
package app.core;

import com.zentevex.psn_man.Storage;
import com.zentevex.psn_man.StorageCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info for "Storage": entity id 2, properties id (1), key (2) and value (3).
 */
public final class StorageInfo implements EntityInfo<Storage> {
    /**
     * Declared before the properties, which pass it to their constructors; Java runs static
     * initialisers in order, so a later declaration would hand them null.
     */
    public static final StorageInfo INSTANCE = new StorageInfo();

    /**
     * After INSTANCE come the ordinal, the property id, the Java type and the name; the trailing
     * true and name mark this one as the id property.
     */
    public static final Property<Storage> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Storage> key = new Property<>(INSTANCE, 1, 2, String.class, "key");

    public static final Property<Storage> value = new Property<>(INSTANCE, 2, 3, String.class, "value");

    @SuppressWarnings("unchecked")
    public static final Property<Storage>[] __ALL_PROPERTIES = new Property[] {id, key, value};

    public static final StorageBinder BINDER = new StorageBinder();

    @Override
    public String getEntityName() {
        return "Storage";
    }

    @Override
    public String getDbName() {
        return "Storage";
    }

    @Override
    public Class<Storage> getEntityClass() {
        return Storage.class;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Property<Storage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Storage> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<Storage> getIdGetter() {
        return BINDER;
    }

    @Override
    public CursorFactory<Storage> getCursorFactory() {
        return new StorageCursor.Factory();
    }

    /**
     * ObjectBox reads an object's id through this getter.
     */
    public static final class StorageBinder implements IdGetter<Storage> {
        @Override
        public long getId(Storage entity) {
            return entity.id;
        }
    }
}
