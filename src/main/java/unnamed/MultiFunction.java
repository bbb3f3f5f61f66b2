/*
 * Packs many unrelated one-argument functions into a single Transform, and the kind code fixed at
 * construction picks which one runs. The descriptor constructor always selects kind 10, which
 * renders type arguments. Other kinds build CSS safe-area lines, report resource info, filter
 * outcomes, dispatch runnables, format strings and start ad SDKs. Each case casts arg to the type
 * it expects, so a mismatched argument throws ClassCastException. Any kind not listed falls into
 * the default branch, including negative values.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.yandex.mobile.ads.core.initializer.YandexAdsInitializeProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MultiFunction implements Transform {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    public MultiFunction(TypeDescriptor descriptor) {
        this.kind = 10;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                ValuePair pair = (ValuePair) arg;
                // The pair ("top", "20px") yields a line that sets the --safe-area-top custom
                // property to '20px' on root.
                return StringConcat.concatFive("    root.style.setProperty('--safe-area-", (String) pair.first, "', '",
                        (String) pair.second, "');");
            }
            case 1: {
                Resource resource = (Resource) arg;
                CachedResource cached = resource instanceof CachedResource ? (CachedResource) resource : null;
                // Resources that are not cached give null. Otherwise the flag is true only for
                // LOCAL resources, and the number is the length of the file's path string.
                return cached != null
                        ? new ResourceInfo(cached.location == ResourceLocation.LOCAL, cached.file.path.length())
                        : null;
            }
            case 2: {
                Outcome outcome = (Outcome) arg;
                // Narrows the outcome to SuccessOutcome and turns every other outcome into null.
                return outcome instanceof SuccessOutcome ? (SuccessOutcome) outcome : null;
            }
            case 3: {
                Runnable runnable = (Runnable) arg;
                // Hands the runnable to the default dispatcher and returns the unit value instead
                // of a result.
                Dispatcher.execute(Dispatcher.DEFAULT, runnable);
                return unit;
            }
            case 4: {
                DisplayEvent event = (DisplayEvent) arg;
                int displayMode = FullScreenWebViewDisplay.m;
                return unit;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) arg;
                // The entry ("debug", true) becomes "debug=true". A null value throws
                // NullPointerException when it is unboxed.
                return (String) entry.getKey() + "=" + ((Boolean) entry.getValue()).booleanValue();
            }
            case 6: {
                StackTraceElement element = (StackTraceElement) arg;
                // A frame in Thread.run yields "java.lang.Thread.run".
                return StringConcat.concatThree(element.getClassName(), ".", element.getMethodName());
            }
            case 7: {
                ItemSequence sequence = (ItemSequence) arg;
                return sequence.iterator();
            }
            case 8:
                return arg;
            case 9:
                // Returns a Boolean, true only for a null argument.
                return arg == null;
            case 10: {
                TypeArgument argument = (TypeArgument) arg;
                Variance variance = argument.variance;
                // A missing variance marks a star projection
                if (variance == null) {
                    return "*";
                }
                TypeInfo type = argument.type;
                TypeDescriptor descriptor = type instanceof TypeDescriptor ? (TypeDescriptor) type : null;
                // Descriptors render themselves with the true flag. Any other type falls back to
                // String.valueOf, which gives "null" for a null type.
                String rendered = descriptor != null ? descriptor.render(true) : String.valueOf(type);
                // An OUT argument whose type renders as "String" gives "out String". An INVARIANT
                // one gives just "String".
                switch (variance) {
                    case INVARIANT:
                        return rendered;
                    case IN:
                        return "in ".concat(rendered);
                    case OUT:
                        return "out ".concat(rendered);
                    default:
                        WhenBranch.unmatched();
                        return null;
                }
            }
            case 11: {
                Settings settings = (Settings) arg;
                return new Settings(settings);
            }
            case 12: {
                AdRequest request = (AdRequest) arg;
                return SdkComponents.getInstance();
            }
            case 13: {
                Context context = (Context) arg;
                Object result;
                // Any Throwable thrown during initialization is wrapped in Failure instead of
                // escaping. So the result is false on failure and true otherwise.
                try {
                    result = AdsSdk.initialize(context);
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                return !(result instanceof Failure);
            }
            case 14:
                return YandexAdsInitializeProvider.b((Context) arg);
            // Kinds 15 through 28 cast arg to the parameter type of each yads overload and return
            // that call's result unchanged.
            case 15:
                return yads.a61.a((String) arg);
            case 16:
                return yads.aa1.a((String) arg);
            case 17:
                return yads.ai1.a(arg);
            case 18:
                return yads.an1.a(arg);
            case 19:
                return yads.ap1.a((yads.jv0) arg);
            case 20:
                return yads.ap1.a((yads.ke1) arg);
            case 21:
                return yads.ap1.b((yads.jv0) arg);
            case 22:
                return yads.ap1.b((yads.ke1) arg);
            case 23:
                return yads.ar1.a(arg);
            case 24:
                return yads.ar1.b(arg);
            case 25:
                return yads.ar1.c(arg);
            case 26:
                return yads.ar1.d(arg);
            case 27:
                return yads.ar1.e(arg);
            case 28:
                return yads.b00.a((yads.np2) arg);
            default:
                // Every kind above 28 lands here, and arg must be a WeakReference.
                return yads.b2.a((WeakReference) arg);
        }
    }

}
