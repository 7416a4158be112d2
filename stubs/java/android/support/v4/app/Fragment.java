// Stand-in for the old support library's Fragment: ARouter's compiler looks this type up by name
// when it sorts the routes it finds (the build carries AndroidX, not the support library).
package android.support.v4.app;

public class Fragment {
}
