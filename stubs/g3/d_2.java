// Stands in for Universal Image Loader's ImageLoader, under the short name the code uses.
package g3;

public class d_2 {
    private static volatile d_2 instance;

    public e a;
    public g_2 b;

    public static d_2 c() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }
}
