// Stand-in for the Mobile Ads SDK's initialisation status; the stand-in has no adapters to report.
package f.d.b.a.a.u;

public class b {
}
