/*
 * Checks that inputs at or past 0 and 1 give exactly 0 and 1, and inputs in between are read
 * linearly from the table.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    static class Table extends LookupInterpolator {
        Table() {
            super(new float[]{0.1F, 0.5F, 0.7F});
        }
    }

    @Test
    public void endsAreExactAndEntriesInterpolatedLinearly() {
        Table table = new Table();
        assertEquals(0F, table.getInterpolation(0F), 0F);
        assertEquals(0F, table.getInterpolation(-1F), 0F);
        assertEquals(1F, table.getInterpolation(1F), 0F);
        assertEquals(1F, table.getInterpolation(2F), 0F);
        // The expected values match the three entries placed at 0, 0.5 and 1: input 0.25 sits
        // midway between 0.1 and 0.5, giving 0.3, and 0.75 likewise gives 0.6.
        assertEquals(0.3F, table.getInterpolation(0.25F), 1e-6F);
        assertEquals(0.6F, table.getInterpolation(0.75F), 1e-6F);
    }
}
