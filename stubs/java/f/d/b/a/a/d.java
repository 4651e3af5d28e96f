// Stand-in for the Mobile Ads SDK's ad request and its builder (a()).
package f.d.b.a.a;

public class d {
    public static class a {
        public d a() {
            return new d();
        }
    }
}
