// Stand-in for the next-gen ads SDK's AdErrors: just its Code enum, with seven constants, as many as
// the switch map's indexes need.
package ads_mobile_sdk;

public final class AdErrors {
    public enum Code {
        CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6
    }
}
