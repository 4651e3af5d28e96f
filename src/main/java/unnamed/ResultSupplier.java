/*
 * A zero-argument Kotlin function object that returns its stored object as a
 * DeclarationDescriptor, with an integer picking the branch of invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class ResultSupplier extends Lambda<DeclarationDescriptor> implements Function0<DeclarationDescriptor> {
    public final int kind;
    /**
     * Held untyped, so a value of another type fails with ClassCastException only when invoke
     * runs.
     */
    public final Object value;

    @Override
    public final DeclarationDescriptor invoke() {
        // Only kinds 0 and 1 return value cast to DeclarationDescriptor; any other kind throws NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return (DeclarationDescriptor) value;
        }
        return (DeclarationDescriptor) value;
    }

    public ResultSupplier(int kind, Object value) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.value = value;
    }
}
