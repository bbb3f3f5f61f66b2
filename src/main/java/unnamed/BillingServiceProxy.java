/*
 * Turns billing calls into Binder transactions against the binder given to the constructor. Every
 * method follows one pattern: take a fresh data parcel from obtainData, write the arguments in the
 * exact order the remote side reads them, then pass the parcel and a transaction code to one of
 * three base-class helpers. Methods that return a value use transact, read the reply parcel and
 * recycle it. Methods that take a listener write its binder last and send with transactOneway or
 * transactAndCheck, so their results arrive through that listener rather than as a return value.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BillingServiceProxy extends BinderProxyBase implements BillingService {

    /**
     * Sends code 2101 with a leading int 25, the package name, the params Bundle and the listener
     * binder, and returns without a reply; a null params throws NullPointerException at
     * writeToParcel before the transaction.
     */
    public final void acknowledgePurchaseAsync(String packageName, Bundle params, com.android.billingclient.api.j listener) {
        Parcel data = obtainData();
        data.writeInt(25);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        // The 1 is the AIDL typed-object marker that says a non-null Bundle follows; leaving it
        // out would shift every field read after it.
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        transactOneway(data, 2101);
    }

    /**
     * Same layout as acknowledgePurchaseAsync, but with leading int 24 and code 1701.
     */
    public final void getPurchaseHistoryAsync(String packageName, Bundle extras, ResponseListener listener) {
        Parcel data = obtainData();
        data.writeInt(24);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        transactOneway(data, 1701);
    }

    /**
     * Like getSkuDetailsWithListener, this sends through transactAndCheck and declares
     * RemoteException, yet it still delivers its result to the listener binder.
     */
    public final void consumePurchase(String packageName, Bundle query, com.android.billingclient.api.k consumeResponse) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(12);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        query.writeToParcel(data, 0);
        data.writeStrongBinder(consumeResponse);
        transactAndCheck(data, 1201);
    }

    /**
     * Writes no Bundle, so there is no presence marker; the reply's first int is read as the
     * result before the reply parcel is recycled, and it must not be read after recycle.
     */
    public final int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        Parcel result = transact(data, 1);
        int billingResponseCode = result.readInt();
        result.recycle();
        return billingResponseCode;
    }

    /**
     * Same as isBillingSupported plus a marked extras Bundle, sent with code 10.
     */
    public final int isFeatureSupported(int apiVersion, String packageName, String feature, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(feature);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel result = transact(data, 10);
        int responseCode = result.readInt();
        result.recycle();
        return responseCode;
    }

    /**
     * Decodes the reply Bundle through ParcelUtil.readTypedObject while the reply is still intact,
     * then recycles it; code 902.
     */
    public final Bundle getBuyIntent(String packageName, String sku, Bundle extraParams) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(sku);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extraParams.writeToParcel(data, 0);
        Parcel result = transact(data, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * Uses the same argument layout as getBuyIntent, including the leading int 9, so only code 12
     * tells the two calls apart.
     */
    public final Bundle getSubscriptionIntent(String packageName, String sku, Bundle extraParams) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(sku);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extraParams.writeToParcel(data, 0);
        Parcel result = transact(data, 12);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * Sends code 3 with four strings after the leading int.
     */
    public final Bundle getPurchaseExtras(String packageName, String sku, String developerPayload) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(developerPayload);
        // The null string fills a fixed slot after the payload; dropping it would shift what the
        // remote side reads.
        data.writeString((String) null);
        Parcel result = transact(data, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * Carries the same null-string slot as getPurchaseExtras, followed by a marked extras Bundle;
     * code 8.
     */
    public final Bundle getBuyIntentWithExtras(int apiVersion, String packageName, String sku, String developerPayload, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(developerPayload);
        data.writeString((String) null);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel result = transact(data, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * pageToken is written third after the package and sku; code 4, and the reply Bundle is
     * decoded as in getBuyIntent.
     */
    public final Bundle getPurchaseHistory(String packageName, String sku, String pageToken) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(pageToken);
        Parcel result = transact(data, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * oldSkus is a single String written as is; code 11.
     */
    public final Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, String oldSkus, String newSku, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(oldSkus);
        data.writeString(newSku);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel result = transact(data, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * Writes two Bundles, each after its own 1 marker; query must come before options to match the
     * read order. Code 901.
     */
    public final Bundle getBuyIntentForAccount(int apiVersion, String packageName, String sku, Bundle query, Bundle options) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        query.writeToParcel(data, 0);
        // Second marker, for options.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel result = transact(data, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(result);
        result.recycle();
        return bundle;
    }

    /**
     * Leading int 21, code 1501, sent with no reply.
     */
    public final void queryPurchasesAsync(String packageName, Bundle options, ResponseListener listener) {
        Parcel data = obtainData();
        data.writeInt(21);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        options.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        transactOneway(data, 1501);
    }

    /**
     * Leading int 22, code 1801, sent with no reply.
     */
    public final void getPurchasesAsync(String packageName, Bundle options, ResponseListener listener) {
        Parcel data = obtainData();
        data.writeInt(22);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        options.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        transactOneway(data, 1801);
    }

    /**
     * The only call with neither a package name nor a leading int: just the marked params and the
     * listener, code 2001.
     */
    public final void loadAsync(Bundle params, LoadListener listener) {
        Parcel data = this.obtainData();
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        this.transactOneway(data, 2001);
    }

    /**
     * Shares the leading int 21 with queryPurchasesAsync; only code 1601 tells them apart.
     */
    public final void getSkuDetailsAsync(String packageName, Bundle bundle, com.android.billingclient.api.f listener) {
        Parcel data = obtainData();
        data.writeInt(21);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        transactOneway(data, 1601);
    }

    /**
     * Leading int 18, code 1301, sent through transactAndCheck.
     */
    public final void getSkuDetailsWithListener(String packageName, Bundle querySkus, com.android.billingclient.api.g skuDetailsResponseListener) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(18);
        data.writeString(packageName);
        int flag = ParcelUtil.flag;
        data.writeInt(1);
        querySkus.writeToParcel(data, 0);
        data.writeStrongBinder(skuDetailsResponseListener);
        transactAndCheck(data, 1301);
    }

    /**
     * The binder, descriptor and code go unchanged to BinderProxyBase, which supplies obtainData
     * and the transact helpers used above.
     */
    public BillingServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
