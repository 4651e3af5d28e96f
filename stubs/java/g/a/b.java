// Stand-in for ObjectBox's BoxStoreBuilder, under the app's short name, handing on to the served io.objectbox.BoxStoreBuilder.
package g.a;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b {
    private final byte[] model;
    public File b;
    public Object c;
    public File e;
    public String f;
    public List<EntityInfo<?>> m = new ArrayList<>();

    public b(byte[] model) {
        this.model = model;
    }

    public BoxStore build() {
        BoxStoreBuilder builder = new BoxStoreBuilder(model);
        builder.directory(b);
        for (EntityInfo<?> info : m) {
            builder.entity(info);
        }
        return builder.build();
    }
}
