/*
 * Runs once at process start to open the ObjectBox store and start Mobile Ads. It first builds the
 * model for the Storage entity into a FlatBuffers byte array, finishing the buffer before the
 * bytes are copied out. Those bytes seed a store builder, which is then given the Storage entity
 * info, the application context and a base directory under the app's files dir. The built store
 * goes into Session.store. Any failure to obtain the context or a usable files directory aborts
 * startup with an exception.
 */
package com.zentevex.psn_man;

import app.core.Session;
import app.core.StorageInfo;
import f.d.b.a.e.a.if1;

import g.a.d;
import g.a.j.a;
import g.a.j.b;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Model definition for the Storage entity
        d modelBuilder = new d();
        modelBuilder.c = 2;
        modelBuilder.d = 6091806860610302542L;
        modelBuilder.e = 1;
        modelBuilder.f_4 = 3539294089679789950L;
        modelBuilder.g_4 = 0;
        modelBuilder.h = 0L;
        d.a entityBuilder = modelBuilder.new a("Storage");
        entityBuilder.b();
        entityBuilder.d = 2;
        entityBuilder.e = 6091806860610302542L;
        entityBuilder.b();
        entityBuilder.g_4 = 3;
        entityBuilder.h = 7049502898799256421L;
        entityBuilder.f_4 = EntityFlags.USE_NO_ARG_CONSTRUCTOR;
        // Three properties mirror the fields of Storage in order: id as Long with the ID flag, key
        // as String with a hash index, and value as String.
        d.b idProperty = entityBuilder.a("id", PropertyType.Long);
        idProperty.a(1, 2819821484185963479L);
        idProperty.a();
        idProperty.f = PropertyFlags.ID;
        d.b keyProperty = entityBuilder.a("key", PropertyType.String);
        keyProperty.a(2, 3475386783064549308L);
        keyProperty.a();
        keyProperty.f = PropertyFlags.INDEX_HASH;
        keyProperty.a();
        keyProperty.i = 1;
        keyProperty.j = 3539294089679789950L;
        entityBuilder.a("value", PropertyType.String).a(3, 7049502898799256421L);
        entityBuilder.b();
        entityBuilder.a();
        entityBuilder.j = true;
        // Name, property list and relation list are serialized before the entity table is started,
        // because FlatBuffers needs child offsets to exist before the table that points to them is
        // begun.
        int nameOffset = modelBuilder.a.a(entityBuilder.a);
        int propertiesOffset = modelBuilder.a(entityBuilder.b);
        int relationsOffset;
        // With no relations the offset stays 0, and the relations field is then left out of the
        // table below.
        if (entityBuilder.c.isEmpty()) {
            relationsOffset = 0;
        } else {
            relationsOffset = modelBuilder.a(entityBuilder.c);
        }
        b.a(modelBuilder.a);
        modelBuilder.a.b(1, nameOffset, 0);
        modelBuilder.a.b(2, propertiesOffset, 0);
        if (relationsOffset != 0) {
            modelBuilder.a.b(4, relationsOffset, 0);
        }
        Integer entityId = entityBuilder.d;
        // Each id field is written only when its values are present. The last-property branch
        // checks only the Integer and unboxes its paired long directly, so it relies on both being
        // set together, as they are above.
        if (entityId != null && entityBuilder.e != null) {
            int idOffset = if1.a(modelBuilder.a, entityId.intValue(), entityBuilder.e.longValue());
            modelBuilder.a.c(0, idOffset, 0);
        }
        Integer lastPropertyId = entityBuilder.g_4;
        if (lastPropertyId != null) {
            int idOffset = if1.a(modelBuilder.a, lastPropertyId.intValue(), entityBuilder.h.longValue());
            modelBuilder.a.c(3, idOffset, 0);
        }
        Integer entityFlags = entityBuilder.f_4;
        if (entityFlags != null) {
            modelBuilder.a.a(5, entityFlags.intValue(), 0);
        }
        // Ends the entity table and queues its offset; the queued list becomes the model's entity
        // vector written next.
        modelBuilder.b.add(Integer.valueOf(modelBuilder.a.a()));
        int modelNameOffset = modelBuilder.a.a("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        a.a(modelBuilder.a);
        modelBuilder.a.b(1, modelNameOffset, 0);
        modelBuilder.a.a(0, 2, 0);
        f.d.c.a flatBuilder = modelBuilder.a;
        flatBuilder.a(8, 0);
        flatBuilder.a_4.putLong(flatBuilder.b_4 -= 8, 1L);
        flatBuilder.d[2] = flatBuilder.d();
        modelBuilder.a.b(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            int idOffset = if1.a(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d.longValue());
            modelBuilder.a.c(4, idOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idOffset = if1.a(modelBuilder.a, lastIndexId.intValue(), modelBuilder.f_4.longValue());
            modelBuilder.a.c(5, idOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g_4;
        if (lastRelationId != null) {
            int idOffset = if1.a(modelBuilder.a, lastRelationId.intValue(), modelBuilder.h.longValue());
            modelBuilder.a.c(7, idOffset, 0);
        }
        int modelOffset = modelBuilder.a.a();
        f.d.c.a finishBuilder = modelBuilder.a;
        // Aligns the buffer, writes the root offset, positions the ByteBuffer at the head and sets
        // the finished flag that the check below requires before any bytes may be read.
        finishBuilder.a(finishBuilder.c, 4);
        finishBuilder.b(modelOffset);
        ((Buffer) finishBuilder.a_4).position(finishBuilder.b_4);
        finishBuilder.g = true;
        f.d.c.a bufferBuilder = modelBuilder.a;
        int start = bufferBuilder.b_4;
        // FlatBuffers fills its buffer from the back, so the serialized data runs from the head to
        // the end. For example, capacity 1024 with the head at 900 gives 124 bytes to copy.
        int length = bufferBuilder.a_4.capacity() - bufferBuilder.b_4;
        if (!bufferBuilder.g) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
        }
        byte[] modelBytes = new byte[length];
        ((Buffer) bufferBuilder.a_4).position(start);
        bufferBuilder.a_4.get(modelBytes);
        g.a.b storeBuilder = new g.a.b(modelBytes);
        StorageInfo entityInfo = StorageInfo.INSTANCE;
        // Registers the Storage entity info so the built store can handle that type.
        storeBuilder.m.add(entityInfo);
        Object context;
        try {
            // Looked up by reflection; any failure, including a missing method, is rethrown as a
            // RuntimeException with the cause kept.
            context = getClass().getMethod("getApplicationContext").invoke(this);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.c = context;
        File filesDir;
        try {
            Method method = getClass().getMethod("getFilesDir");
            filesDir = (File) method.invoke(this);
            // A null result is retried once. A second null falls through to the
            // IllegalStateException below.
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                filesDir = (File) method.invoke(this);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                    e);
        }
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        String dirName = "objectbox";
        // Store files go into an objectbox folder inside the app's files directory.
        File baseDir = new File(filesDir, "objectbox");
        if (!baseDir.exists()) {
            // The mkdir result is ignored and existence is checked again instead, so the folder
            // also counts as ready if it appeared by another route.
            baseDir.mkdir();
            if (!baseDir.exists()) {
                String message = new StringBuilder("Could not init Android base dir at ").append(baseDir.getAbsolutePath())
                        .toString();
                throw new RuntimeException(message);
            }
        }
        // An existing file with that name is rejected rather than used.
        if (!baseDir.isDirectory()) {
            String message = new StringBuilder("Android base dir is not a dir: ").append(baseDir.getAbsolutePath()).toString();
            throw new RuntimeException(message);
        }
        storeBuilder.e = baseDir;
        // Only when no store directory is set yet: the name defaults to objectbox, so with an
        // unset name the store lives at filesDir/objectbox/objectbox.
        if (storeBuilder.b == null) {
            String name = storeBuilder.f;
            if (name != null) {
                dirName = name;
            }
            storeBuilder.f = dirName;
            File parentDir = storeBuilder.e;
            storeBuilder.b = parentDir != null ? new File(parentDir, dirName) : new File(dirName);
        }
        // The Application's onCreate runs before any activity's onCreate, so the store is assigned
        // before screens start.
        Session.store = storeBuilder.build();
        // The initialization result is ignored; both activities also call initialize themselves.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
}
