// Stand-in for kotlin-reflect's renderer option property: a c.z.a whose options can be locked.
package kotlin.reflect.jvm.internal.impl.renderer;

public class RendererOptionProperty<T> extends c.z.a<T> {
    public final DescriptorRendererOptionsImpl options;

    public RendererOptionProperty(T value, DescriptorRendererOptionsImpl options) {
        super(value);
        this.options = options;
    }
}
