/*
 * Builds, once at class load, the static pieces for one key type: a registration binding GcmKey to
 * AeadPrimitive, a descriptor naming the type URL with symmetric key material, a parameters
 * handler and key functions. GcmKeyRegistry.init runs after the registration is built and before
 * the descriptor is.
 */
package unnamed;

public abstract class AesGcmRegistration {
    public static final KeyTypeDescriptor keyTypeInfo;

    public static final PrimitiveRegistration keyManagerRegistration;

    public static final GcmParametersHandler parametersHandler;

    public static final GcmKeyFunctions keyFormat;

    public static final int keysetVersion = 2;


    static {

        keyManagerRegistration = new PrimitiveRegistration(GcmKey.class, AeadPrimitive.class, new GcmPrimitiveFunctions(25));

        GcmKeyRegistry.init();

        keyTypeInfo = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesGcmKey", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);

        parametersHandler = new GcmParametersHandler();

        keyFormat = new GcmKeyFunctions(10);
    }
}
