/*
 * Adds nothing to its base class. The constructor passes all five dependencies straight through.
 */
package unnamed;

public final class SessionRequestLoader extends ads_mobile_sdk.dv1 {
    public SessionRequestLoader(ads_mobile_sdk.jd3 si, ads_mobile_sdk.s24 rp, ads_mobile_sdk.t41 dc, RequestSettings rs, ads_mobile_sdk.iz0 cb) {
        super(si, rp, dc, rs, cb);
    }
}
