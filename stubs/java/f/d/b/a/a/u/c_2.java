// Stand-in for the Mobile Ads SDK's initialisation listener.
package f.d.b.a.a.u;

public interface c_2 {
    void a(b initializationStatus);
}
