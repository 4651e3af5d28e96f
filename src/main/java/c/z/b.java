package c.z;

import c.a.l;

/**
 * A read and write pair keyed on an owner and a property; the three-argument form stores.
 */
public interface b<R, T> {
    T a(R thisRef, l<?> property);
    void a(R thisRef, l<?> property, T value);
}
