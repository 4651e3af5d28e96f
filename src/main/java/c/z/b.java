/*
 * Getter and setter pair for a delegated property, keyed by owner object and KProperty.
 */
package c.z;

import kotlin.reflect.KProperty;

public interface b<R, T> {
    T a(R thisRef, KProperty<?> property);
    void a(R thisRef, KProperty<?> property, T value);
}
