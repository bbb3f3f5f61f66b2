// Stand-in for the next-gen ads SDK's obfuscated ad-format enum ads_mobile_sdk.z11$d: seven
// constants, as many as the switch map's indexes need.
package ads_mobile_sdk;

public enum z11$d {
    a, b, c, d, e, f, g
}
