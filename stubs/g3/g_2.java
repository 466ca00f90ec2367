// Stands in for Universal Image Loader's ImageLoaderEngine, under the short name the code uses.
package g3;

public class g_2 {
    public final e a;

    public g_2(e configuration) {
        a = configuration;
    }
}
