/*
 * Checks that each of the four BlockTransform circuits over zzbz is bitsliced. Every public long
 * field is treated as 64 independent one-bit lanes. Running a circuit once on random words must
 * give, lane by lane, the same result as 64 runs on states that each hold a single lane widened to
 * all ones or all zeros.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.ads.zzbz;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class CircuitsTest {
    /**
     * read and write both use this one array, so a word is stored back into the field it was read
     * from. Every field must be a long for getLong and setLong.
     */
    private static final Field[] FIELDS = zzbz.class.getFields();

    private static long[] read(zzbz state) throws IllegalAccessException {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            words[i] = FIELDS[i].getLong(state);
        }
        return words;
    }

    private static zzbz write(long[] words) throws IllegalAccessException {
        zzbz state = new zzbz();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, words[i]);
        }
        return state;
    }

    /** Each lane of the 64 gives, alone (spread over a whole word), what it gives among the others. */
    private static void assertLaneByLane(Function<zzbz, BlockTransform> circuit) throws IllegalAccessException {
        // A fixed seed makes a failure repeat with the same words.
        Random random = new Random(7);
        long[] before = new long[FIELDS.length];
        for (int i = 0; i < before.length; i++) {
            before[i] = random.nextLong();
        }
        zzbz wide = write(before);
        // The circuits ignore both arrays, so passing null here and empty arrays below makes no
        // difference.
        circuit.apply(wide).transform(null, null);
        long[] after = read(wide);
        // Fails a circuit that changes nothing, which would otherwise pass the lane check
        // trivially.
        assertNotEquals(Arrays.toString(before), Arrays.toString(after));

        for (int lane = 0; lane < 64; lane++) {
            long[] single = new long[before.length];
            for (int i = 0; i < before.length; i++) {
                // Negating the bit turns 1 into -1, with all 64 bits set, and leaves 0 as 0, so
                // every lane of the narrow state holds this lane's bit.
                single[i] = -((before[i] >>> lane) & 1);
            }
            zzbz narrow = write(single);
            circuit.apply(narrow).transform(new byte[0], new byte[0]);
            long[] result = read(narrow);
            for (int i = 0; i < result.length; i++) {
                // Each narrow result word must equal the wide result's bit at this lane, widened
                // the same way.
                assertEquals(FIELDS[i].getName() + " lane " + lane, -((after[i] >>> lane) & 1), result[i]);
            }
        }
    }

    @Test
    public void eachCircuitRewritesTheStateLaneByLane() throws IllegalAccessException {
        assertLaneByLane(state -> new BitsliceRound(state, new AccessMarker()));
        assertLaneByLane(state -> new BitsliceCipherRound(state, new CipherParams()));
        assertLaneByLane(state -> new BitslicedBlockCipher(state, new CipherParams()));
        assertLaneByLane(state -> new StateUpdater(state, new ConstructorToken()));
    }
}
