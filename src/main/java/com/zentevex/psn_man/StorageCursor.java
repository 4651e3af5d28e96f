package com.zentevex.psn_man;

import app.core.StorageInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "Storage" objects.
 */
public final class StorageCursor extends Cursor<Storage> {
  /**
   * Both property ids are copied from StorageInfo when this class is first loaded, so cursor code
   * and the entity info use the same ids.
   */
  public final static int keyPropertyId;

  public final static int valuePropertyId;

  static {
    keyPropertyId = StorageInfo.key.id;
    valuePropertyId = StorageInfo.value.id;
  }

  /**
   * The transaction and native cursor handle come from the caller. StorageInfo.INSTANCE binds this
   * cursor to the Storage entity.
   */
  public StorageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StorageInfo.INSTANCE, boxStore);
  }

  @Override
  protected long getId(Storage entity) {
    return entity.id;
  }

  /**
   * Writes the key and value strings in one native call; a null string is left out with property
   * id 0. The id ObjectBox assigns is stored back on the entity.
   */
  @Override
  public long put(Storage entity) {
    String key = entity.key;
    int keyId = key != null ? keyPropertyId : 0;
    String value = entity.value;
    int valueId = value != null ? valuePropertyId : 0;
    long assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        keyId, key, valueId, value, 0, null, 0, null,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.id = assignedId;
    return assignedId;
  }

  /**
   * ObjectBox uses this factory whenever a transaction needs a Storage cursor.
   */
  public static final class Factory implements io.objectbox.internal.CursorFactory<Storage> {
    public Factory() {
    }

    @Override
    public  io.objectbox.Cursor<Storage> createCursor(Transaction tx, long cursorHandle,
                                                                     BoxStore boxStoreForEntities) {
        return new StorageCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
