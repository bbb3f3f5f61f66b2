package unnamed;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class SerializableRandomWrapper extends RandomSource implements Serializable {
    @Override
    public final int nextInt(int i) {
        return RandomSource.platform.nextInt(i);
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
    public final long nextLongInRange(long j, long j2) {
        throw null;
    }

    @Override
    public final float nextFloat() {
        return RandomSource.platform.nextFloat();
    }
}
