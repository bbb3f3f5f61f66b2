package unnamed;

public abstract class RsaSsaPssRegistry {

    public static final PrivateKeyTypeManager privateKeyType;
    public static final PublicKeyTypeManager publicKeyType;
    public static final int version;
    public static final ParametersFactory sizeLimit;
    public static final PrimitiveBinding privateKeyManager;
    public static final PrimitiveBinding publicKeyManager;

    static {
        KeyPrimitiveFactory signFactory = new KeyPrimitiveFactory(8);
        privateKeyManager = new PrimitiveBinding(RsaSsaPssSigningKey.class, SignPrimitive.class, signFactory);

        KeyPrimitiveFactory verifyFactory = new KeyPrimitiveFactory(9);
        publicKeyManager = new PrimitiveBinding(RsaSsaPssVerificationKey.class, VerifyPrimitive.class, verifyFactory);

        RsaSsaPssPrivateKeyProto.parser();
        // The private key manager is tagged as asymmetric private material and exposes the sign
        // primitive; the public manager below mirrors it for verification.
        privateKeyType = new PrivateKeyTypeManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
                SignPrimitive.class, KeyMaterialType.ASYMMETRIC_PRIVATE);

        RsaSsaPssPublicKeyProto.parser();
        publicKeyType = new PublicKeyTypeManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
                VerifyPrimitive.class, KeyMaterialType.ASYMMETRIC_PUBLIC);

        sizeLimit = new ParametersFactory(20);
        version = 2;
    }
}
