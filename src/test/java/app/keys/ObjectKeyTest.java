/*
 * Checks ObjectKey's equality, hash code, disk-cache digest and null check.
 */
package app.keys;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class ObjectKeyTest {
    @Test
    public void equalObjectsGiveEqualKeysAndUtf8Digest() throws Exception {
        ObjectKey key = new ObjectKey("café");
        // new String makes a distinct instance, so equality must come from the wrapped value, not
        // its identity.
        assertEquals(key, new ObjectKey(new String("café")));
        assertEquals(key.hashCode(), new ObjectKey("café").hashCode());
        assertNotEquals(key, new ObjectKey("cafe"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        // The é encodes to two bytes in UTF-8, so a match shows which charset the key writes into
        // the digest.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("café".getBytes(StandardCharsets.UTF_8)), digest.digest());
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }
}
