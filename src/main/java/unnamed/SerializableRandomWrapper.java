/*
 * A Serializable RandomSource that keeps no state of its own. nextInt, nextDouble, nextGaussian,
 * nextLong and nextFloat all forward to the shared RandomSource.platform generator, while
 * nextExponential and nextLongInRange throw instead of returning a value.
 */
package unnamed;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class SerializableRandomWrapper extends RandomSource implements Serializable {
    @Override
    public final int nextInt(int bound) {
        return RandomSource.platform.nextInt(bound);
    }

    @Override
    public final double nextDouble() {
        return RandomSource.platform.nextDouble();
    }

    @Override
    public final double nextGaussian() {
        return RandomSource.platform.nextGaussian();
    }

    @Override
    public final double nextExponential() {
        throw null;
    }

    @Override
    public final long nextLong() {
        return RandomSource.platform.nextLong();
    }

    @Override
    public final long nextLongInRange(long from, long until) {
        throw null;
    }

    @Override
    public final float nextFloat() {
        return RandomSource.platform.nextFloat();
    }
}
