package unnamed;

public enum DeveloperConsentChoice implements NumberedEnum {
    DEVELOPER_CONSENT_CHOICE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_CHOICE_TRUE(1),
    DEVELOPER_CONSENT_CHOICE_FALSE(2),
    UNRECOGNIZED(-1);

    public final int value;

    private DeveloperConsentChoice(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            Failures.report("Can't get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
