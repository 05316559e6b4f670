/*
 * Generates 64-bit ids that pack, from high to low bits, the milliseconds since a fixed epoch, a
 * 5-bit data center id, a 5-bit machine id and a 12-bit per-millisecond sequence. The constructors
 * reject ids outside their bit widths, and nextId, synchronized on the instance, keeps
 * lastTimestamp and sequence between calls. A backwards clock step within maxTimeOffset
 * milliseconds is waited out once, and a larger one raises an exception.
 */
package com.evlato.sdk.core.idg;

import java.util.Locale;

public class SnowFlake {

    /**
     * A fixed epoch (2020-01-01T00:00:00Z), so the time field keeps growing across process
     * restarts.
     */
    private static final long START_TIMESTAMP = 1577836800000L;
    private static final long DATA_CENTER_BIT = 5;
    /**
     * ~(-1L << 5) leaves only the low five bits set, so the largest id is 31; MAX_SEQUENCE works
     * out to 4095 the same way.
     */
    private static final long MAX_DATA_CENTER_NUM = ~(-1L << DATA_CENTER_BIT);
    private static final long MACHINE_BIT = 5;
    private static final long MAX_MACHINE_NUM = ~(-1L << MACHINE_BIT);
    private static final long SEQUENCE_BIT = 12;
    private static final long MAX_SEQUENCE = ~(-1L << SEQUENCE_BIT);
    private static final long MACHINE_SHIFT = SEQUENCE_BIT;
    private static final long DATA_CENTER_SHIFT = SEQUENCE_BIT + MACHINE_BIT;
    /**
     * Shifts of 12, 17 and 22 place the machine, data center and time fields above the sequence
     * bits without overlap.
     */
    private static final long TIMESTAMP_SHIFT = SEQUENCE_BIT + MACHINE_BIT + DATA_CENTER_BIT;
    private final long maxTimeOffset;
    private final long dataCenterId;
    private final long machineId;
    private long lastTimestamp = -1L;
    private long sequence = 0L;

    public SnowFlake(long dataCenterId, long machineId) throws IllegalArgumentException {
        this(dataCenterId, machineId, 5);
    }

    public SnowFlake(long dataCenterId, long machineId, long maxTimeOffset)
            throws IllegalArgumentException {
        if (dataCenterId > MAX_DATA_CENTER_NUM || dataCenterId < 0) {
            throw new IllegalArgumentException(
                    "dataCenterId can't be greater than MAX_DATA_CENTER_NUM or less than 0");
        }
        if (machineId > MAX_MACHINE_NUM || machineId < 0) {
            throw new IllegalArgumentException(
                    "machineId can't be greater thant MAX_MACHINE_NUM or less than 0");
        }
        this.dataCenterId = dataCenterId;
        this.machineId = machineId;
        this.maxTimeOffset = maxTimeOffset;
    }

    private long getNextTimestamp() {
        long timestamp = getTimestamp();
        while (timestamp <= lastTimestamp) {
            timestamp = getTimestamp();
        }
        return timestamp;
    }

    private long getTimestamp() {
        return System.currentTimeMillis();
    }

    private long tilNextMillis(long lastTimestamp_) {
        long timestamp = getTimestamp();
        while (timestamp <= lastTimestamp_) {
            timestamp = getTimestamp();
        }
        return timestamp;
    }

    public synchronized long nextId() {
        long currentTimestamp = getTimestamp();
        if (currentTimestamp < lastTimestamp) {
            long refusingTimeMills = lastTimestamp - currentTimestamp;
            // With the default offset of 5, a 3 ms step back waits 6 ms and checks again, while a
            // 7 ms step back throws at once.
            if (refusingTimeMills > maxTimeOffset) {
                throw new RuntimeException(String.format(Locale.getDefault(),
                        "Clock moved backwards, refusing to generate id for [%d ms]",
                        refusingTimeMills));
            }
            // Small clock drift: wait twice the offset and check again
            try {
                // wait releases this instance's monitor while sleeping, so other callers can enter
                // meanwhile; the gap is positive here, so the delay is at least 2 ms, and an
                // interrupt is rethrown wrapped in a RuntimeException.
                wait(refusingTimeMills << 1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            currentTimestamp = getTimestamp();
            if (currentTimestamp < lastTimestamp) {
                throw new RuntimeException(String.format(Locale.getDefault(),
                        "Clock moved backwards, refusing to generate id for [%d ms]",
                        refusingTimeMills));
            }
        }
        if (lastTimestamp == currentTimestamp) {
            // Within one millisecond the counter advances; when it comes back to 0 the slot is
            // used up and the call spins until the clock passes lastTimestamp.
            sequence = (sequence + 1) % MAX_SEQUENCE;
            if (sequence == 0) {
                currentTimestamp = tilNextMillis(lastTimestamp);
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = currentTimestamp;
        // Subtraction binds before the shift, so the offset from the epoch is what moves up 22
        // bits; for offset 1000, data center 3, machine 7 and sequence 2 the id is 4194304000 |
        // 393216 | 28672 | 2 = 4194725890.
        currentTimestamp = currentTimestamp - START_TIMESTAMP << TIMESTAMP_SHIFT;
        long dataCenterId = this.dataCenterId << DATA_CENTER_SHIFT;
        long machineId = this.machineId << MACHINE_SHIFT;
        long sequenceId = sequence;
        return currentTimestamp | dataCenterId | machineId | sequenceId;
    }
}
