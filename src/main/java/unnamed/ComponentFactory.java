/*
 * Turns an integer id, fixed at construction, into one no-argument supplier: invoke switches on
 * the id and runs only that branch. Most branches forward to a static factory in yads, and a few
 * build their value inline. Nothing is cached, so each invoke runs its branch again and may return
 * a new object.
 */
package unnamed;

public final class ComponentFactory implements NullaryFunction {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int id;

    public ComponentFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 each have their own branch; any other id, negative ones included, falls to
        // the default.
        switch (this.id) {
            case 0:
                return yads.fj4.a();
            case 1:
                return yads.fs3.a();
            case 2:
                return yads.g66.a();
            case 3:
                return yads.gk0.a();
            case 4:
                return yads.gk0.b();
            case 5:
                return yads.gk0.c();
            case 6:
                // Builds a new IndexedProvider with index 3 on each call.
                return new IndexedProvider(3);
            case 7:
                // Reading the field makes sure its class is initialized first.
                ThreadingPolicy policy = ThreadingPolicies.DEFAULT;
                // The settings object is fetched once per call and shared by all nine references
                // below.
                ThreadSettings settings = SdkServiceLocator.getInstance().getThreadSettings();
                // Maps each API name to a reference that names one boolean getter on settings, so
                // looking up a name leads to the matching background-thread setting when that
                // reference is invoked.
                return MapBuilders.ofEntries(new KeyValue[]{new KeyValue("deviceStatus", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadDeviceStatus", "shouldRunOnBackgroundThreadDeviceStatus()Z", 0, 6)), new KeyValue("iabTokenAPI", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadIabToken", "shouldRunOnBackgroundThreadIabToken()Z", 0, 7)), new KeyValue("dsSharedSignalsAPI", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadSharedSignals", "shouldRunOnBackgroundThreadSharedSignals()Z", 0, 8)), new KeyValue("deleteFolder", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadDeleteFolder", "shouldRunOnBackgroundThreadDeleteFolder()Z", 0, 9)), new KeyValue("deleteFile", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadDeleteFile", "shouldRunOnBackgroundThreadDeleteFile()Z", 0, 10)), new KeyValue("getCachedFilesMap", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadCachedFiles", "shouldRunOnBackgroundThreadCachedFiles()Z", 0, 11)), new KeyValue("permissionsAPI", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadPermissions", "shouldRunOnBackgroundThreadPermissions()Z", 0, 12)), new KeyValue("deviceDataAPI", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadDeviceData", "shouldRunOnBackgroundThreadDeviceData()Z", 0, 13)), new KeyValue("adViewAPI", new ThreadSettingReference(0, settings, ThreadSettings.class, "shouldRunOnBackgroundThreadAdView", "shouldRunOnBackgroundThreadAdView()Z", 0, 14))});
            case 8:
                return yads.hg4.a();
            case 9:
                return yads.hi4.a();
            case 10:
                return yads.ih4.a();
            case 11:
                return yads.ip3.c();
            case 12:
                return yads.ix2.c();
            case 13:
                // Passes null where component options are expected.
                return yads.js2.a((ComponentOptions) null);
            case 14:
                return yads.kf1.a();
            case 15:
                return yads.ko3.a();
            case 16:
                return yads.kw2.c();
            case 17:
                return yads.lp3.c();
            case 18:
                return yads.lv5.a();
            case 19:
                return yads.mw2.c();
            case 20:
                return yads.nh0.a();
            case 21:
                return yads.ni4.a();
            case 22:
                return yads.nw2.b();
            case 23:
                return yads.pi4.a();
            case 24:
                return yads.pk0.a();
            case 25:
                return yads.pp2.a();
            case 26:
                return yads.pw2.b();
            case 27:
                // Returns the current wall-clock time in milliseconds, boxed and read afresh on
                // each call.
                return Long.valueOf(System.currentTimeMillis());
            case 28:
                return yads.qx2.c();
            default:
                return yads.rm5.b();
        }
    }
}
