/*
 * Keeps one packed int per key in the inherited counts map, drawing sequence numbers from a
 * counter that starts at 1. The counter grows only when add creates an entry or updates an
 * unflagged one. setLevel and getLevel touch only the level bits and skip null or unknown keys,
 * and getLevel answers -1 for them.
 */
package app.feed;

import java.util.Map;

// Packed value: bit 0 is a flag, bits 1-4 the level, higher bits the sequence.
public abstract class FrequencyCounter<K> extends ColdBootIdStore<K> {
    public int sequence;

    public FrequencyCounter() {
        this.sequence = 1;
        LazyFactory.load(StringTable.get(925));
        LazyFactory.load(StringTable.get(926));
    }

    @Override
    public final void add(K id) {
        Integer entry;
        if (id == null) {
            return;
        }

        if (counts.get(id) == null) {
            // A new key gets the current sequence, the flag set and level 1. With sequence 4 this
            // is (4 << 5) | 3 = 131.
            counts.put(id, (sequence << 5) | 3);

            // meaningless access
            ((Number) counts.get(id)).intValue();

            sequence++;
            return;
        }

        entry = counts.get(id);
        if (entry != null && (entry & 1) == 1) {
            Map<K, Integer> map = counts;
            Integer val = counts.get(id);
            // For a flagged entry the level goes up by one, up to 15, and the sequence bits stay as
            // they are.
            map.put(id, val & ~0x1E | Math.min((val & 0x1E) + 2, 0x1E));

            // meaningless access
            ((Number) counts.get(id)).intValue();
            return;
        }

        Map<K, Integer> map2 = counts;
        Integer val2 = counts.get(id);
        // An unflagged entry takes the mean of its stored sequence and the counter, rounded down,
        // then gets its flag set and its level raised by one. Stored sequence 2 and level 0 with
        // counter 6 give (4 << 5) | 3 = 131.
        int clamped = val2 >> 5;
        clamped += sequence;
        clamped >>= 1;
        clamped <<= 5;

        int flag = val2 & 0x1E;
        flag += 2;
        flag += 1;
        flag |= clamped;
        map2.put(id, flag);

        // meaningless access
        ((Number) counts.get(id)).intValue();

        sequence++;
    }

    @Override
    public final void setLevel(K id, int level) {
        if (id == null) return;

        int maxVal = 0b1111;
        if (level > maxVal) {
            level = maxVal;
        }

        Integer val = counts.get(id);
        // setLevel never creates an entry; only add does.
        if (val == null) return;

        counts.put(id, (val & ~0b11110) | ((level << 1) & 0b11110));
    }

    @Override
    public final int getLevel(K id) {
        if (id == null) return -1;

        Integer val = counts.get(id);
        if (val != null) {
            return (val & 0b11110) >> 1;
        }

        return -1;
    }
}
