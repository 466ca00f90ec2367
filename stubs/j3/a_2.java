// Stands in for Universal Image Loader's BaseImageDecoder, under the short name the code uses.
package j3;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a_2 extends BaseImageDecoder {
    public a_2() {
        // No decoding log, as UIL's default configuration has it.
        super(false);
    }
}
