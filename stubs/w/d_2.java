// Stands in for Universal Image Loader's HashCodeFileNameGenerator, under the short name the code uses.
package w;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class d_2 extends HashCodeFileNameGenerator {
    // The code only ever asks for 10, the hash-code namer, so the int picks nothing here.
    public d_2(int kind) {
    }
}
