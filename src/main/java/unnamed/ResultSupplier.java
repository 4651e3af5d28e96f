package unnamed;

import c.a.a.a.t0.b.i0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultSupplier extends Lambda<i0> implements Function0<i0> {
    public final int kind;
    public final Object value;

    @Override
    public final i0 invoke() {
        // Only kinds 0 and 1 return value cast to i0; any other kind throws NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return (i0) value;
        }
        return (i0) value;
    }

    public ResultSupplier(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }
}
