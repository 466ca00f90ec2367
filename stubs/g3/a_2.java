// Stands in for Universal Image Loader's DefaultConfigurationFactory, under the short name the code uses.
package g3;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public class a_2 extends DefaultConfigurationFactory {
    // order numbers QueueProcessingType from 1 (1 FIFO, 2 LIFO), as the shrinker numbered the enum.
    public static Executor a(int poolSize, int priority, int order) {
        return createExecutor(poolSize, priority, QueueProcessingType.values()[order - 1]);
    }
}
