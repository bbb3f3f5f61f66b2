package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.ump.ConsentInformation;

import java.io.Serializable;
import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public DispatchRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConsentInformation.OnConsentInfoUpdateFailureListener listener = (ConsentInformation.OnConsentInfoUpdateFailureListener) target;
                listener.onConsentInfoUpdateFailure(((ConsentError) payload).toFormError());
                return;
            default:
                HsdpReporter handler = (HsdpReporter) target;
                ArrayList list = (ArrayList) payload;
                try {
                    HsdpService client = (HsdpService) handler.connection.service;
                    if (client != null) {
                        Context context = handler.context;
                        String packageName = context.getPackageName();
                        ArrayList arrayList = new ArrayList();
                        long currentTimeMillis = System.currentTimeMillis();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            HsdpEvent sample = (HsdpEvent) list.get(i);
                            arrayList.add(new HsdpEventRecord(currentTimeMillis, sample.type, sample.data, sample.name));
                        }
                        BinderProxy proxy = (HsdpServiceProxy) client;
                        Parcel parcel = proxy.obtainRequest();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(arrayList);
                        proxy.sendRequest(parcel, 5);
                        EventStore.record(context, list);
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e2) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.report", e2);
                    return;
                }
        }
    }
}
