/*
 * Checks two Kotlin runtime pieces by their behaviour. A RendererOptionProperty is read and
 * written through its two- and three-argument a methods against a DescriptorRendererOptionsImpl,
 * and it must refuse writes once the options are locked. A ResultSupplier must hand back its
 * descriptor for kinds 0 and 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.renderer.RendererOptionProperty;

import org.junit.Test;

public class KotlinPiecesTest {
    /**
     * A property reference named style on this class, used only as the property argument that a
     * checks.
     */
    private final KProperty<?> property =
            new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(KotlinPiecesTest.class), "style", "getStyle()");

    @Test
    public void optionReadsWritesAndRefusesWritesOnceLocked() {
        DescriptorRendererOptionsImpl options = new DescriptorRendererOptionsImpl();
        RendererOptionProperty<String> style = new RendererOptionProperty<>("plain", options);
        assertEquals("plain", style.a(null, property));
        // The three-argument a writes and the two-argument a reads.
        style.a(null, property, "bold");
        assertEquals("bold", style.a(null, property));
        // Locking the options makes every later write throw, and the value written before stays.
        options.isLocked = true;
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> style.a(null, property, "italic"));
        assertEquals("Cannot modify readonly DescriptorRendererOptions", refused.getMessage());
        assertEquals("bold", style.a(null, property));
        // A null property is refused with IllegalArgumentException on both read and write.
        assertThrows(IllegalArgumentException.class, () -> style.a(null, null));
        assertThrows(IllegalArgumentException.class, () -> style.a(null, null, "bold"));
    }

    @Test
    public void resultSupplierGivesItsValueForKindsZeroAndOneOnly() {
        DeclarationDescriptor descriptor = new DeclarationDescriptor() {
        };
        assertSame(descriptor, new ResultSupplier(0, descriptor).invoke());
        assertSame(descriptor, new ResultSupplier(1, descriptor).invoke());
        // Any other kind throws NullPointerException instead of returning a value.
        assertThrows(NullPointerException.class, () -> new ResultSupplier(2, descriptor).invoke());
    }
}
