/*
 * Command target that assembles a configuration of numeric limits, a class rule and a filter
 * policy from named string commands, each carrying one argument at index 0. Setter commands change
 * either the LimitOptions reached through state.optionsBuilder or the RuleSet held in registry,
 * and they return this so calls can be chained. The build command stores the RuleSet in state and
 * returns state as the final result. An unrecognised command name goes to UnknownCallReport, and
 * any exception raised while reading an argument or casting goes to ErrorReporter; both paths
 * return null.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ConfigCommandHandler extends CoroutineIntrinsics implements CommandTarget {
    /**
     * Command names compared in dispatch. A command is acted on only when its hashCode selects a
     * case and it is also equal to the name that case checks.
     */
    public static final String setClassCtrl2Key = StringFog.decrypt("", "");
    public static final String setClassCtrl0Key = StringFog.decrypt("", "");
    public static final String setClassCtrl1Key = StringFog.decrypt("", "");
    public static final String setPolicyKey = StringFog.decrypt("", "");
    public static final String setBaseLimitKey = StringFog.decrypt("", "");
    public static final String setFirstLimitKey = StringFog.decrypt("", "");
    public static final String setFirstLimitFlagKey = StringFog.decrypt("", "");
    public static final String setSecondLimitKey = StringFog.decrypt("", "");
    public static final String setThirdLimitKey = StringFog.decrypt("", "");
    public static final String setThirdLimitFlagKey = StringFog.decrypt("", "");
    public static final String setFifthLimitKey = StringFog.decrypt("", "");
    public static final String setFifthLimitFlagKey = StringFog.decrypt("", "");
    public static final String setFourthLimitKey = StringFog.decrypt("", "");
    public static final String setFourthLimitFlagKey = StringFog.decrypt("", "");
    public static final String setFlagEnabledKey = StringFog.decrypt("", "");
    public static final String buildKey = StringFog.decrypt("", "");
    public static final String setSixthLimitFlagKey = StringFog.decrypt("", "");
    public static final String setSixthLimitKey = StringFog.decrypt("", "");

    /**
     * Holds the RuleSet that the class-control and policy commands edit. Its value is cast to
     * RuleSet on every use, so it must already hold one when those commands arrive.
     */
    public final ValueHolder registry;
    /**
     * Shared result object. It carries the options builder, the config items and the initial value
     * from the constructor, and the RuleSet once build runs, and it is what build returns.
     */
    public final HandlerState state = new HandlerState();

    /**
     * The options builder is created here before any command can run, so every limit command finds
     * state.optionsBuilder set. configBytes is stored by reference, not copied.
     */
    public ConfigCommandHandler(int initialValue, List configBytes) {
        state.optionsBuilder = new OptionsBuilder(25);
        state.configItems = configBytes;
        state.initialValue = initialValue;
        this.registry = new ValueHolder(20);
    }

    @Override
    public final Object dispatch(CallSite call, String command, ArrayList args, ValueHolder context, ResultCallback callback) {
        final ValueHolder reg = this.registry;
        final HandlerState state = this.state;

        try {
            // Flag commands: true sets the limit to -1, false to Integer.MAX_VALUE.
            switch (command.hashCode()) {
                case 1202614773:
                    if (command.equals(setFirstLimitFlagKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        // Example: true stores -1 and false stores 2147483647 in firstLimit. The
                        // plain setFirstLimit command writes the same field, so whichever of the
                        // two runs last wins; the same holds for the third to sixth limits.
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).firstLimit = !enabled ? Integer.MAX_VALUE : -1;
                        return this;
                    }
                    break;
                case -213689933:
                    if (command.equals(setThirdLimitFlagKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).thirdLimit = !enabled ? Integer.MAX_VALUE : -1;
                        return this;
                    }
                    break;
                case 1766229249:
                    if (command.equals(setFirstLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        // The integer is stored as given with no range check, so any value,
                        // including -1 or Integer.MAX_VALUE, lands directly in firstLimit.
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).firstLimit = value;
                        return this;
                    }
                    break;
                case -994397843:
                    if (command.equals(setFifthLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).fifthLimit = value;
                        return this;
                    }
                    break;
                case 1689765750:
                    if (command.equals(setThirdLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).thirdLimit = value;
                        return this;
                    }
                    break;
                case 841006591:
                    if (command.equals(setFourthLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).fourthLimit = value;
                        return this;
                    }
                    break;
                case 1080975014:
                    if (command.equals(setFourthLimitFlagKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).fourthLimit = !enabled ? Integer.MAX_VALUE : -1;
                        return this;
                    }
                    break;
                case -941967812:
                    if (command.equals(setSecondLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        // secondLimit has no matching flag command here, so it can be changed only
                        // through this plain integer setter.
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).secondLimit = value;
                        return this;
                    }
                    break;
                case 1833576080:
                    if (command.equals(setSixthLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).sixthLimit = value;
                        return this;
                    }
                    break;
                case -1930334554:
                    if (command.equals(setFifthLimitFlagKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).fifthLimit = !enabled ? Integer.MAX_VALUE : -1;
                        return this;
                    }
                    break;
                case 46561673:
                    if (command.equals(setSixthLimitFlagKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).sixthLimit = !enabled ? Integer.MAX_VALUE : -1;
                        return this;
                    }
                    break;
                case -235079533:
                    if (command.equals(setFlagEnabledKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        // Unlike the other flag commands, this one copies the boolean into
                        // flagEnabled unchanged instead of turning it into a limit value.
                        boolean enabled = (Boolean) CoroutineIntrinsics.argument(args, 0, Boolean.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).flagEnabled = enabled;
                        return this;
                    }
                    break;
                case 1083215325:
                    if (command.equals(setClassCtrl2Key)) {
                        // The three class-control commands differ only in ClassRule's second
                        // argument, 2, 0 or 1. Each one replaces any earlier classRule, so only
                        // the last one sent takes effect.
                        Class type = (Class) CoroutineIntrinsics.argument(args, 0, Class.class);
                        ((RuleSet) reg.value).classRule = new ClassRule(type, 2);
                        return this;
                    }
                    break;
                case -1826216039:
                    if (command.equals(setClassCtrl0Key)) {
                        Class type = (Class) CoroutineIntrinsics.argument(args, 0, Class.class);
                        ((RuleSet) reg.value).classRule = new ClassRule(type, 0);
                        return this;
                    }
                    break;
                case 902024524:
                    if (command.equals(setClassCtrl1Key)) {
                        Class type = (Class) CoroutineIntrinsics.argument(args, 0, Class.class);
                        ((RuleSet) reg.value).classRule = new ClassRule(type, 1);
                        return this;
                    }
                    break;
                case -770599694:
                    if (command.equals(setBaseLimitKey)) {
                        OptionsBuilder builder = state.optionsBuilder;
                        // baseLimit also has no flag variant and takes the integer exactly as
                        // given.
                        int value = (Integer) CoroutineIntrinsics.argument(args, 0, Integer.class);
                        ((LimitOptions) ((OptionsContainer) builder.container).options).baseLimit = value;
                        return this;
                    }
                    break;
                case 923334616:
                    if (command.equals(setPolicyKey)) {
                        // One policy object is written to both the RuleSet and the LimitOptions.
                        // The two stay in step only while the policy is changed through this
                        // command.
                        FilterPolicy policy = (FilterPolicy) CoroutineIntrinsics.argument(args, 0, FilterPolicy.class);
                        ((RuleSet) reg.value).policy = policy;
                        ((LimitOptions) ((OptionsContainer) state.optionsBuilder.container).options).policy = policy;
                        return this;
                    }
                    break;
                case 94094958:
                    if (command.equals(buildKey)) {
                        // build returns state rather than this, which ends the chain.
                        // state.ruleSet points to the same RuleSet object, not a copy, so class or
                        // policy commands sent after build still change what state holds.
                        state.ruleSet = (RuleSet) reg.value;
                        return state;
                    }
                    break;
            }
            // Reached when no case label matched, or when the hash matched but equals did not. The
            // report receives the call, the callback and the command name, and the null return
            // means no result.
            new UnknownCallReport(call, callback, StringFog.decrypt("", ""), command, 1).submit(call.getTag());
            return null;
        } catch (Exception e) {
            String tag = call.getTag();
            StringBuilder builder = new StringBuilder();
            StringJoinHelper.appendPart("", "", command, builder);
            ErrorReporter.report(tag, StringFinishHelper.finish("", "", builder), e, null);
            return null;
        }
    }
}
