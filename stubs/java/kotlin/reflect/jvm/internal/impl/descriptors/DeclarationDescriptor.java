// Stand-in for a kotlin-reflect descriptor type.
package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Empty here; the kotlin-reflect interface declares methods such as getContainingDeclaration and
 * getOriginal.
 */
public interface DeclarationDescriptor {
}
