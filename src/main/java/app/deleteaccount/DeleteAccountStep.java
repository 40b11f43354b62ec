package app.deleteaccount;

import enums.EnumValueArrayList;
import enums.EnumValueList;

/**
 * Declaration order fixes ordinal(): PASSWORD_VERIFICATION is 0 and ACCOUNT_DELETION is 1.
 */
public enum DeleteAccountStep {
    PASSWORD_VERIFICATION,
    ACCOUNT_DELETION;

    private static final EnumValueList $ENTRIES = new EnumValueArrayList(values());
}
