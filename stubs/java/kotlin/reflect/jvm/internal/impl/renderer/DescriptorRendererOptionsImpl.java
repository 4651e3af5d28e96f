// Stand-in for kotlin-reflect's renderer options: while they are locked, their properties refuse writes.
package kotlin.reflect.jvm.internal.impl.renderer;

public class DescriptorRendererOptionsImpl {
    /**
     * A public writable field here; in kotlin-reflect it is read through isLocked() and set only
     * by lock().
     */
    public boolean isLocked;
}
