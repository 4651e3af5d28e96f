// Stand-in for the Mobile Ads SDK's ad listener: a() is called when an ad is closed.
package f.d.b.a.a;

public abstract class b {
    public void a() {
    }
}
