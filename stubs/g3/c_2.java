// Stands in for Universal Image Loader's DisplayImageOptions, under the short name the code uses.
package g3;

public final class c_2 {
    public final boolean h;
    public final boolean i;

    public c_2(a_2 builder) {
        h = builder.h;
        i = builder.i;
    }

    public static class a_2 {
        // Cache the loaded picture in memory (h) and on disk (i).
        public boolean h;
        public boolean i;
    }
}
