/*
 * Backs a Kotlin delegated property by keeping its value in the public field a and exposing it
 * through the getter and setter pair declared by b. Both methods pass a null property to
 * Intrinsics.checkParameterIsNotNull, which throws, before the stored value is read or replaced.
 * The setter also consults the owning options' lock before storing.
 */
package c.z;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.renderer.RendererOptionProperty;

public abstract class a<T> implements b<Object, T> {
    public T a;

    public a(T value) {
        this.a = value;
    }

    @Override
    public T a(Object thisRef, KProperty<?> property) {
        if (property == null) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        }
        return this.a;
    }

    @Override
    public void a(Object thisRef, KProperty<?> property, T value) {
        if (property == null) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        }
        // Casts this, so writes only work on subclasses of RendererOptionProperty; while its options
        // are locked, every write is rejected.
        if (((RendererOptionProperty) this).options.isLocked) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.a = value;
    }
}
