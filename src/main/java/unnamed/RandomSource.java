package unnamed;

import java.util.Random;

// A source of random values; platform is the shared generator that implementations draw from.
public abstract class RandomSource {
    public static final Random platform = new Random();

    public abstract int nextInt(int bound);

    public abstract double nextDouble();

    public abstract double nextGaussian();

    public abstract double nextExponential();

    public abstract long nextLong();

    public abstract long nextLongInRange(long from, long until);

    public abstract float nextFloat();
}
