/*
 * Checks value types and small helpers. It covers the equality, hashCode and toString of data-like
 * classes, enum numbers, a list cut to a length, an easing curve and random draws. It also covers
 * a lazy that never caches, a future canceller, two switch maps, an invoker chosen by kind and a
 * registry provider's fixed answers. Most checks compare exact results with values worked out by
 * hand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void anrScanSummaryComparesHashesAndPrintsAllCounts() {
        AnrScanSummary a = new AnrScanSummary(1, 2, 3, 4, 5, 6);
        AnrScanSummary b = new AnrScanSummary(1, 2, 3, 4, 5, 6);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A change in the last count alone breaks equality.
        assertNotEquals(a, new AnrScanSummary(1, 2, 3, 4, 5, 7));
        // Swapping the last two counts, 5,6 to 6,5, changes the hash, so the hash depends on which
        // field holds which value.
        assertNotEquals(a.hashCode(), new AnrScanSummary(1, 2, 3, 4, 6, 5).hashCode());
        assertEquals("AnrScanSummary(totalAnrRecords=1, withoutTrace=2, withoutSdkFrame=3, staleAnrRecords=4,"
                + " staleUnknownRecords=5, reported=6)", a.toString());
    }

    @Test
    public void messageToNativeComparesByValue() throws Exception {
        MessageToNative a = new MessageToNative(new JSONObject("{\"k\":1}"), "ad", "show");
        // b reuses a's JSONObject because JSONObject does not override equals; two separately
        // parsed copies would not compare equal.
        MessageToNative b = new MessageToNative(a.params, "ad", "show");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new MessageToNative(a.params, "ad", "hide"));
        // Two messages with null params hash alike, so a null params field does not break
        // hashCode.
        assertEquals(new MessageToNative(null, "ad", "show").hashCode(), new MessageToNative(null, "ad", "show").hashCode());
        assertEquals("MessageToNative(adId=ad, command=show, params={\"k\":1})", a.toString());
    }

    @Test
    public void controllerMessagesBuiltAlikeDifferAndHideTheirId() throws Exception {
        JSONObject params = new JSONObject("{\"k\":1}");
        ControllerMessage a = new ControllerMessage(params, "ad", "show");
        assertEquals(a, a);
        // a equals itself but not a message built from the same params, id and command.
        assertNotEquals(a, new ControllerMessage(params, "ad", "show"));
        assertNotEquals(a, null);
        // toString uses the name MessageToController, not the class name.
        assertEquals("MessageToController(adId=ad, command=show, params={\"k\":1})", a.toString());
        assertFalse(a.toString().contains(a.messageId));
    }

    @Test
    public void developerConsentChoiceNumbersRefuseUnrecognized() {
        assertEquals(0, DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_UNSPECIFIED.getNumber());
        assertEquals(1, DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_TRUE.getNumber());
        assertEquals(2, DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_FALSE.getNumber());
        // UNRECOGNIZED has no number, so getNumber throws instead of returning one.
        assertThrows(IllegalArgumentException.class, DeveloperConsentChoice.UNRECOGNIZED::getNumber);
    }

    @Test
    public void arrayBackedListReadsOnlyItsLength() {
        // Length 2 over a three-element array, so only "a" and "b" belong to the list.
        ArrayBackedImmutableList list = new ArrayBackedImmutableList(2, new Object[] {"a", "b", "c"});
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
        Object[] into = new Object[3];
        // copyInto returns the count copied, 2, and leaves the third slot of the target null.
        assertEquals(2, list.copyInto(into));
        assertArrayEquals(new Object[] {"a", "b", null}, into);
        // Index 2 exists in the backing array but lies past the length, so get refuses it.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertEquals(0, ArrayBackedImmutableList.EMPTY.size());
    }

    @Test
    public void quinticEaseOut() {
        QuinticEaseOutInterpolator interpolator = new QuinticEaseOutInterpolator(0);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        // Quintic ease-out is 1 - (1 - t)^5; at t = 0.5 that is 1 - 0.03125 = 0.96875.
        assertEquals(0.96875f, interpolator.getInterpolation(0.5f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-6f);
    }

    @Test
    public void randomWrapperDrawsStayInRange() {
        SerializableRandomWrapper random = new SerializableRandomWrapper();
        // Many draws make an out-of-range value likely to show up; every int must be in [0, 5) and
        // every double and float in [0, 1).
        for (int i = 0; i < 200; i++) {
            int n = random.nextInt(5);
            assertTrue(n >= 0 && n < 5);
            double d = random.nextDouble();
            assertTrue(d >= 0 && d < 1);
            float f = random.nextFloat();
            assertTrue(f >= 0 && f < 1);
        }
    }

    @Test
    public void suppliedLazyRunsItsInitializerOnEachRead() {
        AtomicInteger runs = new AtomicInteger();
        SuppliedLazy lazy = new SuppliedLazy(runs::incrementAndGet);
        // Each getValue runs the initializer again, so the counter reads 1 and then 2, and the
        // lazy never reports itself initialized.
        assertEquals(1, lazy.getValue());
        assertEquals(2, lazy.getValue());
        assertFalse(lazy.isInitialized());
    }

    @Test
    public void cancellerCancelsTheFutureItHolds() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            // A task an hour away stays pending, so cancel finds it not yet run.
            ScheduledFuture future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            new ScheduledFutureCanceller(new TimerHandle(future)).cancel();
            assertTrue(future.isCancelled());
        } finally {
            // shutdownNow in finally stops the executor thread even when an assertion fails.
            executor.shutdownNow();
        }
    }

    @Test
    public void switchMapsMapOrdinalsToCaseLabels() {
        // Indexed by enum ordinal: ordinals 0 and 1 hold 0, ordinal 2 maps to label 3 and ordinal
        // 3 to 1, up to ordinal 6, which maps to 5; both maps hold the same values.
        int[] expected = {0, 0, 3, 1, 2, 4, 5};
        assertArrayEquals(expected, AdFormatSwitchMap.$SwitchMap$ads_mobile_sdk$z11$d);
        assertArrayEquals(expected, ErrorCodeSwitchMap.$SwitchMap$ads_mobile_sdk$AdErrors$Code);
    }

    @Test
    public void yadsInvokerRunsTheCallItsKindSelects() {
        yads.ki1 target = new yads.ki1();
        target.first = true;
        target.third = "value";
        // Kind 0 returns first (true), kind 1 returns false although the test never sets that
        // value, and kind 2 returns third.
        assertEquals(true, new YadsFunctionInvoker(target, 0).invoke());
        assertEquals(false, new YadsFunctionInvoker(target, 1).invoke());
        assertEquals("value", new YadsFunctionInvoker(target, 2).invoke());
    }

    @Test
    public void registryStubProviderAnswers() {
        RegistryStubProvider provider = new RegistryStubProvider("hook");
        assertTrue(provider.isEnabled());
        assertTrue(provider.isActive());
        // The key is empty and there are no values; findClass returns null even for a class the
        // JVM has.
        assertEquals("", provider.getKey());
        assertTrue(provider.getValues().isEmpty());
        assertNull(provider.findClass("java.lang.String"));
    }
}
